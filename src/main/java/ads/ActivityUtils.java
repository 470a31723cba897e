package ads;

import adsapi.AdLoadRequest;
import adsapi.AdLoaderClient;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.lifecycle.s_2;

import app.core.base.cads.BaseApplication;

import chrono.DefaultChronology;

import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.ii;

import common.AdListenerWrapper;
import common.AdLoaderAdapter;
import common.AdLoaderBuilder;
import common.AdLoaderHandle;
import app.util.AdsConfig;
import common.CallbackHolder;
import common.CallbackWrapper;
import common.EmptyAdParams;

import gkds.skd.brabelio.R;

import interstitial.Interstitial;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import nativead.NativeAdData;

import app.libversion.TaggedHolder;

import time.DateTimeValue;
import time.TimeUtils;

/**
 * Process-wide ad state: at most one native ad queued or loading, one cached interstitial with its
 * load time, and a counter that paces interstitials.
 */
public abstract class ActivityUtils {
    public static final AtomicInteger showCounter = new AtomicInteger();

    public static final ConcurrentLinkedQueue pendingNativeAds = new ConcurrentLinkedQueue();
    public static final AtomicBoolean isNativeLoading = new AtomicBoolean();

    public static final AtomicReference loadedInterstitial = new AtomicReference();
    public static final AtomicBoolean isInterstitialLoading = new AtomicBoolean();

