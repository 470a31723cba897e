/*
 * Chains the dialog's intro animation: kind 1 listens on showAnimator, and kind 0 listens on
 * hideAnimator with the kind-1 listener as its target. Trace: show runs 0 to 5 over 700 ms. Its
 * end builds and starts a hide run from 5 to 0. That end replays show once, because readyToShow is
 * true, and clears it. The replayed show ends in a second hide, and that end stops because
 * readyToShow is now false.
 */
package app.rater;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.callbacks.AnimatorUpdateHandler;

public final class RatingAnimationListener implements Animator.AnimatorListener
{
    public final int kind;
    public final Object target;

    public RatingAnimationListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onAnimationCancel(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                RatingAnimationListener ratingAnimationListener = (RatingAnimationListener) obj;
                RatingDialog ratingDialog = (RatingDialog) ratingAnimationListener.target;
                if (ratingDialog.readyToShow) {
                    ratingDialog.showAnimator.start();
                    ((RatingDialog) ratingAnimationListener.target).readyToShow = false;
                    break;
                }
                break;
            default:
                RatingDialog ratingDialog2 = (RatingDialog) obj;
                ratingDialog2.hideAnimator = ValueAnimator.ofInt(new int[]{5, 0});
                ratingDialog2.hideAnimator.setDuration(700L);
                ratingDialog2.hideAnimator.addUpdateListener(new AnimatorUpdateHandler(7, this));
                // Wrapping this listener rather than the dialog lets the kind-0 case reach the
                // dialog through its target.
                ratingDialog2.hideAnimator.addListener(new RatingAnimationListener(0, this));
                ratingDialog2.hideAnimator.start();
                break;
        }
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationStart(Animator animation) {
    }
}
