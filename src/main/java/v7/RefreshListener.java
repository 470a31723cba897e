/*
 * Bridges a SwipeRefreshLayout pull to the picker fragment that owns it. The fragment is held as a
 * plain Object and cast according to kind.
 */
package v7;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gkds.skd.miritix.backgrounds.BackgroundFragment;

/**
 * Pull-to-refresh of a picker sheet; kind picks the sheet. 9: the background sheet, which loads
 * its categories again from the first page, replacing the shown rows.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object fragment;

    public RefreshListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Every kind reaches the default branch, so fragment must be a BackgroundFragment.
        switch (this.kind) {
            default: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) this.fragment;
                // Resetting the page before loadCategories makes the reload request the first page
                // again.
                backgroundFragment.currentPage = 1;
                backgroundFragment.loadCategories(true);
                return;
            }
        }
    }
}
