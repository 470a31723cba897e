/*
 * Looks up the thumbnail and premium badge views once at construction, so each bind in
 * PreviewTemplateAdapter uses them directly; the thumbnail cast requires a ShapeableImageView at
 * that id.
 */
package templatelist;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import gkds.skd.brabelio.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewThumbViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView thumbnail;
    public final ImageView premiumBadge;


    public PreviewThumbViewHolder(View view) {
        super(view);
        this.thumbnail = (ShapeableImageView) view.findViewById(R.id.ivTemplateThumbnail);
        this.premiumBadge = (ImageView) view.findViewById(R.id.iv_premium_thumb);

    }
}
