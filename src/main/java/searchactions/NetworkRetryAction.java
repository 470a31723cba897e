package searchactions;

import gkds.skd.brabelio.search.activities.SearchPosterMainActivity;
import premium.PremiumAction;

/**
 * Retry of the search results' connectivity check: once online, the load runs again with the
 * same refresh flag.
 */
public final class NetworkRetryAction implements PremiumAction {
    public final SearchPosterMainActivity activity;
    public final boolean refresh;

    public NetworkRetryAction(SearchPosterMainActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onProceed() {
        this.activity.loadData(this.refresh);
    }

    @Override
    public final void onCancel() {
    }
}
