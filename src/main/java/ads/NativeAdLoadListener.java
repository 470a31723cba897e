/*
 * Receives each loaded native ad for a loadNativeAd request and decides where it goes. The ad goes
 * straight into the requesting view when the owner is still alive; otherwise it is queued in
 * pendingNativeAds with its load time. The listener then clears the loading flag and asks
 * loadNativeAd for a prefetch.
 */
package ads;

import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final boolean noLifecycle;
    public final LifecycleOwner lifecycleOwner;
    public final LoadState loadState;
    public final AdPopulator callback;

    public NativeAdLoadListener(boolean z, LifecycleOwner lifecycleOwner, LoadState loadState, NativeAdPopulator nativeAdPopulator) {
        this.noLifecycle = z;
        this.lifecycleOwner = lifecycleOwner;
        this.loadState = loadState;
        this.callback = nativeAdPopulator;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd gnVar) {
        boolean z = this.noLifecycle;

        LifecycleOwner lifecycleOwner = this.lifecycleOwner;

        // show right away only while the owner is alive, otherwise keep the ad for later
        if (!z && lifecycleOwner != null && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            ((NativeAdPopulator) this.callback).populateNativeAd(gnVar, this.loadState);
        } else {
            ActivityUtils.pendingNativeAds.add(new Pair<>(gnVar, new Pair<>(System.currentTimeMillis(), this.loadState)));
        }

        // The flag is cleared first because loadNativeAd counts an in-flight load as pending and
        // would otherwise return without prefetching.
        ActivityUtils.isNativeLoading.set(false);
        // Example: after a direct populate the queue is empty, so this starts one prefetch; after
        // queuing, the queue holds 1 and the call returns.
        ActivityUtils.loadNativeAd(null, null);
    }
}
