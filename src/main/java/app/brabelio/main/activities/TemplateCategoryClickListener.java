/*
 * Routes clicks on TemplateByCategoryActivity's views by an action code fixed at construction: 1
 * calls loadData(false), and any other value goes back.
 */
package app.brabelio.main.activities;

import android.view.View;

import retrofit2.Retrofit;

public final class TemplateCategoryClickListener implements View.OnClickListener {
    /**
     * 0 and every value other than 1 trigger onBackPressed; only 1 loads data.
     */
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
                Retrofit apiClient = TemplateByCategoryActivity.apiClient;
                // Both back cases behave the same, so an unknown code also closes the screen.
                templateByCategoryActivity.onBackPressed();
                return;
            }
            case 1: {
                Retrofit apiClient = TemplateByCategoryActivity.apiClient;
                // Passes false, unlike the pull-to-refresh path, which resets page to 1 and passes
                // true.
                templateByCategoryActivity.loadData(false);
                return;
            }
            default: {
                Retrofit apiClient = TemplateByCategoryActivity.apiClient;
                templateByCategoryActivity.onBackPressed();
                return;
            }
        }
    }
}
