/*
 * Click handler that sends every click on its view to the held activity's onBackPressed, so that
 * view acts as a back button.
 */
package app.brabelio.main.activities;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {

    public final CreationBothActivity activity;


    public BackPressClickListener(CreationBothActivity creationBothActivity) {
        this.activity = creationBothActivity;
    }


    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }



}
