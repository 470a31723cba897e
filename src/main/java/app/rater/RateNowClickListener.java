package app.rater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.sq0;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.callbacks.RateCallback;
import app.playreview.ReviewFlowManager;
import app.review.ReviewData;
import app.review.ReviewDataImpl;
import app.review.ReviewResultReceiver;
import app.sticker.StickerColorChangeListener;
import app.svg.SvgColorChangeListener;
import app.tasks.PendingTask;
import app.tasks.ProductQueryParams;
import tasks.RemoteMessageParams;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public final class RateNowClickListener implements View.OnClickListener
{
    public final RatingDialog dialog;
    public final Context context;
    
    public RateNowClickListener(final Context context, final RatingDialog dialog) {
        this.dialog = dialog;
        this.context = context;
    }
    
    /**
     * Ratings below 4 show the feedback view. Ratings of 4 or more try to start the Play in-app
     * review flow.
     */
    public void onClick(final View view) {
        final RatingDialog dialog = this.dialog;
        final float rating = dialog.rating;
        final View closeLayout = dialog.closeLayout;
        final View rateNowLaterLayout = dialog.rateNowLaterLayout;
        final View feedbackView = dialog.feedbackView;
        final View ratingViewLayout = dialog.ratingViewLayout;
        final Context context = this.context;
        if (rating < 4.0f) {
            ratingViewLayout.setVisibility(8);
            feedbackView.setVisibility(0);
            rateNowLaterLayout.setVisibility(8);
            closeLayout.setVisibility(0);
            final SharedPreferences sharedPreferences = context.getSharedPreferences("app_rater", 0);
            // Each low rating raises rate_count, which starts at 1. Once it reaches 2,
            // RatingDialog.show with b true no longer appears.
            sharedPreferences.edit().putInt("rate_count", sharedPreferences.getInt("rate_count", 1) + 1).apply();
        }
        else {
            ratingViewLayout.setVisibility(0);
            feedbackView.setVisibility(8);
            rateNowLaterLayout.setVisibility(0);
            closeLayout.setVisibility(8);
            final ReviewData reviewInfo = dialog.reviewInfo;
            if (reviewInfo != null) {
                final ReviewFlowManager reviewManager = dialog.reviewManager;
                final Activity activity = (Activity) context;
                final ReviewDataImpl reviewData = (ReviewDataImpl) reviewInfo;
                PendingTask task;
                // When skipLaunch is set, the task is created without starting any activity.
                if (reviewData.skipLaunch) {
                    task = sq0.l(null);
                }
                else {
                    // Launch the in-app review flow through the Play Core wrapper activity
                    final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewData.confirmationIntent);
                    // Passes the current system UI flags so the wrapper activity can match the
                    // caller's window.
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    final TaskCompletionSource completionSource = new TaskCompletionSource();
                    intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, completionSource));
                    activity.startActivity(intent);
                    task = completionSource.task;
                }
                // Any exception while reading the task or adding listeners is counted as a rating
                // attempt, the same way a low rating is.
                try {
                    Log.e("review", " flow.isSuccessful :: " + task.isSuccessful());
                    Log.e("review", " flow.getResult :: " + task.getResult());
                    Log.e("review", " flow.isComplete :: " + task.isComplete());
                    Log.e("review", " flow.getException :: " + task.getException());
                    task.addOnCompleteListener(new RemoteMessageParams(20, this));
                    final StickerColorChangeListener successListener = new StickerColorChangeListener(18, this);
                    final ProductQueryParams executor = TaskExecutors.directExecutor;
                    task.addOnSuccessListener(executor, successListener);
                    task.addOnFailureListener(executor, new SvgColorChangeListener(20, this));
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
            // Closes through the close button so the reset listener's cleanup runs.
            dialog.closeButton.performClick();
        }
    }
}
