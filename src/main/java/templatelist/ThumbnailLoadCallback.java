package templatelist;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import imageload.LoadListener;
import loadtarget.LoadTarget;

/**
 * After a preview thumbnail loads, sizes the "more" overlay to match the image.
 */
public final class ThumbnailLoadCallback implements LoadListener {
    public final SubTemplateAdapter adapter;
    public final int position;
    public final SubTemplateViewHolder holder;

    public ThumbnailLoadCallback(SubTemplateAdapter subTemplateAdapter, int i, SubTemplateViewHolder subTemplateViewHolder) {
        this.adapter = subTemplateAdapter;
        this.position = i;
        this.holder = subTemplateViewHolder;
    }

    @Override
    public void onLoadCleared(LoadTarget loadTarget) {
    }

    @Override
    public void onResourceReady(Object obj, LoadTarget loadTarget) {
        Drawable drawable = (Drawable) obj;
        // the last cell of a truncated list shows the "more" overlay sized like the thumbnail
        if (this.adapter.templates.size() > 4 && this.position == this.adapter.templates.size() - 1) {
            SubTemplateViewHolder subTemplateViewHolder = this.holder;
            ViewGroup.LayoutParams layoutParams = subTemplateViewHolder.moreLayout.getLayoutParams();
            // Uses the drawable's intrinsic size, so the overlay follows the loaded image and not
            // the view.
            layoutParams.width = drawable.getIntrinsicWidth();
            layoutParams.height = drawable.getIntrinsicHeight();
            subTemplateViewHolder.moreLayout.setLayoutParams(layoutParams);
        }
    }
}
