/*
 * Runs an ad overlay activity's lifecycle for one AdOverlayInfoParcel. On creation it either
 * finishes at once or notifies the parcel's listeners, then passes the parcel's intent info to
 * IntCallback.launch and finishes if that returns false. Three flags link the callbacks:
 * hasResumed is saved into the bundle so a recreated activity finishes at once, hasUserLeft
 * suppresses the window feature request, and finishCalled makes the closed notification one-shot.
 * The callbacks a, o and w each send the closed notification through finishOnce whenever the
 * activity is finishing.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ads.bridge.IntCallback;
import client.ClientFlags;
import client.PositionClickListener;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.re_2;
import com.google.android.gms.internal.ads.y50;

import init.AdsInitializer;

import remote.RemoteObject;

public final class AdOverlayDelegate extends nn {
    public final AdOverlayInfoParcel overlayInfo;
    public final Activity activity;
    /**
     * Set by the first t() call. s1 saves it under the key O0 reads back, so a recreated activity
     * that had already resumed finishes at once.
     */
    public boolean hasResumed = false;
    /**
     * Guarded by the lock in finishOnce, so onOverlayClosed fires at most once per instance.
     */
    public boolean finishCalled = false;
    /**
     * Set only by u() and read only in O0.
     */
    public boolean hasUserLeft = false;

    public AdOverlayDelegate(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    @Override
    public final void B2(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final void E() {

    }

    @Override
    public final void t2(RemoteObject wrapper) {

    }

    @Override
    public final boolean i0() {
        // Always false.
        return false;
    }

    @Override
    public final void u() {
        hasUserLeft = true;
    }


    @Override
    public final void k0() {

    }

    @Override
    public final void F() {
        ListViewHolder listener = overlayInfo.g;
        if (listener != null) {
            listener.onOverlayHidden();
        }
    }

    @Override
    public final void s() {

    }


    @Override
    public final void O0(Bundle bundle) {


        // The cast unboxes the map entry, so a missing entry for re_2.J7 throws
        // NullPointerException here.
        boolean flag = (Boolean) ClientFlags.instance.flags.get(re_2.J7);

        // 1 = Window.FEATURE_NO_TITLE; skipped once u() has been called
        if (flag && !hasUserLeft) {
            activity.requestWindowFeature(1);
        }

        // Read with a default of false, so a bundle without the key counts as not yet resumed.
        boolean restored = false;
        if (bundle != null) {
            restored = bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        }

        AdOverlayInfoParcel info = overlayInfo;
        if (info == null) {
            activity.finish();
            return;
        }
        if (restored) {
            activity.finish();
            return;
        }
        // Listener notifications run only on first creation. A recreation whose bundle says
        // hasResumed is false skips them and goes straight to launch.
        if (bundle == null) {
            PositionClickListener listener = info.d;
            if (listener != null) {
                listener.onClick();
            }
            y50 adEventListener = overlayInfo.O;
            if (adEventListener != null) {
                adEventListener.n0();
            }

            // The extra defaults to true, so onOverlayOpened fires unless the intent passes false
            // explicitly.
            if (activity.getIntent() != null && activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                ListViewHolder listenerVar = overlayInfo.g;
                if (listenerVar != null) {
                    listenerVar.onOverlayOpened();
                }
            }
        }
        IntCallback callback = AdsInitializer.instance.callback;
        IntentInfo intentInfo = info.a;
        OverlayConfig overlayConfig = intentInfo.config;
        // info.a must be non-null, since its config is read first. A false result from launch
        // finishes the activity, but the listeners above have already been told it opened.
        if (!IntCallback.launch(activity, intentInfo, overlayInfo.C, overlayConfig)) {
            activity.finish();
        }
    }

    /**
     * The first call sends onOverlayClosed(4) and then sets the flag; later calls do nothing.
     * Because the method is synchronized, a second thread waits until the flag is set.
     */
    public final synchronized void finishOnce() {
        if (!finishCalled) {
            ListViewHolder listenerVar = overlayInfo.g;
            if (listenerVar != null) {
                listenerVar.onOverlayClosed(4);
            }
            finishCalled = true;
        }
    }

    @Override
    public final void a() {

        ListViewHolder listenerVar = overlayInfo.g;
        if (listenerVar != null) {
            listenerVar.onOverlayPaused();
        }

        // a, o and w all make this check. Whichever runs first while the activity is finishing
        // sends the close, and finishOnce drops the rest.
        if (activity.isFinishing()) {
            finishOnce();
        }
    }

    @Override
    public final void o() {

        if (activity.isFinishing()) {
            finishOnce();
        }
    }

    @Override
    public final void s1(Bundle bundle) {

        // The bundle must be non-null. It writes the key O0 reads on recreation.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", hasResumed);
    }

    @Override
    public final void w() {

        if (activity.isFinishing()) {
            finishOnce();
        }
    }

    @Override
    public final void t() {
        // For example, the first t() sets hasResumed and fires onOverlayResumed, while any later
        // t() finishes the activity instead.
        if (hasResumed) {
            activity.finish();
            return;
        }
        hasResumed = true;
        ListViewHolder listenerVar = overlayInfo.g;
        if (listenerVar != null) {
            listenerVar.onOverlayResumed();
        }
    }

    @Override
    public final void j3(int requestCode, String[] permissions, int[] grantResults) {

    }

}
