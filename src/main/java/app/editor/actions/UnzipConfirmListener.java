/*
 * Exit confirmation for the editor: it sets isExiting, deletes the folder named by the
 * unzipfilename string under storageRoot, then closes the dialog and finishes the activity.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;

import java.io.File;

/**
 * Marks the editor as exiting, deletes the unzipped working folder,
 * dismisses the dialog and finishes the activity.
 */
public final class UnzipConfirmListener implements View.OnClickListener {

    public final PosterEditActivity activity;
    public final Dialog dialog;

    public UnzipConfirmListener(PosterEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.isExiting = true;
        String folderName = activity.getResources().getString(R.string.unzipfilename);
        String folderPath = activity.storageRoot + File.separator + folderName;
        PosterEditActivity.deleteRecursive(new File(folderPath), false);
        // Dismissing before finish() keeps the dialog from outliving the activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
