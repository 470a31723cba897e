/*
 * Looks up the tile's four views once at construction, so binding a recycled tile needs no further
 * findViewById calls. The ids are those of the template thumbnail layout, so the tile layout must
 * contain them.
 */
package editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

/**
 * One font preview tile in a font category row: preview image, name, premium badge and the "more"
 * tile.
 */
public final class FontDataViewHolder extends RecyclerView.ViewHolder {
    public final ImageView fontImage;
    public final TextView fontName;
    public final ImageView premiumIcon;
    public final View moreView;

    public FontDataViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated layout lacks, and the field would then
        // stay null.
        this.fontImage = (ImageView) itemView.findViewById(R.id.ivTemplateThumbnail);
        this.fontName = (TextView) itemView.findViewById(R.id.tvTemplateName);
        this.premiumIcon = (ImageView) itemView.findViewById(R.id.iv_premium);
        this.moreView = itemView.findViewById(R.id.ll_more);
    }
}
