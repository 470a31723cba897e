/*
 * Glide listener for SubTemplateAdapter thumbnails. When an image loads in the last cell of a list
 * longer than four, it resizes that cell's "more" overlay to the image's intrinsic size. It holds
 * the adapter, the bound position and the holder from bind time.
 */
package templatelist;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadCallback implements RequestListener<Drawable> {
    public final SubTemplateAdapter adapter;
    public final int position;
    public final SubTemplateViewHolder holder;

    public ThumbnailLoadCallback(SubTemplateAdapter subTemplateAdapter, int i, SubTemplateViewHolder subTemplateViewHolder) {
        this.adapter = subTemplateAdapter;
        this.position = i;
        this.holder = subTemplateViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure itself, as if no listener were set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // the last cell of a truncated list shows the "more" overlay sized like the thumbnail
        if (this.adapter.templates.size() > 4 && this.position == this.adapter.templates.size() - 1) {
            SubTemplateViewHolder subTemplateViewHolder = this.holder;
            ViewGroup.LayoutParams layoutParams = subTemplateViewHolder.moreLayout.getLayoutParams();
            // A drawable with no intrinsic size reports -1, which as a layout size means
            // MATCH_PARENT.
            layoutParams.width = drawable.getIntrinsicWidth();
            layoutParams.height = drawable.getIntrinsicHeight();
            subTemplateViewHolder.moreLayout.setLayoutParams(layoutParams);
        }
        // Returning false lets Glide put the drawable into the view as usual.
        return false;
    }
}
