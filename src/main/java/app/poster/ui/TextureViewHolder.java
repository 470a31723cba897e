/*
 * Holds a texture thumbnail and the check icon that BackgroundListAdapter shows only on the
 * selected texture.
 */
package app.poster.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextureViewHolder
extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView checkIcon;

    public TextureViewHolder(View view) {
        super(view);
    }
}
