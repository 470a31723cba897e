/*
 * Starts the subscription check once the splash's billing client has finished setup. Only a
 * successful setup leads to queryPurchasesAsync for subscriptions, and that query's result goes to
 * StickerColorChangeListener kind 15 with this listener as its owner.
 */
package helpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import app.brabelio.main.activities.SplashActivity;
import handlers.StickerColorChangeListener;

/**
 * Connection listener of the splash's billing client (kind 26): once connected, the
 * subscriptions are queried and StickerColorChangeListener kind 15 stores the premium flag.
 */
public final class ClientConnectionListener implements BillingClientStateListener {
    public final SplashActivity activity;
    public final BillingClient client;
    public final int kind;

    public ClientConnectionListener(SplashActivity activity, BillingClient client, int kind) {
        this.activity = activity;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any other response code ends here, with no purchase query and no retry.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            this.client.queryPurchasesAsync(params, new StickerColorChangeListener(15, this));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
