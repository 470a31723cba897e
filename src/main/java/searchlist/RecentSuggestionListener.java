package searchlist;

/**
 * Marker type of the suggestion list's host (MixedAdapter.host): the search screen's
 * RecentSuggestionCallback, which the row listeners read back.
 */
public interface RecentSuggestionListener {
}
