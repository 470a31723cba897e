package fonts;

import android.view.View;
import android.widget.Toast;

import gkds.skd.brabelio.R;
import gkds.skd.miritix.fontfamily.FontFamilyModel;
import gkds.skd.miritix.fontfamily.FontSearchFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the font search sheet. Mode 0 (category) updates the list only; other modes
 * (search) also switch between the empty-state view and the list.
 */
public final class ResponseCallback implements Callback {
    public final FontSearchFragment fragment;
    public final boolean clearExisting;
    public final int mode;

    public ResponseCallback(FontSearchFragment fragment, boolean clearExisting, int mode) {
        this.fragment = fragment;
        this.clearExisting = clearExisting;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Call call, Response result) {
        FontSearchFragment fragment = this.fragment;
        // The adapter is told about the removal before the backing list is emptied, so its count
        // still matches the removed items.
        if (this.clearExisting && fragment.items != null) {
            fragment.adapter.notifyItemRangeRemoved(0, fragment.adapter.getItemCount());
            fragment.items.clear();
        }
        fragment.fontModel = (FontFamilyModel) result.body();
        if (fragment.fontModel != null) {
            int start = (fragment.items != null) ? fragment.adapter.getItemCount() : 0;
            try {
                fragment.items.addAll(fragment.fontModel.getAlldata());
                fragment.adapter.notifyItemRangeInserted(start, fragment.adapter.getItemCount() - start);
            } catch (Exception e) {
                Toast.makeText(fragment.context, R.string.sheet_load_failed, Toast.LENGTH_SHORT).show();
            }
        }
        if (this.mode != 0) {
            // A successful search always shows the list, even if it came back empty.
            fragment.noDataView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        fragment.swipeRefresh.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        FontSearchFragment fragment = this.fragment;
        call.cancel();
        if (this.mode != 0) {
            fragment.noDataView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
        fragment.swipeRefresh.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
