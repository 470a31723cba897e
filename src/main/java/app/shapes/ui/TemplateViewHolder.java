/*
 * Holds one template tile and looks up its thumbnail, premium badge, name label and more card by
 * id once, in the constructor, so later binding reuses these references.
 */
package app.shapes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import gkds.skd.brabelio.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final ImageView premiumBadge, thumbnailView;
    public final TextView nameView;
    public final CardView moreCard;

    public TemplateViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks that id, so such a field stays null; a
        // view of another type fails the cast here at construction.
        thumbnailView = (ImageView) itemView.findViewById(R.id.ivTemplateThumbnail);
        premiumBadge = (ImageView) itemView.findViewById(R.id.iv_premium);
        nameView = (TextView) itemView.findViewById(R.id.tvTemplateName);
        moreCard = (CardView) itemView.findViewById(R.id.ll_more);
    }
}
