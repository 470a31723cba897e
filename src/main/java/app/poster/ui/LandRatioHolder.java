/*
 * Holds the label, click container and preview of one landscape ratio row; RatioAdapter fills
 * these public fields right after construction.
 */
package app.poster.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LandRatioHolder extends RecyclerView.ViewHolder {
   public TextView label;
   public RelativeLayout container;
   public ImageView preview;

   public LandRatioHolder(View itemView) {
      super(itemView);
   }
}
