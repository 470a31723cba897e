/*
 * Holds the thumbnail and card of one gradient row; BackgroundListAdapter sets both and tints the
 * card to mark the selected gradient.
 */
package app.poster.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class GradientViewHolder
extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public CardView cardView;

    public GradientViewHolder(View view) {
        super(view);
    }
}
