/*
 * Forwards a click to PremiumActivity.onBackPressed, so a view on the paywall behaves like the
 * system back key.
 */
package app.premium.billing;

import android.view.View;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

public final class PremiumBackListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumBackListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
