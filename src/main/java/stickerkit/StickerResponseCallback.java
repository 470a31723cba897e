/*
 * Retrofit callback for the sticker search fragment. It merges one response page into
 * fragment.stickers and keeps the RecyclerView in step with ranged change notifications. On both
 * success and failure it stops the swipe refresh and hides the progress view, so every request
 * path ends with the loading state cleared. The raw Callback type leaves the body untyped, so it
 * is cast to StickerModel.
 */
package stickerkit;

import android.view.View;
import android.widget.Toast;

import app.miritix.stickers.StickerModel;
import app.miritix.stickers.StickerSearchFragment;

import gkds.skd.brabelio.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the sticker search grid with one page of results; clearExisting means a refresh that
 * replaces the stickers already shown. Action 0 is a category page, any other value a search,
 * which also shows the grid on success and the no-data view on failure.
 */
public final class StickerResponseCallback implements Callback {
    public final int action;
    public final StickerSearchFragment fragment;
    public final boolean clearExisting;

    public StickerResponseCallback(StickerSearchFragment fragment, boolean clearExisting, int i) {
        this.action = i;
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public final void onResponse(Call call, Response result) {
        StickerSearchFragment fragment = this.fragment;
        // The adapter is told the old size before the list is cleared.
        if (this.clearExisting) {
            ArrayList<?> list = fragment.stickers;
            if (list != null) {
                fragment.adapter.notifyItemRangeRemoved(0, list.size());
                fragment.stickers.clear();
            }
        }
        // Stored on the fragment even when it is null, replacing the previous page's model.
        fragment.stickerModel2 = (StickerModel) result.body();
        // Retrofit also calls onResponse for error statuses, where the body is null; then nothing
        // is appended, but a search still shows the grid.
        if (fragment.stickerModel2 != null) {
            ArrayList<?> list = fragment.stickers;
            // Insertion starts after the items already present: with 20 shown and 10 arriving,
            // items 20 to 29 are announced.
            int start = list != null ? list.size() : 0;
            // Any failure while appending, such as a null getAlldata() result, only shows a toast.
            try {
                fragment.stickers.addAll(fragment.stickerModel2.getAlldata());
                fragment.adapter.notifyItemRangeInserted(start, fragment.stickers.size() - start);
            } catch (Exception e) {
                Toast.makeText(fragment.context, R.string.sheet_load_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // Category pages leave the grid and the no-data view as they were.
        if (this.action != 0) {
            fragment.noDataFound.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        fragment.swipeMain.setRefreshing(false);
        fragment.progressLoad.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        StickerSearchFragment fragment = this.fragment;
        call.cancel();
        if (this.action != 0) {
            fragment.noDataFound.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
        fragment.swipeMain.setRefreshing(false);
        fragment.progressLoad.setVisibility(View.GONE);
    }
}
