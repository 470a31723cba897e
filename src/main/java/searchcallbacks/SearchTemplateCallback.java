package searchcallbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gkds.skd.brabelio.search.activities.SearchPosterMainActivity;

/**
 * Listener of the search results: ActionClickListener reads activity when a result is tapped,
 * and pull-to-refresh reloads the results from the first page.
 */
public final class SearchTemplateCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchPosterMainActivity activity;

    public SearchTemplateCallback(SearchPosterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        SearchPosterMainActivity activity = this.activity;
        activity.page = 1;
        activity.loadData(true);
    }
}
