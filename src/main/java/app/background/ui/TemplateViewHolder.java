/*
 * Caches the child views of one background preview tile so binding code can reach them without
 * repeated lookups; each view is looked up once by id in the constructor, and a layout missing one
 * of those ids leaves that field null.
 */
package app.background.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import gkds.skd.miritix.views.StateImageView;
import gkds.skd.brabelio.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one background preview tile: thumbnail, name, premium badge and the "more" card.
 */
public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final StateImageView thumbnail;
    public final TextView name;
    public final CardView moreCard;
    public final ImageView premiumBadge;

    public TemplateViewHolder(View view) {
        super(view);
        this.thumbnail = (StateImageView) view.findViewById(R.id.ivTemplateThumbnail);
        this.name = (TextView) view.findViewById(R.id.tvTemplateName);
        this.moreCard = (CardView) view.findViewById(R.id.ll_more);
        this.premiumBadge = (ImageView) view.findViewById(R.id.iv_premium);
    }
}
