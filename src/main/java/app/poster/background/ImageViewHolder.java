package app.poster.background;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseViewHolder;

/**
 * Holds one ImageView; the constructor leaves the field unset.
 */
public final class ImageViewHolder extends BaseViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
