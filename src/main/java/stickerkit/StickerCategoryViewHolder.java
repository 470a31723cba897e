/*
 * Plain holder whose view fields are null until the adapter assigns them; rvCategoryData is a
 * nested RecyclerView inside the row.
 */
package stickerkit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One sticker category row; StickerCategoryAdapter looks up the views and fills the fields.
 */
public final class StickerCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView tvCategoryName;
    public TextView tvItemsCount;
    public RecyclerView rvCategoryData;
    public View ivMore;

    public StickerCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
