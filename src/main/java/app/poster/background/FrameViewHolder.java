package app.poster.background;

import android.view.View;
import android.widget.FrameLayout;

import recycler.BaseViewHolder;

/**
 * Holds a single FrameLayout for a list row.
 */
public final class FrameViewHolder extends BaseViewHolder {
    public FrameLayout frame;
    public FrameViewHolder(View view) {
        super(view);
    }
}
