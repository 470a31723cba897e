/*
 * Serves as the close path for every button, since the others trigger it. It dismisses the dialog
 * and restores the starting state: rating bar at zero, only the rating layout visible, and
 * readyToShow true for the next intro replay.
 */
package app.rater;

import android.view.View;

public final class RatingResetListener implements View.OnClickListener
{
    public final RatingDialog dialog;
    
    public RatingResetListener(final RatingDialog dialog) {
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        final RatingDialog dialog = this.dialog;
        dialog.dialog.dismiss();
        dialog.readyToShow = true;
        dialog.ratingBar.setRating(0.0f);
        dialog.ratingBar.setMinimumStars(0.0f);
        dialog.ratingViewLayout.setVisibility(0);
        dialog.feedbackView.setVisibility(8);
        dialog.closeLayout.setVisibility(8);
        dialog.rateNowLaterLayout.setVisibility(8);
    }
}
