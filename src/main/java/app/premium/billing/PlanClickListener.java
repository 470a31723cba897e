package app.premium.billing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import analytics.AnalyticsHelper;

import c.t_2;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.play_billing.m0_2;

import d4.j_2;
import d4.k_2;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import h9.m_2;

import java.util.ArrayList;

import tasks.PremiumCallback;

public final class PlanClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final LinearLayout planSelectedView;

    public PlanClickListener(PremiumActivity activity, LinearLayout planSelectedView) {
        this.activity = activity;
        this.planSelectedView = planSelectedView;
    }

    @Override
    public void onClick(View v) {
        PremiumCallback builder = new PremiumCallback(19, this);
        if (m0_2.v(activity, false, builder)) {

            AnalyticsHelper.logEvent("increase_premium_click");

            if (planSelectedView.isSelected()) {
                if ((activity.purchaseList != null) &&
                        (!activity.purchaseList.isEmpty())) {
                    j_2 paramReload = activity.purchaseList.get(activity.selectedPlan);
                    if ((activity.productList != null) && (!activity.productList.isEmpty())) {
                        b5_2 paramsBuilder = new b5_2((Object) null);
                        k_2 productDetails = activity.productList.get(0);
                        paramsBuilder.d = productDetails;
                        if (productDetails.a() != null) {
                            String token = productDetails.a().b;
                            if (token != null) {
                                paramsBuilder.g = token;
                            }
                        }
                        paramsBuilder.g = paramReload.a;
                        d4.d_2 mParams = paramsBuilder.e();
                        m_2 productDetailsParamsList = new m_2(mParams);
                        t_2 builder2 = new t_2();
                        d4.e_2 updateParams = new d4.e_2();
                        updateParams.a = 0;
                        updateParams.b = 0;
                        updateParams.c = true;
                        builder2.y = updateParams;
                        builder2.r = new ArrayList<>(productDetailsParamsList);
                        d4.f_2 params = builder2.d();
                        activity.billingClient.b(activity.activityInstance, params);
                    } else {
                        Toast.makeText(activity, " Something went wrong, try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Something went wrong, Try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                if ((activity.subscriptionList != null) &&
                        (!activity.subscriptionList.isEmpty())) {
                    if ((activity.subscriptionList != null) && (!activity.subscriptionList.isEmpty())) {
                        b5_2 paramsBuilder = new b5_2((Object) null);
                        k_2 productDetails = activity.subscriptionList.get(0);
                        paramsBuilder.d = productDetails;
                        if (productDetails.a() != null) {
                            String token = productDetails.a().b;
                            if (token != null) {
                                paramsBuilder.g = token;
                            }
                        }
                        d4.d_2 billingParams = paramsBuilder.e();
                        m_2 productDetailsParamsList = new m_2(billingParams);
                        t_2 builder2 = new t_2();
                        d4.e_2 updateParams = new d4.e_2();
                        updateParams.a = 0;
                        updateParams.b = 0;
                        updateParams.c = true;
                        builder2.y = updateParams;
                        builder2.r = new ArrayList<>(productDetailsParamsList);
                        d4.f_2 params = builder2.d();
                        activity.billingClient.b(activity.activityInstance, params);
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
