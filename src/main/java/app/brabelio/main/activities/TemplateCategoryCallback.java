/*
 * Connects the category list's pull-to-refresh gesture to TemplateByCategoryActivity.
 */
package app.brabelio.main.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import templatelist.TemplateListener;

/**
 * Pull-to-refresh: resets to page 1 so loadData(true) starts the list from the first page.
 */
public final class TemplateCategoryCallback implements TemplateListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The activity whose page counter and loader this callback drives.
     */
    public final TemplateByCategoryActivity activity;

    public TemplateCategoryCallback(TemplateByCategoryActivity templateByCategoryActivity) {
        this.activity = templateByCategoryActivity;
    }

    @Override
    public final void onRefresh() {
        TemplateByCategoryActivity templateByCategoryActivity = this.activity;
        // The reset has to come before the call so loadData reads page 1 rather than the last page
        // reached.
        templateByCategoryActivity.page = 1;
        templateByCategoryActivity.loadData(true);
    }
}
