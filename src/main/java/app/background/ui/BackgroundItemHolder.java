package app.background.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import u1.l1_2;

/**
 * ViewHolder for a background item.
 * Holds references to its title label and two images.
 */
public final class BackgroundItemHolder extends l1_2 {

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
