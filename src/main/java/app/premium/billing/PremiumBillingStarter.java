/*
 * Click handler that builds a new BillingClient, stores it on the activity and starts its
 * connection. RemoteMessageParams serves as the purchases listener, and RestoreConnectionListener
 * handles the connection result.
 */
package app.premium.billing;

import android.view.View;

import com.android.billingclient.api.BillingClient;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import tasks.RemoteMessageParams;

public final class PremiumBillingStarter implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumBillingStarter(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PremiumActivity bundle = activity;
        PremiumActivity activityInstance = bundle.activityInstance;
        RemoteMessageParams builder = new RemoteMessageParams(18, bundle);
        // The check throws before any client is built, so billingClient keeps its old value when
        // activityInstance is null.
        if (activityInstance == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClient helper = BillingClient.newBuilder(activityInstance).setListener(builder).enablePendingPurchases().build();
        bundle.billingClient = helper;
        helper.startConnection(new RestoreConnectionListener(bundle, bundle.billingClient));
    }
}
