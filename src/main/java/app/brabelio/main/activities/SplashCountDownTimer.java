package app.brabelio.main.activities;

import android.os.CountDownTimer;
import android.util.Log;

import adsupport.core.app.cads.BaseApplication;

import appdata.AppPaths;
import configtasks.SettingsTask;
import lookup.ConfigLookup;
import remoteconfig.ConfigComponent;
import remoteconfig.RemoteConfig;
import results.ResultTask;
import runtime.AppRuntime;
import settings.FetchSettings;

import com.google.android.gms.internal.ads.sq0;

/**
 * Splash timer that ticks once per second; on finish it sets up remote config and then always
 * calls fetchConfig.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity, long j) {
        super(j, 1000L);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        // Premium users skip remote config; AppRuntime is initialized only when getInstance throws
        // IllegalStateException.
        if (splashActivity.sessionManager.isPremium()) {
            try {
                AppRuntime.getInstance();
            } catch (IllegalStateException e) {
                AppRuntime.initialize(splashActivity);
            }
            SplashActivity.fetchConfig(splashActivity);
            return;
        }
        try {
            AppRuntime.getInstance();
            try {
                AppRuntime app = AppRuntime.getInstance();
                app.ensureActive();
                RemoteConfig config = ((ConfigComponent) app.components.get(ConfigComponent.class)).getDefault();
                int[] lookupValues = ConfigLookup.values;
                FetchSettings settings = new FetchSettings();
                // Fetch timeout is 60 seconds and minimum fetch interval is 3600 seconds, so one
                // hour.
                settings.timeout = 60L;
                settings.interval = 3600L;
                config.getClass();
                sq0.d(new SettingsTask(config, 3, settings), config.executor);
                ResultTask fetchTask = config.fetch();
                org.joda.time.format.q_2 listener = new org.joda.time.format.q_2(0);
                listener.d = this;
                listener.a = config;
                fetchTask.addCompleteListener(splashActivity, listener);
            } catch (Exception ex) {
                Log.d("firebaseconfig", "Exception in firebase remoteconfig values ");
                AppPaths.configBase = 0;
                AppPaths.configLow = 30;
                AppPaths.configMid = 60;
                AppPaths.configHigh = 80;
            }
        } catch (IllegalStateException e2) {
            // Not initialized yet: initialize and fall back to default values
            AppRuntime.initialize(splashActivity);
            AppPaths.configBase = 0;
            AppPaths.configLow = 30;
            AppPaths.configMid = 60;
            AppPaths.configHigh = 80;
        }
        // Both branches call fetchConfig; only the log differs.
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
