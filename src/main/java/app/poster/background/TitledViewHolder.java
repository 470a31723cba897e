/*
 * ViewHolder with a nested list and two labels, all null until assigned. ActionClickListener2
 * reads title as the category sent to SelectBG_Activity.
 */
package app.poster.background;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class TitledViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView list;
    public TextView subtitle;
    public TextView title;
    public TitledViewHolder(View view) {
        super(view);
    }
}
