package app.background.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a background item.
 * Holds references to its title label and two images.
 */
public final class BackgroundItemHolder extends RecyclerView.ViewHolder {

    /**
     * These views are left unset by the constructor. The adapter must assign them before binding.
     */
    public ImageView thumbnail;
    public ImageView overlayIcon;
    public TextView title;

    public BackgroundItemHolder(View itemView) {
        super(itemView);
    }
}
