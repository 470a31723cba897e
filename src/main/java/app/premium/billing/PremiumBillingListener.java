/*
 * Handles the billing client's callbacks and fills the PremiumActivity lists that
 * PlanClickListener later buys from. Once setup succeeds, it queries the subscription product,
 * which PremiumSubscriptionCallback answers, and the one-time product, which a new instance of
 * this class answers. The one-time price is split into number and symbol and shown through
 * runnables on the UI thread. Purchase updates and purchase queries both pass each purchased,
 * unacknowledged purchase to activity.acknowledgePurchase.
 */
package app.premium.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * The paywall's billing client callbacks: connection, the lifetime product's details, purchase
 * updates and purchase queries.
 */
public final class PremiumBillingListener implements BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {
    public final PremiumActivity activity;
    public PremiumBillingListener(PremiumActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> arrayList) {
        // Clearing first means a repeated response replaces the stored details instead of
        // appending duplicates.
        activity.subscriptionList.clear();
        if (!arrayList.isEmpty()) {
            activity.subscriptionList.addAll(arrayList);
            // The price is the first product's one-time offer price as the store formats it for
            // the user's locale, for example "$4.99".
            String one = activity.subscriptionList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice();
            Log.e("suscription", " one time pri ::: " + one);
            try {
                StringBuilder currencyBuilder = new StringBuilder();
                StringBuilder currencySymbolBuilder = new StringBuilder();
                // Digits, dots and commas go to the number; every other character, spaces
                // included, goes to the symbol. For example, "$4.99" gives "4.99" and "$", and
                // "4,99 €" gives "4,99" and " €".
                for (int x = 0; x < one.length(); x++) {
                    if (Character.isDigit(one.charAt(x)) || one.charAt(x) == '.' || one.charAt(x) == ',') {
                        currencyBuilder.append(one.charAt(x));
                    } else {
                        currencySymbolBuilder.append(one.charAt(x));
                    }
                }
                String currency = currencyBuilder.toString();
                String currencySymbol = currencySymbolBuilder.toString();
                Log.e("suscription", " currency ::: " + currency);
                Log.e("suscription", " currencySymbol ::: " + currencySymbol);
                DecimalFormat format = new DecimalFormat("#,##,###.##");
                // Views may only be changed on the UI thread, and this callback can arrive on
                // another thread, so the update is posted with runOnUiThread.
                activity.runOnUiThread(new PriceFormatRunnable
                        (this, currency, currencySymbol, format, 16));
            } catch (Exception e) {
                Log.e("suscription", " error  ::: " + e.getMessage());
                // Any exception while preparing the parts falls back to DispatchRunnable kind 0,
                // which shows the whole price string unchanged.
                activity.runOnUiThread(new DispatchRunnable(this, 0, one));
            }
        }
    }
    @Override
    public void onBillingSetupFinished(BillingResult paramBillingResult) {
        Log.e("pro", " onBillingSetupFinished ");
        // Response code 0 is BillingResponseCode.OK. On any other code no product is queried, and
        // the lists stay as they were.
        if (paramBillingResult.getResponseCode() == 0) {
            QueryProductDetailsParams.Product finalParams = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("poster_sub")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();
            QueryProductDetailsParams queryParamsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(finalParams))
                    .build();
            // The subscription's details go to PremiumSubscriptionCallback, which fills
            // productList and purchaseList.
            activity.billingClient.queryProductDetailsAsync(queryParamsParams, new PremiumSubscriptionCallback(activity));

            QueryProductDetailsParams.Product productParams = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("poster_lifetime")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            queryParamsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(productParams))
                    .build();
            // A fresh listener for the same activity handles the one-time product. The two queries
            // may answer in either order, since each writes different lists.
            activity.billingClient.queryProductDetailsAsync(queryParamsParams, new PremiumBillingListener(activity));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        // A null list with code 0 falls through to the else branch and is only logged as an other
        // error.
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                // Pending and already acknowledged purchases are skipped, so each purchase is
                // acknowledged once it completes and not again on later updates.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    activity.acknowledgePurchase(purchase);
                }
            }
        } else {
            // Code 1 is BillingResponseCode.USER_CANCELED. Every other failure gets the same
            // generic log line.
            if (responseCode == 1) {
                Log.e("pro", " user cancelling the purchase flow ");
            } else {

                Log.e("pro", " other error ");

            }
        }
    }

    // The service went away: the connection is closed.
    @Override
    public void onBillingServiceDisconnected() {
        activity.billingClient.endConnection();
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult arg2, List<Purchase> list) {
        if (arg2.getResponseCode() == 0) {
            // Applies the same filter as onPurchasesUpdated to the purchases a query returns, so a
            // purchase left unacknowledged earlier is acknowledged now.
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
}
