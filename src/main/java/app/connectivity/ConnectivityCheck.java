/*
 * Static helpers only; the private constructor prevents instances. check returns synchronously, so
 * a caller that gets false must leave the follow-up to the PremiumAction, which the dialog calls
 * later.
 */
package app.connectivity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.appcompat.app.AlertDialog;

import premium.PremiumAction;

/**
 * Gate for work that needs the network. Online, it returns true and the caller goes on at once.
 * Offline, it returns false and shows a retry dialog: Retry checks again and, once online, runs
 * the action's onProceed; Cancel runs its onCancel.
 */
public final class ConnectivityCheck {
    private ConnectivityCheck() {
    }

    /**
     * An active network counts only when it is connected and has internet capability.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, or a network that is not yet connected
        // all count as offline before any capabilities are read.
        if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null capabilities also count as offline.
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * cancelable lets back and a touch outside close the dialog, which counts as Cancel.
     */
    public static boolean check(Activity activity, boolean cancelable, PremiumAction action) {
        if (isOnline(activity)) {
            return true;
        }
        // A finishing activity gets no dialog; false is still returned and the action is never
        // called.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle("No internet connection")
                    .setMessage("Please check your internet connection and try again.")
                    .setCancelable(cancelable)
                    .setOnCancelListener(dialog -> action.onCancel())
                    .setPositiveButton("Retry", (dialog, which) -> {
                        // Retry re-enters check: if still offline, a fresh dialog appears and
                        // nothing proceeds; if online, true is returned, so onProceed runs once.
                        if (check(activity, cancelable, action)) {
                            action.onProceed();
                        }
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> action.onCancel())
                    .show();
        }
        return false;
    }
}
