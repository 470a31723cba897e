/*
 * Handles a tap on a portrait ratio row. It maps the row position to a ratio string on the
 * selection activity, opens the user image crop screen with that ratio under the "ratio" extra,
 * and finishes the selection screen.
 */
package app.poster.ui;

import android.content.Intent;
import android.view.View;

import eldenex.bpmwI.bpmwnai.posteractivities.SelectRatio_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.UserImageCroppagescreen_activity;

public final class RatioItemClickListener implements View.OnClickListener {
   public final RatioAdapter adapter;
   public final int position;

   public RatioItemClickListener(RatioAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      SelectRatio_activity activity = adapter.activity;
      activity.getClass();
      Intent intent;
      // positions outside 0..7 keep the previously selected ratio
      switch (position) {
         case 0:
            adapter.activity.selectedRatio = "9:16";
            break;
         case 1:
         case 2:
            adapter.activity.selectedRatio = "3:4";
            break;
         case 3:
         case 4:
            adapter.activity.selectedRatio = "9:16";
            break;
         case 5:
         case 6:
         case 7:
            adapter.activity.selectedRatio = "3:4";
            break;
      }
      intent = new Intent(adapter.activity, UserImageCroppagescreen_activity.class);
      intent.putExtra("ratio", adapter.activity.selectedRatio);
      adapter.activity.startActivity(intent);
      // Finishing after startActivity removes the ratio screen, so going back from the crop screen
      // skips it.
      adapter.activity.finish();
   }
}
