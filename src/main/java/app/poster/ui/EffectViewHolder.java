/*
 * Holds the thumbnail ImageView of one effect row, assigned by BackgroundListAdapter after
 * inflation.
 */
package app.poster.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class EffectViewHolder
extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public EffectViewHolder(View view) {
        super(view);
    }
}
