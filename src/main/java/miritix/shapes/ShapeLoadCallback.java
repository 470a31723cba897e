/*
 * Handles the result of a shape category request for its owning ShapeFragment. It may clear the
 * old list, then appends the categories that contain shapes, notifies the adapter of the inserted
 * range and switches the not-found panel. Success and failure both end by stopping the refresh
 * spinner and hiding the progress bar.
 */
package miritix.shapes;

import android.view.View;
import android.widget.Toast;

import decoder.StringDecoder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.strings.EncodedStringTable;

public final class ShapeLoadCallback implements Callback {
    public final ShapeFragment owner;
    public final boolean showLoading;

    @Override
    public final void onResponse(Call request, Response response) {
        ShapeFragment fragment = this.owner;
        // With showLoading true the response replaces the list, and the removal is announced using
        // the count read before clear().
        if (this.showLoading && fragment.items != null) {
            ShapeCategoryAdapter adapter = fragment.adapter;
            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
            fragment.items.clear();
        }

        ShapeCategoryModel body = (ShapeCategoryModel) response.body();
        fragment.categoryModel = body;
        if (body != null) {
            // startIdx is the row count before appending. If the adapter reports 5 rows before and
            // 8 after, rows 5 to 7 are announced as inserted.
            int startIdx = fragment.items != null ? fragment.adapter.getItemCount() : 0;

            try {
                // A null alldata list makes the loop throw, which lands in the catch and shows the
                // not-found panel with a toast.
                List<ShapeCategoryModel.Alldata> items = fragment.categoryModel.getAlldata();
                // Categories without any shapes are skipped
                for (ShapeCategoryModel.Alldata item : items) {
                    if (item.getCatData() != null && !item.getCatData().isEmpty()) {
                        fragment.items.add(item);
                    }
                }
                ShapeCategoryAdapter adapter = fragment.adapter;
                adapter.notifyItemRangeInserted(startIdx, adapter.getItemCount() - startIdx);
                ShapeFragment.showNotFound(fragment, false);
            } catch (Exception e) {
                ShapeFragment.showNotFound(fragment, true);
                Toast.makeText(fragment.context, StringDecoder.decode(-3564349266020L, EncodedStringTable.encodedTableTwo), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null body, which Retrofit returns for a non-success HTTP status, also shows the
            // not-found panel.
            ShapeFragment.showNotFound(fragment, true);
        }

        fragment.swipeRefresh.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call request, Throwable error) {
        // The failed call is cancelled, then the screen switches to its not-found state.
        request.cancel();
        ShapeFragment fragment = this.owner;
        ShapeFragment.showNotFound(fragment, true);
        fragment.swipeRefresh.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
    }

    public ShapeLoadCallback(ShapeFragment owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }
}
