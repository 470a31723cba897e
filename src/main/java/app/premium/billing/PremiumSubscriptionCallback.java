package app.premium.billing;

import android.util.Log;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import callbacks.PremiumAction;

import d4.k_2;
import d4.l_2;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import r0.PlanPriceRunnable;

public final class PremiumSubscriptionCallback implements l_2, PremiumAction {
    public final PremiumActivity activity;
    public PremiumSubscriptionCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void reloadSubscriptions() {
        activity.initBillingClient();
    }

    @Override
    public final void a(ArrayList list) {
        activity.productList.clear();
        activity.purchaseList.clear();
        activity.productList.addAll(list);
        for (int o = 0; o < list.size(); o++) {
            activity.purchaseList = ((k_2) list.get(o)).h;
        }
        if (activity.purchaseList != null && !activity.purchaseList.isEmpty()) {
            for (int j = 0; j < activity.purchaseList.size(); j++) {
                ArrayList<String> tagList = new ArrayList<>(activity.purchaseList.get(j).c);

                StringBuilder string = new StringBuilder();
                for (int i = 0; i < tagList.size(); i++) {
                    string.append(tagList.get(i)).append(" ");
                }
                String tagLine = string.length() > 0
                        ? String.valueOf(string.charAt(0)).toUpperCase() + string.substring(1, string.length())
                        : "";
                String one = activity.purchaseList.get(j).b.d.get(0).a;
                try {
                    StringBuilder currencyBuilder = new StringBuilder();
                    StringBuilder currencySymbolBuilder = new StringBuilder();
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
                    if (string.toString().trim().equalsIgnoreCase("monthly")) {
                        activity.selectedPlan = j;
                        Log.e("suscription", " monthlyPos ::: " + activity.selectedPlan);
                        activity.runOnUiThread(new PlanPriceRunnable
                                (this, currency, tagLine, currencySymbol, format, 5));
                    }

                } catch (Exception e) {
                    Log.e("suscription", " error  ::: " + e.getMessage());
                    if (string.toString().trim().equalsIgnoreCase("monthly")) {
                        activity.runOnUiThread(new o0.PriceErrorRunnable
                                (this, tagLine, one, 24));
                    }
                }
            }
        }
    }

    public final void onBillingSetupSuccess(d4.g_2 billingResult) {
        if (billingResult.b == 0) {
            activity.prefs.setPremium(true);
            BaseApplication.isPremium = true;
            PremiumActivity.startInfoActivity(activity, "Subs");
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
