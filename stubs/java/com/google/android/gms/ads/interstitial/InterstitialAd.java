// Stand-in for the Google Mobile Ads SDK: no interstitial is ever loaded; load reports "no fill"
// to the callback on the main thread, so no instance of this class exists here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAdsAccess;

public abstract class InterstitialAd {
    /**
     * Unlike the real SDK, sends no ad request; every load is reported as failed.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        MobileAdsAccess.reportNoFill(loadCallback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);
}
