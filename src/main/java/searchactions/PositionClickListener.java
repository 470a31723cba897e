package searchactions;

import android.view.View;

import gkds.skd.brabelio.search.activities.SearchActivity;

/**
 * Buttons of the search screen; position picks the action: 0 back, 1 search, 2 clear the search
 * history, 3 search (the "search" row under the box).
 */
public final class PositionClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int position;

    public PositionClickListener(SearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        switch (this.position) {
            case 0:
                activity.onBackPressed();
                return;
            case 2:
                activity.recentSuggestions.clearHistory();
                activity.loadRecentSearches();
                return;
            default:
                activity.launchSearch();
                return;
        }
    }
}
