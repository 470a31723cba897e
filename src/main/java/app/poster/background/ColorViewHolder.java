/*
 * Holds the swatch TextView for PosterItemAdapter type 1. onCreateViewHolder sets label after
 * construction.
 */
package app.poster.background;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public ColorViewHolder(View view) {
        super(view);
    }
}
