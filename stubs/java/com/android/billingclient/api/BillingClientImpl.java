// Stand-in for Google Play Billing (com.android.billingclient:billing is not served here).
// The client behind BillingClient.newBuilder: answers on the main thread, like the real one.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

final class BillingClientImpl extends BillingClient {
    /** Purchases registered by tests, as [product type, purchase JSON]. */
    private static final List<String[]> PURCHASES = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    static synchronized Purchase registerPurchase(String productId, String productType) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.0000-0000-0000-" + (10000 + PURCHASES.size()));
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("acknowledged", false);
            json.put("autoRenewing", BillingClient.ProductType.SUBS.equals(productType));
            PURCHASES.add(new String[]{productType, json.toString()});
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void clearPurchases() {
        PURCHASES.clear();
    }

    private static synchronized List<Purchase> purchasesOfType(String productType) {
        ArrayList<Purchase> list = new ArrayList<>();
        for (String[] entry : PURCHASES) {
            if (entry[0].equals(productType)) {
                try {
                    list.add(new Purchase(entry[1], ""));
                } catch (JSONException ignored) {
                }
            }
        }
        return list;
    }

    /** Marks the purchase with the token acknowledged; false when no such purchase is owned. */
    private static synchronized boolean updatePurchase(String purchaseToken) {
        Iterator<String[]> iterator = PURCHASES.iterator();
        while (iterator.hasNext()) {
            String[] entry = iterator.next();
            try {
                JSONObject json = new JSONObject(entry[1]);
                if (!purchaseToken.equals(json.optString("purchaseToken"))) {
                    continue;
                }
                json.put("acknowledged", true);
                entry[1] = json.toString();
                return true;
            } catch (JSONException ignored) {
            }
        }
        return false;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult readyResult() {
        return isReady() ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    private boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            return;
        }
        state = ConnectionState.CONNECTING;
        mainHandler.post(() -> {
            if (state == ConnectionState.CLOSED) {
                listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed and can't be reused."));
                return;
            }
            state = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    /** No store screen exists here, so every purchase flow reports that the user cancelled it. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult ready = readyResult();
        if (ready.getResponseCode() != BillingResponseCode.OK) {
            return ready;
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        return ready;
    }

    /** Every requested product is listed: a subscription as a monthly plan, others as one-time products. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult ready = readyResult();
        ArrayList<ProductDetails> details = new ArrayList<>();
        if (ready.getResponseCode() == BillingResponseCode.OK) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                details.add(productDetails(product.getProductId(), product.getProductType()));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(ready, details));
    }

    private static ProductDetails productDetails(String productId, String productType) {
        if (ProductType.SUBS.equals(productType)) {
            // Prices are fixed: every subscription shows "$2.99" and every one-time product
            // "$9.99", whatever the store holds for that product id.
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase("$2.99");
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                    productId + ":monthly", new ArrayList<>(Collections.singletonList("monthly")),
                    new ProductDetails.PricingPhases(new ArrayList<>(Collections.singletonList(phase))));
            return new ProductDetails(productId, productType, null, new ArrayList<>(Collections.singletonList(offer)));
        }
        return new ProductDetails(productId, productType, new ProductDetails.OneTimePurchaseOfferDetails("$9.99"), null);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult ready = readyResult();
        List<Purchase> purchases = ready.getResponseCode() == BillingResponseCode.OK
                ? purchasesOfType(params.getProductType()) : new ArrayList<>();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ready, purchases));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult ready = readyResult();
        BillingResult outcome = ready.getResponseCode() != BillingResponseCode.OK ? ready
                : updatePurchase(params.getPurchaseToken()) ? ready : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(outcome));
    }
}
