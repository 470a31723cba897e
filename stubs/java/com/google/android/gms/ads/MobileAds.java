// Stand-in for the Google Mobile Ads SDK: initialisation does nothing and no ad is ever loaded;
// every load reports "no fill" on the main thread, so the app goes on as it does without an ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /** Reports a failed load asynchronously, as the SDK does. */
    static void postFailure(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
