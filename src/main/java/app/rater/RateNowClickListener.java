/*
 * Handles the rate button by reading the dialog's rating and views directly. A rating below 4
 * switches the dialog to its feedback text and counts an attempt in rate_count. A rating of 4 or
 * more starts the Play in-app review flow with the dialog's ReviewInfo, then closes the dialog.
 * rate_count lives in the same app_rater preferences that show checks.
 */
package app.rater;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.callbacks.RateCallback;
import handlers.StickerColorChangeListener;
import helpers.SvgColorChangeListener;
import tasks.RemoteMessageParams;

public final class RateNowClickListener implements View.OnClickListener
{
    public final RatingDialog dialog;
    public final Context context;
    
    public RateNowClickListener(final Context context, final RatingDialog dialog) {
        this.dialog = dialog;
        this.context = context;
    }
    
    public void onClick(final View view) {
        final RatingDialog dialog = this.dialog;
        final float rating = dialog.rating;
        final View closeLayout = dialog.closeLayout;
        final View rateNowLaterLayout = dialog.rateNowLaterLayout;
        final View feedbackView = dialog.feedbackView;
        final View ratingViewLayout = dialog.ratingViewLayout;
        final Context context = this.context;
        // Below 4 the dialog stays open with the feedback text and close row showing. rate_count
        // defaults to 1, so the first low rating stores 2, which already makes show with b true
        // return false.
        if (rating < 4.0f) {
            ratingViewLayout.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
            rateNowLaterLayout.setVisibility(View.GONE);
            closeLayout.setVisibility(View.VISIBLE);
            final SharedPreferences sharedPreferences = context.getSharedPreferences("app_rater", 0);
            sharedPreferences.edit().putInt("rate_count", sharedPreferences.getInt("rate_count", 1) + 1).apply();
        }
        else {
            ratingViewLayout.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.GONE);
            rateNowLaterLayout.setVisibility(View.VISIBLE);
            closeLayout.setVisibility(View.GONE);
            // reviewInfo stays null unless it is set after the request started in RatingDialog's
            // constructor.
            final ReviewInfo reviewInfo = dialog.reviewInfo;
            if (reviewInfo != null) {
                final ReviewManager reviewManager = dialog.reviewManager;
                // The cast sits outside the try block, so the context passed to show must be an
                // Activity whenever reviewInfo is set.
                final Activity activity = (Activity) context;
                // Launch the in-app review flow (Play Core shows it in its wrapper activity)
                final Task<Void> task = reviewManager.launchReviewFlow(activity, reviewInfo);
                try {
                    // These logs read the task right after launch and may show it unfinished.
                    // getResult is called only once the task has succeeded, since calling it on an
                    // unsuccessful task throws.
                    Log.e("review", " flow.isSuccessful :: " + task.isSuccessful());
                    Log.e("review", " flow.getResult :: " + (task.isSuccessful() ? task.getResult() : null));
                    Log.e("review", " flow.isComplete :: " + task.isComplete());
                    Log.e("review", " flow.getException :: " + task.getException());
                    task.addOnCompleteListener(new RemoteMessageParams(20, this));
                    final StickerColorChangeListener successListener = new StickerColorChangeListener(18, this);
                    task.addOnSuccessListener(successListener);
                    task.addOnFailureListener(new SvgColorChangeListener(20, this));
                }
                catch (Exception ex) {
                    final SharedPreferences sharedPreferences = context.getSharedPreferences("app_rater", 0);
                    sharedPreferences.edit().putInt("rate_count", sharedPreferences.getInt("rate_count", 1) + 1).apply();
                    Log.e("review", " in app rating dialog show");
                    Log.e("review", " Exception not show dialog error :: " + ex.getMessage());
                }
            }
            else {
                Log.e("review", " not show dialog");
                final RateCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onReviewUnavailable();
                }
            }
            // Closing runs the RatingResetListener set in show, which dismisses and resets the
            // dialog whether or not a review flow was launched.
            dialog.closeButton.performClick();
        }
    }
}
