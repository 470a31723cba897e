/*
 * Receives the reply to a background-list request and updates the owning category fragment's list
 * and loading views. The mode set at construction picks one of two paths. Mode 0 only stops the
 * refresh spinner and progress bar. Any other mode also shows the list on a response and the
 * no-data placeholder on a failure. When clearExisting is set, the current items are removed
 * before the new page is appended, as for a reload from the first page rather than loading more.
 */
package app.background.ui;

import android.view.View;
import android.widget.Toast;

import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.backgrounds.BackgroundModel;

import app.strings.EncodedStringTable;

import decoder.StringDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BackgroundFetchCallback implements Callback {
    /**
     * Selects the path: 0 leaves the list and placeholder visibility alone, and any other value
     * also switches between them.
     */
    public final int mode;
    public final BackgroundByCategoryFragment fragment;
    /**
     * When true, the items already shown are dropped before the reply's items are added.
     */
    public final boolean clearExisting;

    public BackgroundFetchCallback(BackgroundByCategoryFragment fragment, boolean clearExisting, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (mode) {
            case 0:
                call.cancel();
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            default:
                // Outside mode 0 a failure shows the empty placeholder in place of the list, so no
                // stale list stays on screen.
                call.cancel();
                fragment.noDataView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response result) {
        String[] table = EncodedStringTable.encodedTableTwo;
        int mode = this.mode;
        BackgroundByCategoryFragment fragment = this.fragment;
        boolean clear = this.clearExisting;
        switch (mode) {
            case 0:
                // The removal is reported using the adapter's count taken before the backing list
                // is cleared, so the removed range covers every item that was shown.
                if (clear && fragment.backgrounds != null) {
                    fragment.adapter.notifyItemRangeRemoved(0, fragment.adapter.getItemCount());
                    fragment.backgrounds.clear();
                }
                BackgroundModel model2 = (BackgroundModel) result.body();
                // The reply model is stored on the fragment even when the body is null.
                fragment.backgroundModel = model2;
                if (model2 != null) {
                    // The insert position is the item count before appending. For example, 20
                    // shown items and a 10-item page give start 20 and an inserted range of 30 -
                    // 20 = 10.
                    int start = (fragment.backgrounds != null) ? fragment.adapter.getItemCount() : 0;
                    try {
                        fragment.backgrounds.addAll(fragment.backgroundModel.getAlldata());
                        fragment.adapter.notifyItemRangeInserted(start, fragment.adapter.getItemCount() - start);
                    } catch (Exception e) {
                        String message = StringDecoder.decode(-63950919780L, table);
                        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
                    }
                }
                // The spinners are reset whether or not the body held usable data.
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            default:
                if (clear && fragment.backgrounds != null) {
                    fragment.adapter.notifyItemRangeRemoved(0, fragment.adapter.getItemCount());
                    fragment.backgrounds.clear();
                }
                BackgroundModel model = (BackgroundModel) result.body();
                fragment.backgroundModel = model;
                if (model != null) {
                    int start = (fragment.backgrounds != null) ? fragment.adapter.getItemCount() : 0;
                    try {
                        fragment.backgrounds.addAll(fragment.backgroundModel.getAlldata());
                        fragment.adapter.notifyItemRangeInserted(start, fragment.adapter.getItemCount() - start);
                    } catch (Exception e) {
                        String message = StringDecoder.decode(-158440200292L, table);
                        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
                    }
                }
                // In this mode the list is made visible on any response, including one with a null
                // body.
                fragment.noDataView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
