/*
 * Per-frame listener that copies the animator's current value onto the rating dialog's star bar,
 * finding the dialog through the owner according to the kind.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import app.rater.RatingAnimationListener;
import app.rater.RatingDialog;

/**
 * Moves the rating dialog's stars with its pulse animation. Kind 6 belongs to the show animation
 * (owner the dialog); kind 7 to the hide animation (owner the dialog's hide listener).
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;

    public AnimatorUpdateHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Any kind other than 6 takes the listener path, and the animator must produce Integer
        // values (as ValueAnimator.ofInt does) or the cast fails.
        RatingDialog dialog = this.kind == 6 ? (RatingDialog) this.owner
                : (RatingDialog) ((RatingAnimationListener) this.owner).target;
        dialog.ratingBar.setRating(((Integer) animation.getAnimatedValue()).floatValue());
    }
}
