// Stand-in for Play In-App Update (com.google.android.play:app-update is left out): there is no
// Play Store here, so the update API is unavailable and every request fails with
// ERROR_API_NOT_AVAILABLE.
package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                // The real manager asks the Play Store; here every query fails with
                // ERROR_API_NOT_AVAILABLE.
                return Tasks.forException(new InstallException(InstallErrorCode.ERROR_API_NOT_AVAILABLE));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, AppUpdateOptions options) {
                return false;
            }
        };
    }
}
