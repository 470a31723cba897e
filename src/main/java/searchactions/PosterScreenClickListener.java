package searchactions;

import android.view.View;

import gkds.skd.brabelio.search.activities.SearchPosterMainActivity;

/**
 * Buttons of the search results screen: 1 retries the load, any other action goes back.
 */
public final class PosterScreenClickListener implements View.OnClickListener {
    public final SearchPosterMainActivity activity;
    public final int action;

    public PosterScreenClickListener(SearchPosterMainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                this.activity.loadData(false);
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
