/*
 * ViewHolder with a FrameLayout field that the constructor leaves null for the creator to assign.
 */
package app.poster.background;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frame;
    public FrameViewHolder(View view) {
        super(view);
    }
}
