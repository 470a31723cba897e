/*
 * Full-screen callback attached by showInterstitial. Whether the ad is dismissed or fails to show,
 * it starts loading the next interstitial; a failed show also empties the cache first.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialFullScreenCallback(
            Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ActivityUtils.loadInterstitial(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError showError) {
        ActivityUtils.loadedInterstitial.set(null);
        ActivityUtils.loadInterstitial(this.activity);
    }
}
