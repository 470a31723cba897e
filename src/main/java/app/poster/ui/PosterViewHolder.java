/*
 * Holds one poster row's view for a RecyclerView; titleView and cardView start null and are set by
 * whatever code binds the row.
 */
package app.poster.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public CardView cardView;

    public PosterViewHolder(View itemView) {
        super(itemView);
    }
}
