package app.background.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a background category row.
 * Holds references to two labels, a nested list and a container view.
 */
public final class CategoryItemHolder extends RecyclerView.ViewHolder {

    /**
     * These fields start out null. The adapter fills them in after inflating the row.
     */
    public View container;
    public TextView titleText;
    public TextView countText;
    public RecyclerView itemList;

    public CategoryItemHolder(View itemView) {
        super(itemView);
    }
}
