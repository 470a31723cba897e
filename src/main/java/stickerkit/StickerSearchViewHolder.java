/*
 * Bare holder for a search-grid cell; the fields stay null until the adapter looks up the
 * thumbnail, name and premium views and stores them.
 */
package stickerkit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One sticker in the search grid; StickerSearchAdapter looks up the views and fills the fields.
 */
public final class StickerSearchViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivThumbnail;
    public TextView tvName;
    public ImageView ivPremium;

    public StickerSearchViewHolder(View itemView) {
        super(itemView);
    }
}
