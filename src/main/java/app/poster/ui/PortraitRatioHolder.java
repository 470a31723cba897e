/*
 * Holds the label, click container and preview of one portrait ratio row; RatioAdapter fills these
 * public fields after constructing it.
 */
package app.poster.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PortraitRatioHolder extends RecyclerView.ViewHolder {
   public TextView label;
   public RelativeLayout container;
   public ImageView preview;

   public PortraitRatioHolder(View itemView) {
      super(itemView);
   }
}
