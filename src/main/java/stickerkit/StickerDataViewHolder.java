/*
 * Caches a row's views once per inflated item, so binding does not repeat lookups. The final
 * fields are set only in the constructor. The ids used are the template-named ones of the row
 * layout.
 */
package stickerkit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;
import gkds.skd.miritix.views.StateImageView;

/**
 * One sticker in a category preview row; the views are looked up here, since StickerDataAdapter
 * does not set them.
 */
public final class StickerDataViewHolder extends RecyclerView.ViewHolder {
    public final StateImageView ivSticker;
    public final TextView tvName;
    public final TextView tvDescription;
    public final View moreView;
    public final ImageView ivPremium;

    public StickerDataViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated layout lacks, so every one of these ids
        // must exist in the layout used with this holder.
        ivSticker = itemView.findViewById(R.id.ivTemplateThumbnail);
        tvName = itemView.findViewById(R.id.tvTemplateName);
        tvDescription = itemView.findViewById(R.id.tvTemplateDescription);
        moreView = itemView.findViewById(R.id.ll_more);
        ivPremium = itemView.findViewById(R.id.iv_premium);
    }
}
