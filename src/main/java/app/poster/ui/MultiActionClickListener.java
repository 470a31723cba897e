/*
 * Dialog button handler whose action code selects the behaviour, with target cast to the type the
 * chosen case expects. Code 0 only cancels. Code 5 saves the poster being edited. Every other code
 * deletes the poster shown in PreviewActivity together with its gallery copy and returns to the
 * editor.
 */
package app.poster.ui;

import android.content.DialogInterface;

import app.editor.actions.SavePosterTask;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;
import app.brabelio.main.activities.PreviewActivity;

import java.io.File;

import storage.DirectoryUtils;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                dialogInterface.cancel();
                break;
            case 5:
                PosterEditActivity editActivity = (PosterEditActivity) target;
                if (editActivity.existingPath != null) {
                    // A non-null existingPath is passed to SavePosterTask as its only argument;
                    // without one, saveCreation(false) handles the save.
                    new SavePosterTask(editActivity).execute(new String[]{editActivity.existingPath});
                } else {
                    editActivity.saveCreation(false);
                }

                break;
            default:
                dialogInterface.cancel();
                PreviewActivity previewActivity = (PreviewActivity) target;
                // The whole parent folder of filePath is deleted; its name, read next from the
                // same path, gives the gallery file, e.g. folder MyPoster_7 gives MyPoster_7.png.
                PreviewActivity.deleteRecursively(new File(previewActivity.filePath).getParentFile());
                String name = new File(previewActivity.filePath).getParentFile().getName();

                File imageCopyFile = new File(DirectoryUtils.getGalleryDirectory(previewActivity, previewActivity.getResources().getString(R.string.app_name)).getAbsolutePath() + "/" + (name + ".png"));
                imageCopyFile.delete();
                // Scanning the deleted path lets the media index drop the gallery entry before
                // returning to the editor.
                DirectoryUtils.scanFile(previewActivity, imageCopyFile.getAbsolutePath());
                previewActivity.returnToEditor();
        }
    }
}
