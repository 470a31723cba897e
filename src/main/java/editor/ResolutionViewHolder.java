package editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one crop-resolution row. MeldaZoState.onCreateViewHolder assigns the
 * fields after construction.
 */
public final class ResolutionViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView label;
    public View divider;
    public LinearLayout resolutionClick;

    public ResolutionViewHolder(View itemView) {
        super(itemView);
    }
}
