package searchcallbacks;

import gkds.skd.brabelio.search.activities.SearchActivity;
import searchlist.RecentSuggestionListener;

/**
 * Host of the search screen's suggestion rows: ActionClickListener opens a row and
 * ItemClickListener deletes one, both through activity.
 */
public final class RecentSuggestionCallback implements RecentSuggestionListener {
    public final SearchActivity activity;

    public RecentSuggestionCallback(SearchActivity activity) {
        this.activity = activity;
    }
}
