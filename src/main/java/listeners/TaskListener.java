/*
 * Gathers the splash screen's asynchronous callbacks in one class, with each instance playing one
 * role chosen by kind. Three paths end in SplashActivity.checkBackupAndNavigate: no immediate
 * update is offered, the update-info task fails, or it is cancelled. Because of this, the start
 * never waits on an update that cannot run. Kinds 17 and 21 reach the activity through their
 * owner, the kind 15 listener, and the config completion writes the shared thresholds in
 * ParcelUtils.
 */
package listeners;

import android.util.Log;

import androidx.activity.result.IntentSenderRequest;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import app.brabelio.main.activities.SplashActivity;
import helpers.ParcelUtils;

/**
 * The splash screen's task callbacks; kind picks the role and owner what it acts on.
 * 0: remote config fetch completed (owner the splash timer, config the fetched config).
 * 15: handles the in-app update info (owner SplashActivity). 16: purchases updated on the
 * splash's billing client, which never starts a purchase. 17 and 21: the update-info request
 * failed or was cancelled (owner the kind 15 listener).
 */
public final class TaskListener implements OnCompleteListener, OnFailureListener, OnCanceledListener, PurchasesUpdatedListener {
    public final int kind;
    public final Object owner;
    /**
     * This is set after construction, and only for kind 0. onComplete calls activate on it after a
     * successful fetch, so it must be assigned before the task completes.
     */
    public FirebaseRemoteConfig config;

    public TaskListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 15: an update that may be installed at once is started through the splash's launcher,
     * whose result goes on with the start; otherwise the start goes on here.
     */
    public final void handleUpdateInfo(AppUpdateInfo info) {
        SplashActivity activity = (SplashActivity) this.owner;
        // Both tests must pass, so an available update that allows only flexible installs also
        // goes straight on with the start.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // A new update manager is created for each call, and this path does not navigate.
            AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(info, activity.permissionLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
            return;
        }
        activity.checkBackupAndNavigate();
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0: fetched values are activated; the keys of the thresholds are not known, so
        // ParcelUtils keeps its values. A failed fetch restores the defaults.
        if (task.isSuccessful()) {
            // The task returned by activate is neither awaited nor checked.
            this.config.activate();
        } else {
            Log.d("firebaseconfig", "Fetch failed, default values stay");
            // These are the same values as the ParcelUtils field initializers, so any change made
            // to them earlier is undone.
            ParcelUtils.configBase = 0;
            ParcelUtils.configLow = 30;
            ParcelUtils.configMid = 60;
            ParcelUtils.configHigh = 80;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Kind 17: without update info the start goes on.
        ((SplashActivity) ((TaskListener) this.owner).owner).checkBackupAndNavigate();
    }

    @Override
    public final void onCanceled() {
        // Kind 21.
        ((SplashActivity) ((TaskListener) this.owner).owner).checkBackupAndNavigate();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Kind 16: the splash only queries purchases, so no purchase flow reports here.
    }
}
