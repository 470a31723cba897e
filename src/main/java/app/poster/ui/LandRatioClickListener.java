/*
 * Per-row click handler built with the row's position. A click maps the position to a ratio string
 * and saves it on the adapter's activity. It then passes the same string to the crop screen as the
 * ratio extra and finishes the picker, so pressing back does not return to it.
 */
package app.poster.ui;

import android.content.Intent;
import android.view.View;

import eldenex.bpmwI.bpmwnai.posteractivities.UserImageCroppagescreen_activity;

/**
 * Click listener for landscape ratio items; it stores the chosen ratio, opens the crop screen and
 * closes the ratio picker. Each preset gets the ratio of its preview crop in cropToRatio.
 */
public final class LandRatioClickListener implements View.OnClickListener {
   public final RatioAdapter adapter;
   public final int position;

   public LandRatioClickListener(RatioAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // 16:9, 4:3, Facebook Cover, Facebook Ad, Twitter Post, Twitter Header, Blog Banner, Youtube
      // Banner, Linkedln Banner, Post Card, Business Card, Desktop Wallpaper
      switch (position) {
         // Positions 0, 6, 7, 10, 11 and any unlisted value fall to the default, so Twitter Post
         // (4) gets 16:8 while Blog Banner (6) and Desktop Wallpaper (11) get 16:9.
         case 1:
            adapter.activity.selectedRatio = "4:3";
            break;
         case 2:
         case 5:
         case 8:
            adapter.activity.selectedRatio = "16:7";
            break;
         case 3:
         case 4:
            adapter.activity.selectedRatio = "16:8";
            break;
         case 9:
            adapter.activity.selectedRatio = "16:11";
            break;
         default:
            adapter.activity.selectedRatio = "16:9";
            break;
      }
      Intent intent = new Intent(adapter.activity, UserImageCroppagescreen_activity.class);
      intent.putExtra("ratio", adapter.activity.selectedRatio);
      adapter.activity.startActivity(intent);
      adapter.activity.finish();
   }
}
