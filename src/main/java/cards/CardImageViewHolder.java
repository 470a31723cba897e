/*
 * Holds a single ImageView reference. The constructor only passes the row to the base class, so
 * itemImage stays null until the adapter sets it.
 */
package cards;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A picture card of a Template category row; the adapter assigns the view after inflating.
 */
public final class CardImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView itemImage;

    public CardImageViewHolder(View itemView) {
        super(itemView);
    }
}
