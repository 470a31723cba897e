/*
 * Fallback UI-thread job for the monthly plan: it sets the period line as the other runnables do
 * but shows the store's price string untouched, with no symbol added and no number parsing.
 */
package app.premium.billing;

import android.view.View;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

/**
 * Shows the monthly plan's price as the store gave it when it could not be reformatted (kind 24),
 * and hides the discount views, as DispatchRunnable kind 0 does for the lifetime plan.
 */
public final class PriceErrorRunnable implements Runnable {
    public final PremiumSubscriptionCallback callback;
    public final String tagLine;
    public final String price;
    public final int kind;

    public PriceErrorRunnable(PremiumSubscriptionCallback callback, String tagLine, String price, int kind) {
        this.callback = callback;
        this.tagLine = tagLine;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PremiumActivity activity = this.callback.activity;
        activity.monthlyTextView.setText(" / " + this.tagLine.trim());
        // Set to GONE rather than cleared, so the discount views take up no space next to the raw
        // price.
        activity.monthlyDiscountPrice.setVisibility(View.GONE);
        activity.monthlyDiscountPercent.setVisibility(View.GONE);
        activity.monthlyPrice.setText(this.price);
    }
}
