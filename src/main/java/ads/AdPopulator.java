/*
 * Callback that receives a loaded native ad together with the state of its load.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Puts a loaded native ad on screen.
 */
public interface AdPopulator {
    void populateNativeAd(NativeAd nativeAd, LoadState loadState);
}
