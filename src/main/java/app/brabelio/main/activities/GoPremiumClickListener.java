package app.brabelio.main.activities;

import android.content.Intent;
import android.view.View;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

 /**
  * Click handler that starts PremiumActivity from the held main category activity with no extras
  * and no transition; the calling screen is not finished, so back returns to it.
  */
 public final class GoPremiumClickListener implements View.OnClickListener {
    public final MainCategoryActivity activity;


    public GoPremiumClickListener(MainCategoryActivity mainCategoryActivity) {
        this.activity = mainCategoryActivity;
    }


     @Override
     public void onClick(View view) {
         this.activity.startActivity(new Intent(this.activity, PremiumActivity.class));
     }





}
