/*
 * Keeps one cached interstitial and a queue of prefetched native ads in static shared state, and
 * hands them to screens. loadInterstitial starts at most one interstitial load,
 * InterstitialLoadListener stores the result with its load time, and showInterstitial takes it
 * out, checks that it is under four hours old and shows it. Its full-screen callback then starts
 * the next load. loadNativeAd either serves a queued native ad no older than one hour or starts a
 * load; the load's listeners either populate the view or queue the ad, then ask for a prefetch.
 * The loading flags and the cache are also written by those listener classes, and a new load can
 * start only after they clear them.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import gkds.skd.brabelio.R;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ActivityUtils {
    /**
     * Counts the calls to maybeShowInterstitial that get past the premium check; only whether the
     * count is even is used.
     */
    public static final AtomicInteger showCounter = new AtomicInteger();

    /**
     * Prefetched native ads, each stored as Pair(NativeAd, Pair(load time in ms, LoadState)) by
     * NativeAdLoadListener and taken oldest first by loadNativeAd.
     */
    public static final ConcurrentLinkedQueue pendingNativeAds = new ConcurrentLinkedQueue();
    /**
     * True while a native load is in flight; set by loadNativeAd and cleared by
     * NativeAdLoadListener on success and by AdLoadCallback on failure.
     */
    public static final AtomicBoolean isNativeLoading = new AtomicBoolean();

    /**
     * Holds Pair(InterstitialAd, load time in ms) or null; showInterstitial empties it atomically,
     * so a cached ad is taken only once.
     */
    public static final AtomicReference loadedInterstitial = new AtomicReference();
    /**
     * Stops a second interstitial load from starting; set by loadInterstitial and cleared by
     * InterstitialLoadListener in both outcomes.
     */
    public static final AtomicBoolean isInterstitialLoading = new AtomicBoolean();

    /**
     * Read once when the class initializes, so BaseApplication.appContext must already be set by
     * then.
     */
    public static final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.appContext);

    /**
     * Adds durationIndex hours to loadTime and reports whether that moment is strictly before now.
     * With 0, the ad counts as expired as soon as the clock passes loadTime.
     */
    public static boolean isAdExpired(
            int durationIndex,
            long loadTime) {
        long currentTime = System.currentTimeMillis();
        // Example: loadTime 1,000,000 with durationIndex 4 gives 1,000,000 + 14,400,000 =
        // 15,400,000, so the ad counts as expired once the clock reads 15,400,001.
        long currentExpiryTime = loadTime + durationIndex * 3_600_000L;

        return currentExpiryTime < currentTime;
    }

    public static void loadInterstitial(Context context) {
        AtomicBoolean isLoading = isInterstitialLoading;

        try {
            // The checks run in order: a user who hid ads, an ad already cached, then the atomic
            // flag, which only the first caller flips from false to true.
            if (preferences.getBoolean("hideAd", false)) {
                return;
            }

            if (loadedInterstitial.get() != null) {
                return;
            }

            // getAndSet makes the check and the claim one step, so two concurrent callers cannot
            // both start a load.
            if (isLoading.getAndSet(true)) {
                return;
            }

            String interstitialId = context.getResources().getString(R.string.Interstitial_id);
            Context appContext = BaseApplication.appContext;
            InterstitialAd.load(appContext, interstitialId, new AdRequest.Builder().build(), new InterstitialLoadListener());
        } catch (Exception e) {
            // Clearing the flag on failure lets a later call retry; otherwise every later call
            // would return early at the flag check.
            isLoading.set(false);
        }
    }

    public static boolean loadNativeAd(LifecycleOwner lifecycleOwner, NativeAdPopulator nativeAdPopulator) {
        if (preferences.getBoolean("hideAd", false)) {
            return false;
        }

        // A null owner or populator marks a prefetch call, whose ad goes into pendingNativeAds
        // instead of a view.
        boolean isEmptyState = nativeAdPopulator == null || lifecycleOwner == null;
        AtomicBoolean isLoading = isNativeLoading;
        ConcurrentLinkedQueue pendingQueue = pendingNativeAds;

        try {
            if (!isEmptyState) {
                // remove throws NoSuchElementException on an empty queue; the catch swallows it
                // and control falls through to start a fresh load for this populator.
                Pair queueData = (Pair) pendingQueue.remove();
                // An entry older than one hour is dropped, and the recursive call tries the next
                // entry. The recursion ends when the queue is empty.
                if (!isAdExpired(1, (Long) ((Pair) queueData.second).first)) {
                    nativeAdPopulator.populateNativeAd((NativeAd) queueData.first, (LoadState) ((Pair) queueData.second).second);
                    // Serving a queued ad frees the slot, so a prefetch call refills the queue.
                    loadNativeAd(null, null);
                    return true;
                }

                loadNativeAd(lifecycleOwner, nativeAdPopulator);
                return true;
            }

            // at most one ad is queued or loading at a time
            int pendingCount = pendingQueue.size() + (isLoading.get() ? 1 : 0);
            // Example: an empty queue with isNativeLoading false gives 0, so a load starts; one
            // queued ad gives 1 and the call returns.
            if (pendingCount >= 1) {
                return true;
            }
        } catch (Exception e) {
        }

        try {
            // The flag is set before the loader is built, so overlapping calls already see a load
            // in progress; the listeners clear it.
            isLoading.set(true);
            Context appContext = BaseApplication.appContext;
            String adUnitId = appContext.getString(R.string.native_ads);
            LoadState loadState = new LoadState();
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(isEmptyState, lifecycleOwner, loadState, nativeAdPopulator);
            // Both listeners share one LoadState, so the populator's result and the closed mark
            // land on the same object.
            AdLoadCallback adLoadCallback = new AdLoadCallback(isEmptyState, nativeAdPopulator, loadState);
            AdLoader adLoader = new AdLoader.Builder(appContext, adUnitId)
                    .forNativeAd(nativeAdLoadListener)
                    .withAdListener(adLoadCallback)
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }

        // Returns true whenever ads are not hidden, whether an ad was shown, queued or only
        // requested.
        return true;
    }

    public static void showNativeAd(Context context, LifecycleOwner lifecycleOwner, FrameLayout frameLayout) {
        if (BaseApplication.isPremium) {
            return;
        }

        // Type 1 makes NativeAdPopulator use the full layout_native_ad; showSmallNativeAd passes 0
        // for the small banner layout.
        NativeAdPopulator nativeAdPopulator = new NativeAdPopulator(context, frameLayout, lifecycleOwner, 1);
        loadNativeAd(lifecycleOwner, nativeAdPopulator);
    }

    public static void showSmallNativeAd(Context context, LifecycleOwner lifecycleOwner, FrameLayout frameLayout) {
        if (BaseApplication.isPremium) {
            return;
        }

        NativeAdPopulator nativeAdPopulator = new NativeAdPopulator(context, frameLayout, lifecycleOwner, 0);
        loadNativeAd(lifecycleOwner, nativeAdPopulator);
    }

    public static void maybeShowInterstitial(Activity activity) {
        if (BaseApplication.isPremium) {
            return;
        }

        // The counter increases on every call that gets past isPremium. The interstitial is
        // attempted on every second call.
        if (showCounter.incrementAndGet() % 2 == 0) {
            // Example: the first call raises the counter to 1 and skips; the second raises it to 2
            // and shows.
            showInterstitial(activity);
        }
    }

    /**
     * Called once the splash has started the next screen: offers an interstitial and closes the
     * splash.
     */
    public static void afterSplashNavigation(Activity activity) {
        // Shows an ad only if a fresh interstitial is already cached; otherwise it just triggers a
        // load, and the splash closes either way.
        showInterstitial(activity);
        activity.finish();
    }

    /**
     * Returns true only when a cached interstitial was shown.
     */
    public static boolean showInterstitial(Activity activity) {
        if (BaseApplication.isPremium) {
            return false;
        }

        try {
            // getAndSet(null) takes the ad out of the cache, so it cannot be shown twice, and
            // loadInterstitial's cache check no longer blocks a new load.
            Pair adData = (Pair) loadedInterstitial.getAndSet(null);

            if (adData == null) {
                // Thrown only to reach the catch, which starts a load.
                throw new Exception("Ad is not loaded");
            }

            // An ad loaded at time T is dropped and replaced once the clock passes T + 14,400,000
            // ms, which is four hours.
            if (isAdExpired(4, (Long) adData.second)) {
                loadInterstitial(activity);
                return false;
            }

            InterstitialAd interstitialAd = (InterstitialAd) adData.first;
            if (interstitialAd == null) {
                throw new Exception("Ad is not loaded");
            }

            // The callback loads the next interstitial after the ad is dismissed or fails to show.
            interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity));
            interstitialAd.show(activity);
            return true;
        } catch (Exception e) {
            loadInterstitial(activity);
            return false;
        }
    }
}
