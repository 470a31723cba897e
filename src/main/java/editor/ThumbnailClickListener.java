package editor;

import android.graphics.Bitmap;
import android.view.View;

import app.wrapper.EditorCallback;

import filtermodel.FilterItem;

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
        // The selection and rebind happen even when no editor callback is attached.
        final FilterAdapter st = this.adapter;
        final EditorCallback state = st.state;
        if (state != null) {
            final BitmapFilterChain filter = this.item.filter;
            // A fresh mutable copy of the background goes into bitmaps[0]. The filter is then
            // applied to the unfiltered image, not to the previous preview.
            PosterEditActivity.resetSeekBars((PosterEditActivity) state.activity);
            ((Bitmap[])state.bitmaps)[0] = ((PosterEditActivity) state.activity).backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
            ((PosterEditActivity) state.activity).previewImage.setImageBitmap(filter.apply(((Bitmap[]) state.bitmaps)[0]));
        }
        st.selectedPosition = this.position;
        st.notifyDataSetChanged();
    }
}
