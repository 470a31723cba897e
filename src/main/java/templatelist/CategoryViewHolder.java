/*
 * Holds the row views that CategoryAdapter finds and assigns after creating the holder; the fields
 * stay null until then.
 */
package templatelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView templatesList;
    public TextView title;
    public TextView itemCount;
    public View moreButton;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
