/*
 * Wraps a UI update that a billing callback posts with runOnUiThread. PremiumBillingListener
 * builds it with kind 0 and the unsplit formatted price when its own price parsing throws.
 */
package app.premium.billing;

import android.view.View;

// Runs one of several tasks, chosen by kind. Kind 0 shows the lifetime price as the store gave it.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Unlike the other fields this is not final, but run() only reads it. For kind 0 it must be a
     * String.
     */
    public Object payload;
    public final Object extra;

    public DispatchRunnable(Object extra, int kind, Object payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                // For kind 0, extra must be a PremiumBillingListener, or the cast throws
                // ClassCastException.
                PremiumBillingListener listener = (PremiumBillingListener) extra;
                listener.activity.lifetimeTextView.
                        setText(" / Lifetime");
                listener.activity.lifetimeDiscountPrice.
                        setVisibility(View.GONE);
                listener.activity.lifetimeDiscountPercent.
                        setVisibility(View.GONE);
                listener.activity.lifetimePrice.setText((String) payload);
                break;
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
