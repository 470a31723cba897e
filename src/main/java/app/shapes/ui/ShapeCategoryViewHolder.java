/*
 * Holds one category row: a nested list, name and count labels, and a more button. The constructor
 * leaves all four fields null until they are assigned.
 */
package app.shapes.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShapeCategoryViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView categoryRecyclerView;
    public TextView categoryNameView;
    public TextView itemCountView;
    public View moreButton;

    public ShapeCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
