package app.shapes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * The fields start null; this constructor does not look them up.
 */
public final class ShapeViewHolder extends BaseViewHolder {
    public ImageView thumbnailView, badgeView;
    public TextView titleView;

    public ShapeViewHolder(View itemView) {
        super(itemView);
    }

}
