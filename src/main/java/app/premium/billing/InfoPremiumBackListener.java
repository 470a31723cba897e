/*
 * Forwards a click to InfoPremiumActivity.onBackPressed, so a view acts like the system back key
 * on that screen.
 */
package app.premium.billing;

import android.view.View;

import gkds.skd.brabelio.main.subscription.InfoPremiumActivity;

public final class InfoPremiumBackListener implements View.OnClickListener {
    public final InfoPremiumActivity activity;

    public InfoPremiumBackListener(InfoPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
