/*
 * Holds one shape tile's thumbnail, premium marker and name views; the constructor only stores the
 * item view, leaving all three fields null until they are assigned.
 */
package app.shapes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailView, premiumView;
    public TextView nameView;

    public ShapeViewHolder(View itemView) {
        super(itemView);
    }

}
