package app.brabelio.main.activities;

import android.view.View;
import android.widget.ImageView;

import gkds.skd.brabelio.R;

import u1.l1_2;

/**
 * Holds the background, the fixed background and the thumbnail views for one list item.
 */
public final class BackgroundViewHolder extends l1_2 {
    public final ImageView backgroundImage;
    public final ImageView backgroundFixImage;
    public final ImageView thumbnail;
    public BackgroundViewHolder(View itemView) {
        super(itemView);
        this.backgroundImage = itemView.findViewById(R.id_2.iv_bg);
        this.backgroundFixImage = itemView.findViewById(R.id_2.iv_bg_fix);
        this.thumbnail = itemView.findViewById(R.id_2.ivTemplateThumbnail);
    }
}
