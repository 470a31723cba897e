package app.poster.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseViewHolder;

/**
 * Holder for effect rows; imageView is set after construction.
 */
public final class EffectViewHolder
extends BaseViewHolder {
    public ImageView imageView;

    public EffectViewHolder(View view) {
        super(view);
    }
}
