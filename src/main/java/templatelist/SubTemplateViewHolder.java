/*
 * Finds the thumbnail, premium badge, name label and "more" overlay once when the holder is made.
 * SubTemplateAdapter toggles the overlay and badge on each bind, and ThumbnailLoadCallback resizes
 * the overlay to the loaded thumbnail.
 */
package templatelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gkds.skd.brabelio.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SubTemplateViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView premiumBadge;
    public final TextView nameLabel;
    public final LinearLayout moreLayout;

    public SubTemplateViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.ivTemplateThumbnail);
        this.premiumBadge = (ImageView) view.findViewById(R.id.iv_premium);
        this.nameLabel = (TextView) view.findViewById(R.id.tvTemplateName);
        // The cast requires a LinearLayout at this id in the inflated layout.
        this.moreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
    }
}
