/*
 * Receives interstitial load results. A loaded ad is cached with its load time, which
 * showInterstitial later compares against four hours, and both outcomes clear the loading flag.
 */
package ads;

import android.util.Pair;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        ActivityUtils.isInterstitialLoading.set(false);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitial) {
        ActivityUtils.loadedInterstitial.set(new Pair<>(interstitial, System.currentTimeMillis()));
        // The flag is cleared after the cache is filled, so a loadInterstitial call that finds the
        // flag clear also finds the ad cached.
        ActivityUtils.isInterstitialLoading.set(false);
    }
}
