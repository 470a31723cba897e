/*
 * Starts a Play Billing purchase on click, using the product and offer lists that PremiumActivity
 * filled from its product-details callbacks. It first runs a connectivity check, then logs an
 * analytics event, and then branches on whether the plan view is selected. A selected plan buys
 * the subscription with the offer at activity.selectedPlan; otherwise it buys the one-time
 * product. Null or empty lists, as before the details arrive, end in a toast instead of a
 * purchase.
 */
package app.premium.billing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import analytics.AnalyticsHelper;

import app.connectivity.ConnectivityCheck;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import java.util.Collections;

import tasks.RemoteMessageParams;

public final class PlanClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final LinearLayout planSelectedView;

    public PlanClickListener(PremiumActivity activity, LinearLayout planSelectedView) {
        this.activity = activity;
        this.planSelectedView = planSelectedView;
    }

    @Override
    public void onClick(View v) {
        RemoteMessageParams builder = new RemoteMessageParams(19, this);
        // Only a true result from the check continues; on false the method returns without logging
        // or buying.
        if (ConnectivityCheck.check(activity, false, builder)) {

            AnalyticsHelper.logEvent("increase_premium_click");

            // Selected means the subscription. Its ProductDetails come from productList and its
            // offer from purchaseList, both filled by PremiumSubscriptionCallback.
            if (planSelectedView.isSelected()) {
                if ((activity.purchaseList != null) &&
                        (!activity.purchaseList.isEmpty())) {
                    // PremiumSubscriptionCallback sets selectedPlan to the index of the offer
                    // tagged monthly, so the purchase uses that offer's token.
                    ProductDetails.SubscriptionOfferDetails paramReload = activity.purchaseList.get(activity.selectedPlan);
                    if ((activity.productList != null) && (!activity.productList.isEmpty())) {
                        // Only the first product is used, since the subscription query asks for a
                        // single product ID.
                        ProductDetails productDetails = activity.productList.get(0);
                        // A subscription purchase needs an offer token to say which base plan or
                        // offer is being bought.
                        BillingFlowParams.ProductDetailsParams mParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(paramReload.getOfferToken())
                                .build();
                        BillingFlowParams params = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(mParams))
                                .build();
                        // The return value is ignored. The outcome arrives later through the
                        // PurchasesUpdatedListener that was set when billingClient was built.
                        activity.billingClient.launchBillingFlow(activity.activityInstance, params);
                    } else {
                        Toast.makeText(activity, " Something went wrong, try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Something went wrong, Try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Not selected means the one-time product, whose details PremiumBillingListener
                // stores in subscriptionList.
                if ((activity.subscriptionList != null) &&
                        (!activity.subscriptionList.isEmpty())) {
                    if ((activity.subscriptionList != null) && (!activity.subscriptionList.isEmpty())) {
                        ProductDetails productDetails = activity.subscriptionList.get(0);
                        // One-time products take no offer token, so only the ProductDetails are
                        // set.
                        BillingFlowParams.ProductDetailsParams billingParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build();
                        BillingFlowParams params = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(billingParams))
                                .build();
                        activity.billingClient.launchBillingFlow(activity.activityInstance, params);
                    } else {
                        Toast.makeText(activity, " Something went wrong, try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Something went wrong, Try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
