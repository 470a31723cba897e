/*
 * Touch listener on the star bar that ends the dialog's pulse for good. Every touch clears
 * readyToShow and stops both animators, but the event is never consumed.
 */
package app.touch;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import app.rater.RatingDialog;

/**
 * On the rating dialog's star bar (kind 4): the first touch stops the pulse animation, so the
 * stars then show the user's own rating. The touch itself goes on to the bar.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final RatingDialog dialog;

    public TouchHandler(int kind, RatingDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RatingDialog ratingDialog = this.dialog;
        ratingDialog.readyToShow = false;
        // Listeners go first: cancelling ends an animation, and its end listener would start the
        // next one.
        stop(ratingDialog.showAnimator);
        stop(ratingDialog.hideAnimator);
        return false;
    }

    /**
     * Null-safe, and repeating it does nothing new, so touches after the first only clear the flag
     * again.
     */
    private static void stop(ValueAnimator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
