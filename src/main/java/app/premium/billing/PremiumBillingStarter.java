package app.premium.billing;

import android.view.View;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

import tasks.PremiumCallback;

import org.joda.time.format.q_2;

public final class PremiumBillingStarter implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumBillingStarter(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PremiumActivity bundle = activity;
        PremiumActivity activityInstance = bundle.activityInstance;
        PremiumCallback builder = new PremiumCallback(18, bundle);
        if (activityInstance == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        d4.b_2 helper = new d4.b_2(activityInstance, builder);
        bundle.billingClient = helper;
        helper.e(new q_2(bundle, bundle.billingClient));
    }
}
