package app.shapes.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

/**
 * The fields start null; this constructor does not look up any of the views.
 */
public final class ShapeCategoryViewHolder extends BaseViewHolder {
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView subtitleView;
    public View container;

    public ShapeCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
