/*
 * Star bar listener that stores each reported rating on the dialog; fromUser is not checked, so
 * every change the bar reports is copied, whoever made it.
 */
package app.rating;

import com.willy.ratingbar.BaseRatingBar;

import app.rater.RatingDialog;

/**
 * Keeps the rating dialog's rating in step with its star bar (kind 16).
 */
public final class RatingChangeHandler implements BaseRatingBar.OnRatingChangeListener {
    public final int kind;
    public final RatingDialog dialog;

    public RatingChangeHandler(int kind, RatingDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        this.dialog.rating = rating;
    }
}
