package app.poster.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * View holder for square ratio items; fields are assigned by the adapter after inflation.
 */
public final class SquareRatioHolder extends BaseViewHolder {
   public TextView label;
   public RelativeLayout container;
   public ImageView preview;

   public SquareRatioHolder(View itemView) {
      super(itemView);
   }
}
