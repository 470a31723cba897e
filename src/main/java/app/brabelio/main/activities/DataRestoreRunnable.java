/*
 * Runnable whose step picks one of two actions. At step 0 it runs off the UI thread and copies
 * each entry of the app-named gallery directory into an app-named folder under the private files
 * directory. It then posts a step-1 instance to the UI thread. Any other step calls performClick
 * on the activity's skip view, which runs that view's click listener.
 */
package app.brabelio.main.activities;

import gkds.skd.brabelio.R;

import java.io.File;
import java.io.IOException;

import fileio.FileCopier;

import storage.DirectoryUtils;

public final class DataRestoreRunnable implements Runnable {

    public final OldDataBackupActivity activity;

    public final int step;


    public DataRestoreRunnable(OldDataBackupActivity oldDataBackupActivity, int step) {
        this.step = step;
        this.activity = oldDataBackupActivity;
    }


    @Override
    public final void run() {
        int currentStep = this.step;
        OldDataBackupActivity oldDataBackupActivity = this.activity;
        int defaultValue = OldDataBackupActivity.defaultValue;
        switch (currentStep) {
            case 0:
                File sourceDir = DirectoryUtils.getGalleryDirectory(oldDataBackupActivity,
                        oldDataBackupActivity.getResources().getString(R.string.app_name));

                File targetDir = new File(oldDataBackupActivity.getFilesDir(),oldDataBackupActivity.getResources().getString(R.string.app_name));

                // listFiles returns null when the directory is missing or unreadable; in that
                // case, as with an empty folder, nothing is copied and step 1 is still posted.
                File[] listFiles = sourceDir.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    int length = listFiles.length;
                    for (int fileIndex = 0; fileIndex < length; fileIndex++) {
                        File sourceFile = listFiles[fileIndex];
                        try {
                            FileCopier.copy(sourceFile, new File(targetDir, sourceFile.getName()));

                        } catch (
                                IOException e) {
                            // A failed copy is rethrown unchecked, which ends the run before step
                            // 1 is posted.
                            throw new RuntimeException(e);
                        }
                    }
                }
                oldDataBackupActivity.runOnUiThread(new DataRestoreRunnable(oldDataBackupActivity,1));
                break;
            default:
                oldDataBackupActivity.skipText.performClick();
                break;
        }
    }
}
