package searchhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recent-search row: its text, the clock or online icon, and the remove icon. The adapter
 * assigns the views after inflating.
 */
public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView suggestionIcon;
    public ImageView removeIcon;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
    }
}
