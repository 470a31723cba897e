/*
 * Acts as a Retrofit callback that merges a page of ShapeModel results into the search fragment's
 * shapeList and adapter, then stops the refresh spinner and hides the progress bar. When
 * clearExisting is set, the old rows are removed first, so the page replaces the list; otherwise
 * the page is appended. Action 0 only updates the list and the indicators. Every other action also
 * toggles the no-data view and the recycler view, showing the list on a response and the no-data
 * view on a failure.
 */
package app.shapes.ui;

import android.view.View;
import android.widget.Toast;

import app.strings.EncodedStringTable;
import decoder.StringDecoder;
import miritix.shapes.ShapeModel;
import miritix.shapes.ShapeSearchFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShapeLoadCallback implements Callback {
    /**
     * With 0, noDataView and recyclerView visibility are left untouched; any other value switches
     * them on both response and failure.
     */
    public final int action;
    public final ShapeSearchFragment fragment;
    /**
     * When true, existing rows are removed before the response body is added, so the result
     * replaces the list rather than extending it.
     */
    public final boolean clearExisting;

    public ShapeLoadCallback(ShapeSearchFragment fragment, boolean clearExisting, int i) {
        this.action = i;
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public final void onResponse(Call call, Response result) {
        String[] table = EncodedStringTable.encodedTableTwo;
        int i = this.action;
        ShapeSearchFragment fragment = this.fragment;
        boolean clearExisting = this.clearExisting;
        switch (i) {
            case 0:
                // notifyItemRangeRemoved gets the size taken before the list is cleared, so that
                // call must stay ahead of clear().
                if (clearExisting) {
                    ArrayList<?> list = fragment.shapeList;
                    if (list != null) {
                        fragment.adapter.notifyItemRangeRemoved(0, list.size());
                        fragment.shapeList.clear();
                    }
                }
                // The fragment keeps the latest body even when it is null. A null body, as
                // Retrofit gives for an error status, adds nothing, so with clearExisting the list
                // ends up empty.
                fragment.shapeModel = (ShapeModel) result.body();
                if (fragment.shapeModel != null) {
                    ArrayList<?> list = fragment.shapeList;
                    // start is the size before appending. notifyItemRangeInserted receives it
                    // together with the number of items appended.
                    int start = list != null ? list.size() : 0;
                    try {
                        fragment.shapeList.addAll(fragment.shapeModel.getAlldata());
                        // With 20 rows already shown and a page of 10, start is 20 and the adapter
                        // is told that 10 rows were inserted at position 20.
                        fragment.adapter.notifyItemRangeInserted(start, fragment.shapeList.size() - start);
                    } catch (Exception e) {
                        Toast.makeText(fragment.context, StringDecoder.decode(-2679586003044L, table), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs on every response, whatever the body held, so the loading indicators are
                // always turned off once a reply arrives.
                fragment.refreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            default:
                if (clearExisting) {
                    ArrayList<?> list = fragment.shapeList;
                    if (list != null) {
                        fragment.adapter.notifyItemRangeRemoved(0, list.size());
                        fragment.shapeList.clear();
                    }
                }
                // Uses the same replace-or-append merge as action 0; only the toast text key and
                // the visibility switches below differ.
                fragment.shapeModel = (ShapeModel) result.body();
                if (fragment.shapeModel != null) {
                    ArrayList<?> list = fragment.shapeList;
                    int start = list != null ? list.size() : 0;
                    try {
                        fragment.shapeList.addAll(fragment.shapeModel.getAlldata());
                        fragment.adapter.notifyItemRangeInserted(start, fragment.shapeList.size() - start);
                    } catch (Exception e) {
                        Toast.makeText(fragment.context, StringDecoder.decode(-2774075283556L, table), Toast.LENGTH_SHORT).show();
                    }
                }
                // Any response, even one with a null body, hides the no-data view and shows the
                // list.
                fragment.noDataView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int i = this.action;
        ShapeSearchFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Cancels the failed call and then only resets the indicators; existing rows stay,
                // because nothing is cleared on failure.
                call.cancel();
                fragment.refreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            default:
                call.cancel();
                // A failure swaps the list for the no-data view even when rows from earlier pages
                // are already loaded.
                fragment.noDataView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.refreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
