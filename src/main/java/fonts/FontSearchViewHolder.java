package fonts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of the font search grid; FontSearchAdapter fills the fields after inflating it.
 */
public final class FontSearchViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView premiumBadge;
    public TextView nameText;

    public FontSearchViewHolder(View itemView) {
        super(itemView);
    }
}
