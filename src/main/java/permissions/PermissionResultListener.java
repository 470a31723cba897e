package permissions;

import java.util.ArrayList;

/**
 * Answer to a PermissionRequester request: granted is true when every permission is granted;
 * denied lists the others.
 */
public interface PermissionResultListener {
    void onPermissionResult(boolean granted, ArrayList denied);
}
