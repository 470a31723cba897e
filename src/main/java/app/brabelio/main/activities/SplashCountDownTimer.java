/*
 * Waits out the splash delay and then prepares Firebase before handing control to
 * SplashActivity.fetchConfig. Premium users only get FirebaseApp initialized; other users also
 * start a Remote Config fetch whose result goes to a TaskListener, while the four ParcelUtils
 * thresholds fall back to 0, 30, 60 and 80 when Firebase is not ready or the fetch setup throws.
 * fetchConfig runs on every path, without waiting for the fetch to finish.
 */
package app.brabelio.main.activities;

import android.os.CountDownTimer;
import android.util.Log;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import helpers.ParcelUtils;
import listeners.TaskListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    /**
     * j is the total duration in milliseconds; onTick fires once per second until it elapses.
     */
    public SplashCountDownTimer(SplashActivity splashActivity, long j) {
        super(j, 1000L);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        // Premium users skip remote config; FirebaseApp is initialized only when getInstance throws
        // IllegalStateException.
        if (splashActivity.sessionManager.isPremium()) {
            try {
                FirebaseApp.getInstance();
            } catch (IllegalStateException e) {
                FirebaseApp.initializeApp(splashActivity);
            }
            SplashActivity.fetchConfig(splashActivity);
            return;
        }
        try {
            FirebaseApp.getInstance();
            try {
                FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                // Fetches give up after 60 seconds, and cached values are reused for up to 3600
                // seconds, one hour, before a new fetch reaches the server.
                FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                        .setFetchTimeoutInSeconds(60L)
                        .setMinimumFetchIntervalInSeconds(3600L)
                        .build();
                config.setConfigSettingsAsync(settings);
                Task fetchTask = config.fetch();
                TaskListener listener = new TaskListener(0, this);
                listener.config = config;
                // Passing the activity scopes the listener, so it is removed when the activity
                // stops.
                fetchTask.addOnCompleteListener(splashActivity, listener);
            } catch (Exception ex) {
                Log.d("firebaseconfig", "Exception in firebase remoteconfig values ");
                ParcelUtils.configBase = 0;
                ParcelUtils.configLow = 30;
                ParcelUtils.configMid = 60;
                ParcelUtils.configHigh = 80;
            }
        } catch (IllegalStateException e2) {
            // Not initialized yet: initialize and fall back to default values
            FirebaseApp.initializeApp(splashActivity);
            ParcelUtils.configBase = 0;
            ParcelUtils.configLow = 30;
            ParcelUtils.configMid = 60;
            ParcelUtils.configHigh = 80;
        }
        // Both branches call fetchConfig; the cast check only decides whether an error is logged.
        if (!(splashActivity.getApplication() instanceof BaseApplication)) {
            Log.e("LOG_TAG", "Failed to cast application to BaseApplication.");
            SplashActivity.fetchConfig(splashActivity);
        } else {
            SplashActivity.fetchConfig(splashActivity);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        long ms_sec = j / 1000;
        int i = SplashActivity.INITIAL_INDEX;
        this.activity.getClass();
    }
}
