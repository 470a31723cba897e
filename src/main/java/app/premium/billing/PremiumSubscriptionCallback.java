/*
 * Turns the subscription product's details into the offer list and monthly price the paywall
 * shows, and grants premium once an acknowledgement succeeds. The details response refills
 * productList and purchaseList, finds the offer tagged monthly, stores its index in selectedPlan
 * for PlanClickListener, and posts its price to the UI thread. A successful acknowledgement sets
 * premium in both the session manager and BaseApplication, then opens the info screen.
 */
package app.premium.billing;

import android.util.Log;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import premium.PremiumAction;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The paywall's subscription callbacks: the monthly plan's details, the acknowledgement of a
 * purchase, and the retry of the connectivity check (which starts billing again).
 */
public final class PremiumSubscriptionCallback implements ProductDetailsResponseListener, AcknowledgePurchaseResponseListener, PremiumAction {
    public final PremiumActivity activity;
    public PremiumSubscriptionCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProceed() {
        activity.initBillingClient();
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        activity.productList.clear();
        activity.purchaseList.clear();
        activity.productList.addAll(list);
        // Each product replaces purchaseList with its own offers, so only the last product's
        // offers remain. The assignment can leave purchaseList null, which the next check handles.
        for (int o = 0; o < list.size(); o++) {
            activity.purchaseList = list.get(o).getSubscriptionOfferDetails();
        }
        if (activity.purchaseList != null && !activity.purchaseList.isEmpty()) {
            for (int j = 0; j < activity.purchaseList.size(); j++) {
                // Each tag is appended with a trailing space, so [monthly] gives "monthly " and
                // [monthly, trial] gives "monthly trial ".
                ArrayList<String> tagList = new ArrayList<>(activity.purchaseList.get(j).getOfferTags());

                StringBuilder string = new StringBuilder();
                for (int i = 0; i < tagList.size(); i++) {
                    string.append(tagList.get(i)).append(" ");
                }
                // Capitalises the first character for display, so "monthly " becomes "Monthly ".
                // An offer with no tags gives an empty tag line.
                String tagLine = string.length() > 0
                        ? String.valueOf(string.charAt(0)).toUpperCase() + string.substring(1, string.length())
                        : "";
                // The shown price is the first pricing phase; phases run in time order, so an
                // offer that starts with a trial shows the trial phase.
                String one = activity.purchaseList.get(j).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                try {
                    StringBuilder currencyBuilder = new StringBuilder();
                    StringBuilder currencySymbolBuilder = new StringBuilder();
                    // Uses the same split as the one-time price, so "₹99.00" gives "99.00" and
                    // "₹".
                    for (int y = 0; y < one.length(); y++) {
                        if (Character.isDigit(one.charAt(y)) || one.charAt(y) == '.' || one.charAt(y) == ',') {
                            currencyBuilder.append(one.charAt(y));
                        } else {
                            currencySymbolBuilder.append(one.charAt(y));
                        }
                    }
                    String currency = currencyBuilder.toString();
                    String currencySymbol = currencySymbolBuilder.toString();
                    Log.e("suscription", " currency ::: " + currency);
                    Log.e("suscription", " currencySymbol ::: " + currencySymbol);
                    DecimalFormat format = new DecimalFormat("#,##,###.##");
                    // Only an offer whose tags are exactly monthly, ignoring case and the trailing
                    // space, is selected and shown; "monthly trial" does not match. If several
                    // offers match, the last one wins.
                    if (string.toString().trim().equalsIgnoreCase("monthly")) {
                        activity.selectedPlan = j;
                        Log.e("suscription", " monthlyPos ::: " + activity.selectedPlan);
                        activity.runOnUiThread(new PlanPriceRunnable
                                (this, currency, tagLine, currencySymbol, format, 5));
                    }

                } catch (Exception e) {
                    Log.e("suscription", " error  ::: " + e.getMessage());
                    // On failure, the monthly offer is shown through PriceErrorRunnable with its
                    // tag line and the unsplit price string.
                    if (string.toString().trim().equalsIgnoreCase("monthly")) {
                        activity.runOnUiThread(new PriceErrorRunnable
                                (this, tagLine, one, 24));
                    }
                }
            }
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only code 0 grants premium; a failed acknowledgement changes nothing.
        if (billingResult.getResponseCode() == 0) {
            activity.sessionManager.setPremium(true);
            BaseApplication.isPremium = true;
            // Both flags are set before the info screen opens, so code there that reads either one
            // already sees premium.
            PremiumActivity.startInfoActivity(activity, "Subs");
        }
    }

    @Override
    public void onCancel() {
    }
}
