/*
 * Holds the views of one layer row, looked up once by id when the row is created, so binding code
 * can reach the preview image, title, drag handle, lock and visibility controls without searching
 * again.
 */
package app.meldazo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gkds.skd.brabelio.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LayerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView stickerImage;
    public final ImageView lockIcon;
    public final LinearLayout dragList;
    public final LinearLayout lockContainer;
    public final TextView titleText;
    public final ImageView visibilityIcon;

    public LayerViewHolder(View view) {
        super(view);
        LinearLayout rootLayout = view.findViewById(R.id.view);
        // Each field is null if the row layout has no view with that id, because findViewById
        // returns null for a missing id.
        this.dragList =  view.findViewById(R.id.draglist);
        this.titleText = view.findViewById(R.id.txtTitle);
        this.stickerImage = view.findViewById(R.id.stickerimage);
        this.lockIcon = view.findViewById(R.id.img_sticker_lock);
        this.lockContainer =  view.findViewById(R.id.stickerlock);
        this.visibilityIcon =  view.findViewById(R.id.stickervisibility);
    }
}
