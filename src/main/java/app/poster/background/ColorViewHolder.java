package app.poster.background;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds the single swatch view for a color palette item.
 */
public final class ColorViewHolder extends BaseViewHolder {
    public TextView label;
    public ColorViewHolder(View view) {
        super(view);
    }
}
