/*
 * Handles the two buttons of the size chooser, picked by the mode given to the constructor. Mode 0
 * goes back. Any other mode does the following in order: sets the shared static folder paths in
 * ParcelUtils, copies the adapter's selected size into the activity, shows a loading dialog that
 * cannot be cancelled, and starts PrepareStorageTask. The dialog is stored on the activity, not
 * kept locally, so later code that holds the activity can reach it.
 */
package app.brabelio.main.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import gkds.skd.brabelio.R;
import helpers.ParcelUtils;

import java.io.File;

public final class ChooseSizeClickListener implements View.OnClickListener {
    public final ChooseSizeActivity activity;
    public final int mode;

    public ChooseSizeClickListener(ChooseSizeActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 only goes back; every other mode value takes the default branch, so a mistyped
        // mode starts the storage task rather than failing.
        switch (this.mode) {
            case 0:
                int i = ChooseSizeActivity.initialSizeIndex;
                activity.onBackPressed();
                return;
            default:
                int i2 = ChooseSizeActivity.initialSizeIndex;
                String appFolderName = this.activity.getResources().getString(R.string.appfolder_name);
                String absolutePath;
                try {
                    absolutePath = new File(activity.getFilesDir(), appFolderName).getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the files directory cannot be resolved, appFolderPath is left null and
                    // the unzip path below is still built from it.
                    absolutePath = null;
                }
                ParcelUtils.appFolderPath = absolutePath;
                activity.getResources().getString(R.string.mycreationname);
                // unzipFolderPath is a static shared across screens, so whichever screen set it
                // last decides where templates are unzipped.
                ParcelUtils.unzipFolderPath = ParcelUtils.appFolderPath + File.separator + activity.getResources().getString(R.string.unzipfilename);
                activity.getResources().getString(R.string.jsonfilename);
                activity.getResources().getString(R.string.full_images);
                activity.getResources().getString(R.string.fontfolder);
                activity.getResources().getString(R.string.orijnalbgimagename);
                activity.getResources().getString(R.string.onlineimagename);
                activity.getResources().getString(R.string.cameratempfilename);
                // The adapter's current choice is copied before the task starts, so later
                // scrolling does not change the size being prepared.
                activity.selectedIndex = activity.sizeAdapter.selectedIndex;
                Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                activity.dialog = dialog;
                dialog.setContentView(R.layout.save_poster_dialog);
                activity.dialog.setCancelable(false);
                activity.dialog.setCanceledOnTouchOutside(false);
                activity.dialog.show();
                utils.WindowStyler.apply(activity.dialog.getWindow());
                ((TextView) activity.dialog.findViewById(R.id.progresstext)).setText("Loading Poster...");
                // The task is started only after the dialog is showing, so the loading text is
                // visible for the whole time the task runs.
                new PrepareStorageTask(activity).execute(new Void[0]);
                break;
        }
    }

}
