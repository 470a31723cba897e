/*
 * Registers two purchase-update broadcast receivers on a held context. Through the s60 entry point
 * it also builds an AdOverlayInfoParcel and hands it to the shared ReceiverRegistrar to launch an
 * overlay. Every field is typed Object and cast at each use, so the constructor used decides which
 * methods can run: the Context constructor creates the ReceiverCallback pair that
 * registerReceivers and unregisterReceivers cast to, while the second constructor supplies the
 * types that s casts to. The enabled flag gates both the static BillingFlags update and whether s
 * reads values from the primary receiver.
 */
package ads.overlay2;

import adcore.AdOverlayParams;
import adcore.AdsInitializer;
import adhost.ReceiverRegistrar;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.bq0;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.f20;
import com.google.android.gms.internal.ads.hq0;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.pg0;
import com.google.android.gms.internal.ads.q60;
import com.google.android.gms.internal.ads.s60;
import com.google.android.gms.internal.ads.sq0;
import com.google.android.gms.internal.ads.xu;
import com.google.android.gms.internal.ads.yi;
import com.google.android.gms.internal.ads.yp0;

/**
 * Registers the billing broadcast receivers and launches the ad overlay.
 */
public final class OverlayLauncher implements s60 {
    /**
     * owner is cast to Context when receivers are registered and to hs when the parcel is built,
     * so it must hold whichever type the calling method expects.
     */
    public final Object owner;
    public final Object connection;
    public final Object config;
    public final Object adView;
    public final Object adRequest;
    public final Object primaryReceiver;
    public final Object secondaryReceiver;
    public boolean enabled;

    /**
     * config and adView stay null here, and enabled keeps its default of false until
     * registerReceivers sets it.
     */
    public OverlayLauncher(Context context, AdConfig adConfig, AdListener callback) {
        owner = context;
        connection = adConfig;
        config = null;
        adView = null;
        adRequest = callback;
        primaryReceiver = new ReceiverCallback(this, true);
        secondaryReceiver = new ReceiverCallback(this, false);
    }

    /**
     * Both callbacks are unregistered from the same owner context they were registered on.
     */
    public final void unregisterReceivers() {
        ((ReceiverCallback) primaryReceiver).unregister((Context) owner);
        ((ReceiverCallback) secondaryReceiver).unregister((Context) owner);
    }

    public final void registerReceivers(boolean enabled) {
        IntentFilter instantIntentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter unpredictedIntentFilter = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        unpredictedIntentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        // enabled is stored before any registration, so a later call to s reads the value passed
        // here.
        this.enabled = enabled;
        ((ReceiverCallback) secondaryReceiver).register((Context) owner, unpredictedIntentFilter);
        // The static flag is only ever set to true, under the class lock, and nothing here clears
        // it, so repeated calls with enabled true leave it unchanged; the secondary callback is
        // registered before this step and the primary one after it.
        if (this.enabled) {
            synchronized (BillingFlags.class) {
                if (!BillingFlags.receiversRegistered) {
                    BillingFlags.receiversRegistered = true;
                }
            }
        }
        ((ReceiverCallback) primaryReceiver).register((Context) owner, instantIntentFilter);
    }

    @Override
    public final void s(boolean showFlag, Context context, f20 callback) {
        mw overlayHost = (mw) sq0.h3((wrapper.ObjectWrapper) connection);
        ((xu) adView).z0(true);
        boolean clickableFlag;
        boolean customControlsRequestedFlag;
        float customControlsCurrentTime;
        yp0 adOverlayConfig = (yp0) config;
        // When disabled, the three overlay parameters fall back to true, false and 0.0f, and the
        // primary receiver is never cast to yi.
        if (enabled) {
            clickableFlag = ((yi) primaryReceiver).c(true);
        } else {
            clickableFlag = true;
        }
        if (enabled) {
            yi receiver = ((yi) primaryReceiver);
            // b is read while holding the receiver's own monitor.
            synchronized (receiver) {
                customControlsRequestedFlag = receiver.b;
            }
        } else {
            customControlsRequestedFlag = false;
        }
        if (enabled) {
            customControlsCurrentTime = ((yi) primaryReceiver).a();
        } else {
            customControlsCurrentTime = 0.0f;
        }
        AdOverlayParams adOverlayParams = new AdOverlayParams(clickableFlag, true, customControlsRequestedFlag, customControlsCurrentTime, showFlag, adOverlayConfig.O, false);
        // callback.n() runs before the orientation is resolved and the overlay launched; a null
        // callback skips this call and is passed into the parcel as null.
        if (callback != null) {
            callback.n();
        }
        ReceiverRegistrar receiverRegistrar = AdsInitializer.instance.receiverRegistrar;
        q60 q6 = (q60) overlayHost.L.d();
        int requestedOrientation = adOverlayConfig.Q;
        // Fall back to the targeting orientation when the config leaves it unset.
        if (requestedOrientation == -1) {
            // Trace: Q is -1 and request.j.orientation is 1, so 7 is used; an orientation of 2
            // gives 6; any other value, or a null j, logs the error and keeps Q, so -1 is passed
            // on.
            hq0 request = (hq0) adRequest;
            if (request.j != null) {
                int i = request.j.orientation;
                if (i == 1) {
                    requestedOrientation = 7;
                } else if (i != 2) {
                    es.b("Error setting app open orientation; no targeting orientation available.");
                    requestedOrientation = adOverlayConfig.Q;
                } else {
                    requestedOrientation = 6;
                }
            } else {
                es.b("Error setting app open orientation; no targeting orientation available.");
                requestedOrientation = adOverlayConfig.Q;
            }
        }
        hs webViewProxy = (hs) owner;
        String overlayConfigValue = adOverlayConfig.B;
        bq0 adResponse = adOverlayConfig.s;
        String responsePrimary = adResponse.b;
        String responseSecondary = adResponse.a;
        hq0 adRequestInfo = (hq0) adRequest;
        pg0 overlayHandler;
        // The secondary receiver becomes the parcel's handler only when the config's i0 is set;
        // otherwise the parcel gets null.
        if (adOverlayConfig.i0) {
            overlayHandler = (pg0) secondaryReceiver;
        } else {
            overlayHandler = null;
        }
        String requestValue = adRequestInfo.f;
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(q6, (xu) adView, requestedOrientation, webViewProxy, overlayConfigValue, adOverlayParams, responsePrimary, responseSecondary, requestValue, callback, overlayHandler);
        // The overlay is launched with the caller's context argument rather than owner.
        receiverRegistrar.launchOverlay(context, adOverlayInfoParcel, true);
    }

    /**
     * Every collaborator is stored exactly as given, including enabled, so s can run without
     * registerReceivers having been called first.
     */
    public OverlayLauncher(hs webView, os connectionInfo, yp0 overlayConfig, ev view, hq0 request, boolean overlayEnabled, yi receiver, pg0 handler) {
        owner = webView;
        connection = connectionInfo;
        config = overlayConfig;
        adView = view;
        adRequest = request;
        enabled = overlayEnabled;
        primaryReceiver = receiver;
        secondaryReceiver = handler;
    }
}
