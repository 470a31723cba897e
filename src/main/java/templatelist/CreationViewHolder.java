/*
 * Holds one creation cell's thumbnail, check-box frame and check box, which CreationAdapter
 * assigns right after constructing the holder.
 */
package templatelist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CreationViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public FrameLayout checkFrame;
    public CheckBox checkBox;

    public CreationViewHolder(View view) {
        super(view);
    }
}
