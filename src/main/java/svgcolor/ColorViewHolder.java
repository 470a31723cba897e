/*
 * Holder for a colour chip; its CardView stays null until the adapter assigns it, and
 * ColorClickListener reads the holder's adapter position when the chip is tapped.
 */
package svgcolor;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One colour chip of an SVG sticker's path colours; the adapter assigns the card after inflating.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
