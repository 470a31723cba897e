package app.premium.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.r_2;

import d4.l_2;
import d4.m_2;
import d4.n_2;
import d4.o_2;
import d4.p_2;
import d4.u_2;
import d4.v_2;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import w2.t_2;

public final class PremiumBillingListener implements d4.c_2, n_2, l_2, m_2 {
    public final PremiumActivity activity;
    public PremiumBillingListener(PremiumActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(ArrayList arrayList) {
        activity.subscriptionList.clear();
        if (!arrayList.isEmpty()) {
            activity.subscriptionList.addAll(arrayList);
            String one = activity.subscriptionList.get(0).a().a;
            Log.e("suscription", " one time pri ::: " + one);
            try {
                StringBuilder currencyBuilder = new StringBuilder();
                StringBuilder currencySymbolBuilder = new StringBuilder();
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
                activity.runOnUiThread(new n.PriceFormatRunnable
                        (this, currency, currencySymbol, format, 16));
            } catch (Exception e) {
                Log.e("suscription", " error  ::: " + e.getMessage());
                activity.runOnUiThread(new DispatchRunnable(this, 0, one));
            }
        }
    }
    @Override
    public void b(d4.g_2 paramBillingResult) {
        Log.e("pro", " onBillingSetupFinished ");
        if (paramBillingResult.b == 0) {
            z9.c_2 builder = new z9.c_2();
            w2.c_2 createdParams = new w2.c_2();
            createdParams.a = "poster_sub";
            createdParams.d = "subs";
            o_2 finalParams = createdParams.b();
            builder.x(new h9.m_2(finalParams));
            p_2 queryParamsParams = new p_2(builder);
            activity.billingClient.c(queryParamsParams, new PremiumSubscriptionCallback(activity));

            z9.c_2 productQueryBuilder = new z9.c_2();
            createdParams = new w2.c_2();
            createdParams.a = "poster_lifetime";
            createdParams.d = "inapp";
            o_2 productParams = createdParams.b();
            productQueryBuilder.x(new h9.m_2(productParams));
            queryParamsParams = new p_2(productQueryBuilder);
            activity.billingClient.c(queryParamsParams, new PremiumBillingListener(activity));
        }
    }

    @Override
    public void d(d4.g_2 billingResult, List list) {
        int responseCode = billingResult.b;
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                if (purchase.c.optInt("purchaseState", 1) != 4 && !purchase.c.optBoolean("acknowledged", true)) {
                    activity.consumePurchase(purchase);
                }
            }
        } else {
            if (responseCode == 1) {
                Log.e("pro", " user cancelling the purchase flow ");
            } else {

                Log.e("pro", " other error ");

            }
        }
    }

    // Closes the billing connection and releases its service binding and executor.
    @Override
    public void f() {
        d4.b_2 billingHelper = activity.billingClient;
        v_2 stub = billingHelper.f;
        p2_2 event = u_2.c(12);
        ((t_2) stub).Q(event);
        try {
            if (billingHelper.d != null) {
                billingHelper.d.a();
            }
            if (billingHelper.h != null) {
                d4.t_2 connectivity = billingHelper.h;
                synchronized (connectivity.a) {
                    connectivity.g = null;
                    connectivity.d = true;
                }
            }
            if (billingHelper.h != null && billingHelper.g != null) {
                r_2.d("BillingClient", "Unbinding from service.");
                billingHelper.e.unbindService(billingHelper.h);
                billingHelper.h = null;
            }
            billingHelper.g = null;
            ExecutorService executorService = billingHelper.u;
            if (executorService != null) {
                executorService.shutdownNow();
                billingHelper.u = null;
            }
        } catch (Exception e) {
            r_2.f("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            billingHelper.a = 3;
        }
    }

    @Override
    public void h(d4.g_2 arg2, List list) {
        if (arg2.b == 0) {
            for (Purchase purchase : (List<Purchase>) list) {
                if (purchase.c.optInt("purchaseState", 1) != 4 && !purchase.c.optBoolean("acknowledged", true)) {
                    activity.consumePurchase(purchase);
                }
            }
        }
    }
}
