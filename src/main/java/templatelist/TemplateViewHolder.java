/*
 * Finds the thumbnail, premium badge and name label once when TemplateAdapter creates the holder;
 * the casts require an ImageView, an ImageView and a TextView at those ids in the inflated layout.
 */
package templatelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gkds.skd.brabelio.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView premiumBadge;
    public final TextView nameLabel;

    public TemplateViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.ivTemplateThumbnail);
        this.premiumBadge = (ImageView) view.findViewById(R.id.iv_premium);
        this.nameLabel = (TextView) view.findViewById(R.id.tvTemplateName);
    }
}
