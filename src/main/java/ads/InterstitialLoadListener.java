package ads;

import adsapi.LoadError;

import android.util.Pair;

import interstitial.Interstitial;

import loading.LoadCallback;

public final class InterstitialLoadListener extends LoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        // Clearing the flag lets the next loadInterstitial call try again.
        ActivityUtils.isInterstitialLoading.set(false);
    }

    @Override
    public final void onAdLoaded(Object object) {
        Interstitial interstitial = (Interstitial) object;
        // The load time is kept with the ad so that showInterstitial can reject the ad once it has
        // expired.
        ActivityUtils.loadedInterstitial.set(new Pair<>(interstitial, System.currentTimeMillis()));
        ActivityUtils.isInterstitialLoading.set(false);
    }
}
