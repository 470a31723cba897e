/*
 * Handles a tap on a square ratio row: positions 0 to 3 set "1:1", then the crop screen opens with
 * that ratio and the selection screen closes.
 */
package app.poster.ui;

import android.content.Intent;
import android.view.View;

import eldenex.bpmwI.bpmwnai.posteractivities.SelectRatio_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.UserImageCroppagescreen_activity;

public final class SquareRatioClickListener implements View.OnClickListener {
   public final RatioAdapter adapter;
   public final int position;

   public SquareRatioClickListener(RatioAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      SelectRatio_activity activity = adapter.activity;
      activity.getClass();
      int i = position;
      // Positions beyond 3 leave selectedRatio holding whatever value it already had.
      if (i == 0 || i == 1 || i == 2 || i == 3) {
         adapter.activity.selectedRatio = "1:1";
      }
      Intent intent = new Intent(adapter.activity, UserImageCroppagescreen_activity.class);
      intent.putExtra("ratio", adapter.activity.selectedRatio);
      adapter.activity.startActivity(intent);
      adapter.activity.finish();
   }
}
