package app.background.ui;

import android.view.View;
import android.widget.Toast;

import gkds.skd.miritix.backgrounds.BackgroundAdapter;
import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.backgrounds.BackgroundModel;

import app.strings.EncodedStringTable;

import stringcodec.StringDecoder;

import xe.h_2;
import xe.k_2;
import xe.t0_2;

/**
 * Retrofit callback for background fetches. Mode 0 updates the list only; other modes also switch
 * between the empty-state view and the list.
 */
public final class BackgroundFetchCallback implements k_2 {
    public final int mode;
    public final BackgroundByCategoryFragment fragment;
    public final boolean clearExisting;

    public BackgroundFetchCallback(BackgroundByCategoryFragment fragment, boolean clearExisting, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public final void d(h_2 call, Throwable throwable) {
        switch (mode) {
            case 0:
                // On failure the call is cancelled and the spinners stop. In mode 0 the existing
                // list stays visible.
                call.cancel();
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(8);
                return;
            default:
                call.cancel();
                fragment.noDataView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(8);
                return;
        }
    }

    @Override
    public final void a(h_2 call, t0_2 result) {
        String[] table = EncodedStringTable.encodedTableTwo;
        int mode = this.mode;
        BackgroundByCategoryFragment fragment = this.fragment;
        boolean clear = this.clearExisting;
        switch (mode) {
            case 0:
                boolean clear2 = clear;
                // When clearing, the adapter is told about the removal before the backing list is
                // emptied, so its count still matches the removed items.
                if (clear2 && fragment.backgrounds != null) {
                    BackgroundAdapter adapter = fragment.adapter;
                    adapter.g(adapter.a());
                    fragment.backgrounds.clear();
                }
                BackgroundModel model2 = (BackgroundModel) result.b;
                fragment.backgroundModel = model2;
                if (model2 != null) {
                    // The insert position is the old item count. For example, 20 existing items
                    // and 10 new ones notify a range starting at 20.
                    int start = (fragment.backgrounds != null) ? fragment.adapter.a() : 0;
                    try {
                        fragment.backgrounds.addAll(fragment.backgroundModel.getAlldata());
                        BackgroundAdapter adapter2 = fragment.adapter;
                        adapter2.f(start, adapter2.a());
                    } catch (Exception e) {
                        String message = StringDecoder.decode(-63950919780L, table);
                        Toast.makeText(fragment.context, message, 0).show();
                    }
                }
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(8);
                return;
            default:
                boolean clear3 = clear;
                if (clear3 && fragment.backgrounds != null) {
                    BackgroundAdapter adapter3 = fragment.adapter;
                    adapter3.g(adapter3.a());
                    fragment.backgrounds.clear();
                }
                BackgroundModel model = (BackgroundModel) result.b;
                fragment.backgroundModel = model;
                if (model != null) {
                    int start = (fragment.backgrounds != null) ? fragment.adapter.a() : 0;
                    try {
                        fragment.backgrounds.addAll(fragment.backgroundModel.getAlldata());
                        BackgroundAdapter adapter4 = fragment.adapter;
                        adapter4.f(start, adapter4.a());
                    } catch (Exception e) {
                        String message = StringDecoder.decode(-158440200292L, table);
                        Toast.makeText(fragment.context, message, 0).show();
                    }
                }
                // A successful response always shows the list, even if it came back empty.
                fragment.noDataView.setVisibility(8);
                fragment.recyclerView.setVisibility(0);
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.progressBar.setVisibility(8);
                return;
        }
    }
}
