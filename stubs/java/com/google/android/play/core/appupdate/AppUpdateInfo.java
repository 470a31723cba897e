// Stand-in for Play In-App Update: what the store reports about an update. The stand-in store never
// reports one, so no instance exists here.
package com.google.android.play.core.appupdate;

public abstract class AppUpdateInfo {
    public abstract int updateAvailability();

    public abstract boolean isUpdateTypeAllowed(int appUpdateType);
}