    public static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.appContext);

    /**
     * Adds durationIndex units of the chronology's duration field to loadTime and reports whether
     * that moment is strictly before now. With 0, the ad counts as expired as soon as the clock
     * passes loadTime.
     */
    public static boolean isAdExpired(
            int durationIndex,
            long loadTime) {
        DateTimeValue expiryTime = new DateTimeValue(loadTime, DefaultChronology.getInstance());

        if (durationIndex != 0) {
            long newExpiryTime = expiryTime.chronology.durationField().add(durationIndex, expiryTime.millis);
            if (newExpiryTime != expiryTime.millis) {
                expiryTime = new DateTimeValue(newExpiryTime, expiryTime.chronology);
            }
        }

        AtomicReference atomicReference = TimeUtils.holder;
        long currentTime = System.currentTimeMillis();
        long currentExpiryTime = expiryTime.toEpochMillis();

        return currentExpiryTime < currentTime;
    }

    public static void loadInterstitial(Context context) {
        AtomicBoolean isLoading = isInterstitialLoading;

        try {
            // The hideAd preference blocks loading completely and leaves the loading flag
            // untouched.
            if (preferences.getBoolean("hideAd", false)) {
                return;
            }

            // Only one interstitial is cached, so no load starts while one is held.
            if (loadedInterstitial.get() != null) {
                return;
            }

            AppSettings appSettings = BaseApplication.settings;
            // getAndSet checks and claims the flag in one step, so concurrent callers start at
            // most one load.
            if (isLoading.getAndSet(true)) {
                return;
            }

            String interstitialId = context.getResources().getString(R.string.Interstitial_id);
            Context appContext = BaseApplication.appContext;
            TaggedHolder loadCallback = new TaggedHolder(21);
            Interstitial.load(appContext, interstitialId, new AdLoadRequest(loadCallback), new InterstitialLoadListener());
        } catch (Exception e) {
            // An exception releases the flag so that a later call can retry.
            isLoading.set(false);
        }
    }

    /**
     * With an owner and a populator, serves the oldest queued ad, or loads one if none is queued.
     * With nulls, it only prefetches when nothing is queued or loading. Returns false only when
     * hideAd is set.
     */
    public static boolean loadNativeAd(s_2 lifecycleOwner, NativeAdPopulator nativeAdPopulator) {
        if (preferences.getBoolean("hideAd", false)) {
            return false;
        }

        AppSettings appSettings = BaseApplication.settings;
        boolean isEmptyState = nativeAdPopulator == null || lifecycleOwner == null;
        AtomicBoolean isLoading = isNativeLoading;
        ConcurrentLinkedQueue pendingQueue = pendingNativeAds;

        try {
            if (!isEmptyState) {
                // remove() throws on an empty queue. The catch below then falls through to a load
                // that delivers straight to this populator.
                Pair queueData = (Pair) pendingQueue.remove();
                // An entry older than one unit is dropped, and the recursive call tries the next
                // entry. The recursion ends when the queue is empty.
                if (!isAdExpired(1, (Long) ((Pair) queueData.second).first)) {
                    nativeAdPopulator.populateNativeAd((NativeAdData) queueData.first, (LoadState) ((Pair) queueData.second).second);
                    // After a queued ad is used, a prefetch call refills the queue.
                    loadNativeAd(null, null);
                    return true;
                }

                loadNativeAd(lifecycleOwner, nativeAdPopulator);
                return true;
            }

            // at most one ad is queued or loading at a time
            int pendingCount = pendingQueue.size() + (isLoading.get() ? 1 : 0);
            if (pendingCount >= 1) {
                return true;
            }
        } catch (Exception e) {
        }

        try {
            isLoading.set(true);
            Context appContext = BaseApplication.appContext;
            String adUnitId = appContext.getString(R.string.native_ads);
            LoadState loadState = new LoadState();
            AdsConfig adsConfig = AdsConfig.instance;
            hl options = new hl();
            android.support.v4.media.b_2 adLoaderBuilder = adsConfig.builder;
            adLoaderBuilder.getClass();
            AdLoaderBuilder builder = new AdLoaderBuilder(adLoaderBuilder, appContext, adUnitId, options);
            AdLoaderHandle adLoader = (AdLoaderHandle) builder.create(appContext, false);
            // isEmptyState becomes noLifecycle, so a prefetched ad is queued instead of being
            // given to a populator.
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(isEmptyState, lifecycleOwner, loadState, nativeAdPopulator);

            try {
                adLoader.setNativeAdListener(new ii(1, nativeAdLoadListener));
            } catch (RemoteException e) {
                es.h("Failed to add google native ad listener", e);
            }

            AdLoadCallback adLoadCallback = new AdLoadCallback(isEmptyState, nativeAdPopulator, loadState);
            try {
                adLoader.setAdListener(new AdListenerWrapper(adLoadCallback));
            } catch (RemoteException e) {
                es.h("Failed to set AdListener.", e);
            }

            AdLoaderClient adLoaderWrapper;
            try {
                // If the build fails, a client wrapping an empty adapter is used and loadAd is
                // still called.
                adLoaderWrapper = new AdLoaderClient(appContext, adLoader.build());
            } catch (RemoteException e) {
                es.e("Failed to build AdLoader.", e);
                EmptyAdParams emptyParams = new EmptyAdParams();
                adLoaderWrapper = new AdLoaderClient(appContext, new AdLoaderAdapter(emptyParams));
            }

            TaggedHolder loadCallback = new TaggedHolder(21);
            adLoaderWrapper.loadAd(new AdLoadRequest(loadCallback));
        } catch (Exception e) {
        }

        // Returns true whether or not the load succeeds.
        return true;
    }

    public static void showNativeAd(Context context, s_2 lifecycleOwner, FrameLayout frameLayout) {
        if (BaseApplication.adsDisabled) {
            return;
        }

        // Type 1 selects the full native layout. showSmallNativeAd passes 0 for the small banner.
        NativeAdPopulator nativeAdPopulator = new NativeAdPopulator(context, frameLayout, lifecycleOwner, 1);
        loadNativeAd(lifecycleOwner, nativeAdPopulator);
    }

    public static void showSmallNativeAd(Context context, s_2 lifecycleOwner, FrameLayout frameLayout) {
        if (BaseApplication.adsDisabled) {
            return;
        }

        NativeAdPopulator nativeAdPopulator = new NativeAdPopulator(context, frameLayout, lifecycleOwner, 0);
        loadNativeAd(lifecycleOwner, nativeAdPopulator);
    }

    public static void maybeShowInterstitial(Activity activity) {
        if (BaseApplication.adsDisabled) {
            return;
        }

        // The counter increases on every call that gets past adsDisabled. The interstitial is
        // attempted on every second call.
        if (showCounter.incrementAndGet() % 2 == 0) {
            showInterstitial(activity);
        }
    }

    public static void showInterstitial(Activity activity) {
        if (BaseApplication.adsDisabled) {
            return;
        }

        try {
            // getAndSet takes the cached ad, so each ad is shown at most once. Every failure below
            // leads to loadInterstitial, which refills the now-empty slot.
            Pair adData = (Pair) loadedInterstitial.getAndSet(null);

            if (adData == null) {
                // Thrown only to reach the catch block, which starts a new load.
                throw new Exception("Ad is not loaded");
            }

            // An expired ad, already removed from the slot, is dropped and replaced by a new load.
            if (isAdExpired(4, (Long) adData.second)) {
                loadInterstitial(activity);
                return;
            }

            Interstitial interstitialAd = (Interstitial) adData.first;
            if (interstitialAd == null) {
                throw new Exception("Ad is not loaded");
            }

            InterstitialFullScreenCallback fullScreenCallback = new InterstitialFullScreenCallback(activity);
            ck ck = (ck) interstitialAd;

            try {
                // The callback is attached before show, so dismiss and show-failure events reach
                // InterstitialFullScreenCallback, which reloads.
                CallbackHolder callbackHolder = ck.c;
                if (callbackHolder != null) {
                    callbackHolder.setCallback(new CallbackWrapper(fullScreenCallback));
                }
            } catch (RemoteException e) {
                es.i("#007 Could not call remote method.", e);
            }

            interstitialAd.show(activity);
        } catch (Exception e) {
            loadInterstitial(activity);
        }
    }
}
