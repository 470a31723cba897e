package app.brabelio.main.activities;

import templatelist.TemplateListener;
import adevents.AdCallback;

/**
 * After an ad, resets to page 1 so loadTemplates(true) starts the list from the first page.
 */
public final class TemplateCategoryCallback implements TemplateListener, AdCallback {
    public final TemplateByCategoryActivity activity;

    public TemplateCategoryCallback(TemplateByCategoryActivity templateByCategoryActivity) {
        this.activity = templateByCategoryActivity;
    }

    @Override
    public final void reloadAfterAd() {
        TemplateByCategoryActivity templateByCategoryActivity = this.activity;
        templateByCategoryActivity.page = 1;
        templateByCategoryActivity.loadTemplates(true);
    }
}
