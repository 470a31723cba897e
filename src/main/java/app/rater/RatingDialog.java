/*
 * Builds a rate-us dialog whose views and state the listeners in this package read and change
 * directly. The constructor inflates the layout and binds its views. When Play services are
 * present, it also starts a review-info request. show starts the intro animation and, when b is
 * true, applies limits kept in app_rater preferences (never_show, launch_date_time, later_click,
 * later_count, rate_count). It then wires the buttons and shows the dialog.
 */
package app.rater;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.willy.ratingbar.ScaleRatingBar;

import app.callbacks.AnimatorUpdateHandler;
import app.callbacks.RateCallback;
import app.editor.actions.DialogKeyListener;
import app.rating.RatingChangeHandler;
import handlers.StickerColorChangeListener;
import helpers.SvgColorChangeListener;
import app.touch.TouchHandler;

import gkds.skd.brabelio.R;

public final class RatingDialog
{
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public Context context;
    public final RateCallback callback;
    public final Dialog dialog;
    public final SharedPreferences prefs;
    /**
     * One editor shared by the dialog and its button listeners; each put made through it is
     * followed by apply.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * RateNowClickListener compares this with 4.0; it starts at 0.
     */
    public float rating;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView messageView;
    public final ScaleRatingBar ratingBar;
    public final TextView feedbackView;
    public final ConstraintLayout rateNowLaterLayout;
    public final LinearLayout ratingViewLayout;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public final TextView neverButton;
    public final TextView laterButton;
    public final TextView rateButton;
    public final LinearLayout closeLayout;
    public final TextView closeButton;
    /**
     * True allows the single replay of showAnimator after the first hide run. That replay clears
     * it, and RatingResetListener sets it again when the dialog closes.
     */
    public boolean readyToShow;
    
