/*
 * Holds one filter row's thumbnail and name; FilterAdapter.onCreateViewHolder sets both fields
 * after construction.
 */
package editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public TextView name;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
