/*
 * Click handler for the old-data screen. Index 0 disables restore and skip, shows a restoring
 * message and starts a step-0 DataRestoreRunnable on a new single-thread executor. Any other index
 * opens MainCategoryActivity and finishes the current screen.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.Executors;

public final class OldDataRestoreClickListener implements View.OnClickListener {

    public final OldDataBackupActivity activity;

    public final int index;


    public OldDataRestoreClickListener(OldDataBackupActivity oldDataBackupActivity, int index) {
        this.index = index;
        this.activity = oldDataBackupActivity;
    }


    @Override
    public final void onClick(View view) {
        int action = this.index;
        OldDataBackupActivity oldDataBackupActivity = this.activity;
        int defaultValue = OldDataBackupActivity.defaultValue;
        switch (action) {
            case 0:
                oldDataBackupActivity.restoreText.setClickable(false);
                // This blocks only user taps: the later performClick from DataRestoreRunnable
                // still calls the skip listener, because performClick does not check the clickable
                // flag.
                oldDataBackupActivity.skipText.setClickable(false);
                String message = "Restoring data...";
                oldDataBackupActivity.restoreText.setText(message);
                // The copy runs off the UI thread, so the message set above is shown while files
                // are copied.
                Executors.newSingleThreadExecutor().execute(new DataRestoreRunnable(oldDataBackupActivity,0));
                break;

            default:
                oldDataBackupActivity.getClass();
                oldDataBackupActivity.startActivity(new Intent(oldDataBackupActivity, MainCategoryActivity.class));
                // finish removes this screen, so back from MainCategoryActivity does not return
                // here.
                oldDataBackupActivity.finish();
                break;
        }
    }
}
