/*
 * Applies the tapped filter to the poster preview and marks its thumbnail as selected. When the
 * adapter's EditorCallback is set, it resets the activity's seek bars, copies the background into
 * bitmaps[0] and shows that copy run through the item's filter chain. Selection and rebinding
 * happen even without a callback.
 */
package editor;

import android.graphics.Bitmap;
import android.view.View;


import filters.FilterItem;

import app.bitmap.BitmapFilterChain;

import gkds.skd.miritix.activities.PosterEditActivity;

public final class ThumbnailClickListener implements View.OnClickListener
{
    public final FilterItem item;
    public final FilterAdapter adapter;
    public final int position;

    public ThumbnailClickListener(final FilterAdapter adapter, final FilterItem item, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final FilterAdapter st = this.adapter;
        final EditorCallback state = st.state;
        if (state != null) {
            final BitmapFilterChain filter = this.item.bitmapChain;
            PosterEditActivity.resetSeekBars((PosterEditActivity) state.activity);
            // Working on a fresh mutable copy keeps backgroundBitmap itself out of the filter.
            state.bitmaps[0] = ((PosterEditActivity) state.activity).backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The "Normal" row has no chain and shows the background unfiltered.
            ((PosterEditActivity) state.activity).previewImage.setImageBitmap(filter == null ? state.bitmaps[0] : filter.apply(state.bitmaps[0]));
        }
        st.selectedPosition = this.position;
        st.notifyDataSetChanged();
    }
}
