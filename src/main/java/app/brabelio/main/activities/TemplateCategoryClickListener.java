package app.brabelio.main.activities;

import android.view.View;

import com.google.android.gms.internal.ads.xp1;

/**
 * Click handler for the category screen: action 1 reloads templates without resetting the page,
 * and any other action goes back.
 */
public final class TemplateCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final TemplateByCategoryActivity activity;

    public TemplateCategoryClickListener(TemplateByCategoryActivity templateByCategoryActivity, int i) {
        this.action = i;
        this.activity = templateByCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TemplateByCategoryActivity templateByCategoryActivity = this.activity;
        switch (i) {
            case 0: {
                xp1 adHelper = TemplateByCategoryActivity.adHelper;
                templateByCategoryActivity.onBackPressed();
                return;
            }
            case 1: {
                xp1 adHelper = TemplateByCategoryActivity.adHelper;
                templateByCategoryActivity.loadTemplates(false);
                return;
            }
            default: {
                xp1 adHelper = TemplateByCategoryActivity.adHelper;
                templateByCategoryActivity.onBackPressed();
                return;
            }
        }
    }
}
