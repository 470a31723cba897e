/*
 * Holds one image view for a grid cell. bgImage stays null until the adapter assigns it, so it
 * must be set before binding uses it.
 */
package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A picture of the category grid on SelectBG; the adapter assigns the view after inflating.
 */
public final class SelectBgViewHolder extends RecyclerView.ViewHolder {
    public ImageView bgImage;

    public SelectBgViewHolder(View itemView) {
        super(itemView);
    }
}
