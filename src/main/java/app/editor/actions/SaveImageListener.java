package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import gkds.skd.miritix.activities.PosterEditActivity;

/**
 * Saves the poster and dismisses the dialog. If an existing path is set, it
 * is saved through {@link SavePosterTask}, otherwise as a new creation.
 */
public final class SaveImageListener implements View.OnClickListener {

    public final PosterEditActivity activity;
    public final Dialog dialog;

    public SaveImageListener(PosterEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PosterEditActivity a = activity;
        // A set existingPath means the poster was saved before, so it is saved again to that one
        // path.
        if (a.existingPath != null) {
            String[] paths = new String[]{a.existingPath};
            new SavePosterTask(a).execute(paths);
        } else {
            a.saveCreation(true);
        }
        // The dialog is dismissed right after the save starts, without waiting for the
        // asynchronous task.
        dialog.dismiss();
    }
}
