/*
 * Holds one row view for a RecyclerView, with a preview image field the constructor leaves null.
 */
package app.poster.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {

    public ImageView preview;

    public ImageViewHolder2(View itemView) {
        super(itemView);
    }
}
