/*
 * Runs after the Restore button's BillingClient connects. It queries subscription purchases only,
 * not one-time products, and hands the asynchronous result to a StickerColorChangeListener built
 * with this listener.
 */
package app.premium.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import handlers.StickerColorChangeListener;

/**
 * Connection listener of the paywall's Restore client: once connected, the subscriptions are
 * queried and StickerColorChangeListener (default kind) restores or clears the premium flag.
 */
public final class RestoreConnectionListener implements BillingClientStateListener {
    public final PremiumActivity activity;
    public final BillingClient client;

    public RestoreConnectionListener(PremiumActivity activity, BillingClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any setup result other than OK ends the restore silently, with no query and no message.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            this.client.queryPurchasesAsync(params, new StickerColorChangeListener(0, this));
        }
    }

    /**
     * A dropped connection is ignored; nothing here reconnects.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
