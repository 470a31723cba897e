// Stand-in for the Google Mobile Ads SDK: lets the sub-packages report a failed load the same
// way the native loader does (not a public SDK class).
package com.google.android.gms.ads;

public final class MobileAdsAccess {
    private MobileAdsAccess() {
    }

    public static void reportNoFill(AdLoadCallback<?> callback) {
        MobileAds.postFailure(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
