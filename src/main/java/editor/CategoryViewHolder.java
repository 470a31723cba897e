/*
 * A plain field holder. The constructor only calls super, so all four fields are null until the
 * adapter assigns them, and binding must come after that assignment.
 */
package editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the font sheet: category name, item count, the preview strip and the "more" control. The
 * adapter fills the fields after inflating the row.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryName;
    public TextView itemsCount;
    public RecyclerView dataList;
    public View moreButton;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
