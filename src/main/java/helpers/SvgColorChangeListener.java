/*
 * A single class serves as both the success listener and the failure listener for Play services
 * tasks. Which callback fires decides the branch, and kind only changes the text of the failure
 * log.
 */
package helpers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Task listeners; kind picks the role and host is the screen it belongs to.
 * 15: the home screen's topic subscription succeeded (host MainCategoryActivity).
 * 19 and 20: the in-app review request (host RatingDialog) or the review flow (host
 * RateNowClickListener) failed; the rating dialog has already moved on, so it is only logged.
 */
public final class SvgColorChangeListener implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final Object host;

    public SvgColorChangeListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onSuccess(Object result) {
        // The same line is logged for any kind, and host is never read.
        Log.d("MainCategoryActivity", "Subscribed to the notification topic");
    }

    @Override
    public final void onFailure(Exception e) {
        // Kind 19 logs as a request failure; every other kind, including 20, logs as a flow
        // failure.
        Log.e("review", (this.kind == 19 ? " review request failed :: " : " review flow failed :: ") + e.getMessage());
    }
}
