/*
 * Wraps overridePendingTransition with one pair of slide animations. Two helpers accept null and
 * can be called after starting or finishing a screen.
 */
package utils;

import android.app.Activity;

import gkds.skd.brabelio.R;

/**
 * Screen transitions: the opened screen slides in from the right over the one it leaves.
 */
public final class ActivityUtils {

    /**
     * Takes effect only when called right after startActivity or finish, the transition it
     * overrides.
     */
    public static void applyTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Runs right after startActivity. A null activity (the getParent() of a top-level screen) is
     * skipped.
     */
    public static void afterStartActivity(Activity activity) {
        if (activity != null) {
            applyTransition(activity);
        }
    }

    /**
     * Closes the screen once the next one is started. A null activity is skipped.
     */
    public static void finishWithAnimation(Activity activity) {
        if (activity != null) {
            // finish runs first, so the slide replaces the default closing animation of this
            // screen.
            activity.finish();
            applyTransition(activity);
        }
    }
}