    public RatingDialog(final Context context, final RateCallback callback) {
        this.rating = 0.0f;
        this.reviewInfo = null;
        this.readyToShow = true;
        this.context = context;
        this.callback = callback;
        this.prefs = context.getSharedPreferences("app_rater", 0);
        this.prefsEditor = this.prefs.edit();
        (this.dialog = new Dialog(context, R.style.MyAlertDialogStyle)).requestWindowFeature(1);
        this.dialog.getWindow().addFlags(2);
        this.dialog.getWindow().setDimAmount(0.9f);
        this.dialog.getWindow().setBackgroundDrawableResource(17170445);
        this.dialog.setCancelable(true);
        // The dialog can be cancelled, but not by touching outside it.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setContentView(R.layout.rate_us_dialog);
        this.cardView = (CardView)this.dialog.findViewById(R.id.mainCard);
        this.titleView = (TextView)this.dialog.findViewById(R.id.txt_title);
        this.messageView = (TextView)this.dialog.findViewById(R.id.txt_msg);
        this.ratingBar = (ScaleRatingBar)this.dialog.findViewById(R.id.ratingBar);
        this.feedbackView = (TextView)this.dialog.findViewById(R.id.txt_feedback);
        this.rateNowLaterLayout = (ConstraintLayout)this.dialog.findViewById(R.id.rate_now_later);
        this.ratingViewLayout = (LinearLayout)this.dialog.findViewById(R.id.rating_view_lin);
        this.neverButton = (TextView)this.dialog.findViewById(R.id.btn_never);
        this.laterButton = (TextView)this.dialog.findViewById(R.id.btn_later);
        this.rateButton = (TextView)this.dialog.findViewById(R.id.btn_rate);
        this.closeLayout = (LinearLayout)this.dialog.findViewById(R.id.close);
        this.closeButton = (TextView)this.dialog.findViewById(R.id.btn_close);
        this.rateButton.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#40000000"));
        this.closeButton.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#40000000"));
        // Request the in-app review flow only when Play services are available
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            try {
                final Context currentContext = this.context;
                final Context applicationContext = currentContext.getApplicationContext();
                final Context reviewContext = applicationContext != null ? applicationContext : currentContext;
                this.reviewManager = ReviewManagerFactory.create(reviewContext);
                final Task<ReviewInfo> task = this.reviewManager.requestReviewFlow();
                task.addOnCompleteListener(new StickerColorChangeListener(17, this));
                task.addOnFailureListener(new SvgColorChangeListener(19, this));
            }
            catch (RuntimeException ex) {
                // Reaching here leaves reviewInfo null, so RateNowClickListener calls
                // onReviewUnavailable instead of launching a review.
                Log.e("review", "Error is :: " + ex.getMessage());
            }
        }
    }
    
    /**
     * The animation and touch handler are set up before any limit check, so they run even on calls
     * that return false. With b false every limit is skipped, nothing is recorded and the never
     * button is hidden. Returns true only when the dialog is shown.
     */
    public final boolean show(Context context, boolean b) {
        this.context = context;
        this.showAnimator = ValueAnimator.ofInt(new int[] { 0, 5 });
        this.showAnimator.setDuration(700L);
        this.showAnimator.addUpdateListener(new AnimatorUpdateHandler(6, this));
        this.showAnimator.addListener(new RatingAnimationListener(1, this));
        this.showAnimator.start();
        final TouchHandler onTouchListener = new TouchHandler(4, this);
        this.ratingBar.setOnTouchListener(onTouchListener);
        if (this.prefs.getBoolean("never_show", false) & b) {
            return false;
        }
        // Show at most once a day
        final long launchDateTime = this.prefs.getLong("launch_date_time", 0L);
        // 86,400,000 ms is 24 hours. launch_date_time is written only when the dialog is shown, so
        // the first call, reading the default 0, passes.
        if (System.currentTimeMillis() <= launchDateTime + 86400000L && b) {
            return false;
        }
        final boolean boolean1 = this.prefs.getBoolean("later_click", false);
        final int int1 = this.prefs.getInt("later_count", 1);
        final SharedPreferences.Editor prefsEditor = this.prefsEditor;
        // later_count starts at 1, so after a later click the calls blocked here store 2, 3, 4 and
        // then 5. Storing 5 clears later_click and resets the count to 1, so the next call can
        // show the dialog again unless rate_count blocks it.
        if (boolean1 & b) {
            final int n = int1 + 1;
            prefsEditor.putInt("later_count", n).apply();
            if (n == 5) {
                prefsEditor.putBoolean("later_click", false).apply();
                prefsEditor.putInt("later_count", 1).apply();
            }
            return false;
        }
        // After one low rating or one failed review launch, rate_count is 2, so calls with b true
        // stop here.
        if (this.prefs.getInt("rate_count", 1) >= 2 && b) {
            return false;
        }
        // Recording the time only when a limited call shows the dialog restarts the 24-hour wait.
        if (b) {
            prefsEditor.putLong("launch_date_time", System.currentTimeMillis()).apply();
        }
        final View neverButton = this.neverButton;
        int visibility;
        if (b) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        neverButton.setVisibility(visibility);
        // Listeners are rebuilt on every shown call, so RateNowClickListener uses the latest
        // context and LaterClickListener the latest b.
        this.ratingBar.setOnRatingChangeListener(new RatingChangeHandler(16, this));
        final RateNowClickListener onClickListener = new RateNowClickListener(context, this);
        this.rateButton.setOnClickListener(onClickListener);
        final LaterClickListener onClickListener2 = new LaterClickListener(this, b);
        this.laterButton.setOnClickListener(onClickListener2);
        neverButton.setOnClickListener(new NeverClickListener(this));
        final RatingResetListener onClickListener3 = new RatingResetListener(this);
        this.closeButton.setOnClickListener(onClickListener3);
        this.dialog.setOnKeyListener(new DialogKeyListener(2, this));
        this.dialog.show();
        return true;
    }
}
