/*
 * Ad listener for the native loads started by loadNativeAd. It marks the shared LoadState when the
 * ad is closed. On a failed load it clears isNativeLoading, so the next loadNativeAd call can
 * start another request.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadCallback extends AdListener {
    /**
     * True for prefetch requests, which have no owner or populator.
     */
    public final boolean noLifecycle;
    public final AdPopulator callback;
    public final LoadState loadCallback;

    public AdLoadCallback(boolean z, NativeAdPopulator nativeAdPopulator, LoadState loadState) {
        this.noLifecycle = z;
        this.callback = nativeAdPopulator;
        this.loadCallback = loadState;
    }

    @Override
    public final void onAdClosed() {
        this.loadCallback.markClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        if (!this.noLifecycle) {
            this.callback.getClass();
        }

        ActivityUtils.isNativeLoading.set(false);
    }
}
