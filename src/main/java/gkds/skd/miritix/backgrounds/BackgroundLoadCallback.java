/*
 * Handles the answer to a category request for BackgroundFragment. On success it optionally clears
 * the current rows, appends each category that has at least one background, and notifies the
 * adapter of only the inserted range. A null body, or an exception while appending, shows the
 * not-found layout instead. Success and failure both end by stopping the refresh spinner and
 * hiding the progress bar.
 */
package gkds.skd.miritix.backgrounds;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.strings.EncodedStringTable;

import decoder.StringDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BackgroundLoadCallback implements Callback {
    public final BackgroundFragment fragment;
    /**
     * Copied from the argument of loadCategories; true marks a reload.
     */
    public final boolean refreshing;

    public BackgroundLoadCallback(BackgroundFragment backgroundFragment, boolean z) {
        this.fragment = backgroundFragment;
        this.refreshing = z;
    }

    @Override
    public final void onResponse(Call requestContext, Response responseResult) {
        BackgroundFragment backgroundFragment = this.fragment;
        // A reload drops the categories shown so far before adding the new ones
        if (this.refreshing && backgroundFragment.categoryData != null) {
            int itemCount = backgroundFragment.categoryAdapter.getItemCount();
            // The removal is announced before the clear, using the count taken while the list
            // still holds the old rows.
            backgroundFragment.categoryAdapter.notifyItemRangeRemoved(0, itemCount);
            backgroundFragment.categoryData.clear();
        }
        // Retrofit gives a null body for unsuccessful HTTP codes, which leads to the not-found
        // branch below.
        backgroundFragment.categoryModel = (BackgroundCategoryModel) responseResult.body();
        if (backgroundFragment.categoryModel != null) {
            int startPosition;
            if (backgroundFragment.categoryData != null) {
                // Insertion start: 0 after a reload, otherwise the row count before appending, for
                // example 10.
                startPosition = backgroundFragment.categoryAdapter.getItemCount();
            } else {
                startPosition = 0;
            }
            try {
                for (BackgroundCategoryModel.Alldata alldata : backgroundFragment.categoryModel.getAlldata()) {
                    // Categories with a null or empty background list are skipped: with 10
                    // existing rows and 6 received, 2 of them empty, 4 rows are announced as
                    // inserted at position 10.
                    if (alldata.getBGModelData() != null && !alldata.getBGModelData().isEmpty()) {
                        backgroundFragment.categoryData.add(alldata);
                    }
                }
                backgroundFragment.categoryAdapter.notifyItemRangeInserted(startPosition, backgroundFragment.categoryAdapter.getItemCount() - startPosition);
                BackgroundFragment.setNotFoundVisibility(backgroundFragment, false);
            } catch (Exception e) {
                // Any exception while appending shows the not-found layout and a short toast.
                BackgroundFragment.setNotFoundVisibility(backgroundFragment, true);
                Toast.makeText(backgroundFragment.context, StringDecoder.decode(-991663855716L, EncodedStringTable.encodedTableTwo), Toast.LENGTH_SHORT).show();
            }
        } else {
            BackgroundFragment.setNotFoundVisibility(backgroundFragment, true);
        }
        backgroundFragment.refreshLayout.setRefreshing(false);
        backgroundFragment.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call requestContext, Throwable th) {
        BackgroundFragment backgroundFragment = this.fragment;
        Log.e(backgroundFragment.tag, StringDecoder.decode(-1086153136228L, EncodedStringTable.encodedTableTwo));
        // Cancels the call that failed before the screen is switched to its not-found state.
        requestContext.cancel();
        BackgroundFragment.setNotFoundVisibility(backgroundFragment, true);
        backgroundFragment.refreshLayout.setRefreshing(false);
        backgroundFragment.loadingBar.setVisibility(View.GONE);
    }
}
