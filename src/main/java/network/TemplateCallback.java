/*
 * Applies one page of home categories to MainCategoryActivity's list, adapter and panels. Both
 * outcomes first stop every loader. A usable body then updates the list and isScrolling, and which
 * panel shows is decided from what the list holds afterwards.
 */
package network;

import android.view.View;

import app.brabelio.main.activities.MainCategoryActivity;
import brabelio.main.models.CategoryTemplateModel;
import gkds.skd.brabelio.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of one page of home categories (kind 2). A refresh replaces the list, other loads append
 * to it; an empty or failed answer shows the not-found panel, a failed request the no-internet
 * panel.
 */
public final class TemplateCallback implements Callback<CategoryTemplateModel> {
    public final MainCategoryActivity activity;
    public final boolean refresh;
    public final int kind;

    public TemplateCallback(MainCategoryActivity activity, boolean refresh, int kind) {
        this.activity = activity;
        this.refresh = refresh;
        this.kind = kind;
    }

    /**
     * Stops every loader: the refresh spinner, the shimmer and the next-page spinner.
     */
    public final void stopLoading() {
        MainCategoryActivity activity = this.activity;
        activity.swipeRefresh.setRefreshing(false);
        activity.shimmerView.stopShimmer();
        activity.shimmerView.setVisibility(View.GONE);
        activity.findViewById(R.id.progress_load).setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<CategoryTemplateModel> call, Response<CategoryTemplateModel> response) {
        MainCategoryActivity activity = this.activity;
        stopLoading();
        CategoryTemplateModel body = response.body();
        // A null body or a null data list leaves the current list untouched, so earlier pages stay
        // on screen.
        if (body != null && body.getAlldata() != null) {
            activity.categoryTemplateModel = body;
            // isScrolling is reset only when the body is usable.
            activity.isScrolling = false;
            if (this.refresh) {
                // The list is cleared only on refresh and only after the body is known to be
                // usable, so a failed refresh keeps the old items.
                activity.templateList.clear();
            }
            activity.templateList.addAll(body.getAlldata());
            activity.adapter.notifyDataSetChanged();
        }
        // This is checked after the merge, so an empty page that follows earlier pages changes
        // nothing, while a list with no items at all shows the not-found panel.
        if (activity.templateList.isEmpty()) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.notFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(Call<CategoryTemplateModel> call, Throwable t) {
        MainCategoryActivity activity = this.activity;
        stopLoading();
        activity.recyclerView.setVisibility(View.GONE);
        // The not-found panel is hidden so that only the no-internet panel shows, whatever the
        // list held.
        activity.notFoundLayout.setVisibility(View.GONE);
        activity.noInternetLayout.setVisibility(View.VISIBLE);
    }
}
