/*
 * Runtime permission requests run in two steps over static state shared by all callers. request
 * keeps only the permissions not yet granted. If any remain, it stores the listener in pending
 * under a fresh request code and asks the system for just those. handleResult must later receive
 * that same code: it takes the listener out of pending and reports which permissions were refused.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for runtime permissions and answers the listener once. The activity hands its
 * onRequestPermissionsResult to handleResult, which finds the listener by request code.
 */
public final class PermissionRequester {
    /**
     * Each entry lives from request until handleResult gets a result with its code.
     */
    public static final SparseArray<PermissionResultListener> pending = new SparseArray<>();
    public static int nextRequestCode = 200;

    public static void request(Activity activity, String[] permissions, PermissionResultListener listener) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When nothing is missing, the listener is answered at once with an empty list; no
            // dialog is shown and nothing is stored.
            listener.onPermissionResult(true, new ArrayList());
            return;
        }
        // Worked wrap: once code 65535 is handed out, the next request gets 200.
        int requestCode = nextRequestCode;
        // Request codes stay in the lower 16 bits, as FragmentActivity requires.
        nextRequestCode = nextRequestCode >= 0xffff ? 200 : nextRequestCode + 1;
        pending.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultListener listener = pending.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removing the entry first means a repeated result with the same code finds null and is
        // ignored.
        pending.remove(requestCode);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching grant result counts as denied; with two permissions
            // and one result, the second is denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array gives granted false with an empty denied list.
        listener.onPermissionResult(permissions.length > 0 && denied.isEmpty(), denied);
    }
}
