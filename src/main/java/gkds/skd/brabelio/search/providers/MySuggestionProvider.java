/*
 * A recent-search suggestions content provider set up with its own class name as authority.
 */
package gkds.skd.brabelio.search.providers;

import android.content.SearchRecentSuggestionsProvider;

public class MySuggestionProvider extends SearchRecentSuggestionsProvider {

    public MySuggestionProvider() {
        // Mode 1 equals DATABASE_MODE_QUERIES, so only the query text is saved.
        setupSuggestions("gkds.skd.brabelio.search.providers.MySuggestionProvider", 1);
    }
}
