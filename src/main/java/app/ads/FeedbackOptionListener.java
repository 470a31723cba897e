/*
 * Handles a dialog click by turning the value of a shared click counter into a gesture result for
 * the host. If the counter still equals its initial value nothing is reported; otherwise the
 * counter picks SHAKE, FLICK or NONE and passes it to the host's gesture controller. The host is
 * told that the dialog closed in every case.
 */
package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.vc0;

import java.util.concurrent.atomic.AtomicInteger;

public final class FeedbackOptionListener implements DialogInterface.OnClickListener {
    public final int initialCount;
    public final int shakeValue;
    public final int flickValue;
    public final AtomicInteger clickCounter;
    public final AdViewHolder host;

    /**
     * The AtomicInteger is kept by reference, so any changes made to it after construction are
     * seen when the click arrives.
     */
    public FeedbackOptionListener(AdViewHolder host, AtomicInteger clickCounter, int initialCount, int shakeValue, int flickValue) {
        this.host = host;
        this.clickCounter = clickCounter;
        this.initialCount = initialCount;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int option) {
        AdViewHolder host = this.host;
        host.getClass();
        // Example: initial 0, shake 1, flick 2; a counter of 2 reports FLICK, a counter of 5
        // reports NONE, and a counter of 0 reports nothing. If shakeValue equals flickValue, SHAKE
        // wins.
        if (this.clickCounter.get() != this.initialCount) {
            vc0 result = vc0.NONE;
            if (this.clickCounter.get() == this.shakeValue) {
                result = vc0.SHAKE;
            } else if (this.clickCounter.get() == this.flickValue) {
                result = vc0.FLICK;
            }
            host.gestureController.k(result, true);
        }
        // Runs whether or not a gesture was reported.
        host.onDialogClosed();
    }
}
