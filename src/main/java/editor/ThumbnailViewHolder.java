package editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds one thumbnail row. FilterAdapter.onCreateViewHolder assigns the fields after construction.
 */
public final class ThumbnailViewHolder extends BaseViewHolder {

    public ImageView thumbnail;
    public TextView name;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
