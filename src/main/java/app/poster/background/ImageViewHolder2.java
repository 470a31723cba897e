package app.poster.background;

import android.view.View;
import android.widget.ImageView;

import u1.l1_2;

/**
 * Holder exposing one preview image; the field is set by whoever creates it.
 */
public final class ImageViewHolder2 extends l1_2 {

    public ImageView preview;

    public ImageViewHolder2(View itemView) {
        super(itemView);
    }
}
