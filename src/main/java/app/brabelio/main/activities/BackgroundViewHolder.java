/*
 * Holds the three image views of one background list row, looked up once by id when the holder is
 * created so the adapter can bind them without searching the layout again.
 */
package app.brabelio.main.activities;

import android.view.View;
import android.widget.ImageView;

import gkds.skd.brabelio.R;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public final ImageView backgroundImage;
    public final ImageView backgroundFixImage;
    public final ImageView thumbnail;
    public BackgroundViewHolder(View itemView) {
        super(itemView);
        this.backgroundImage = itemView.findViewById(R.id.iv_bg);
        this.backgroundFixImage = itemView.findViewById(R.id.iv_bg_fix);
        this.thumbnail = itemView.findViewById(R.id.ivTemplateThumbnail);
    }
}
