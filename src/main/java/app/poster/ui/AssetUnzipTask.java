/*
 * Copies a zip bundled in the app's assets out to a file through the activity, sets its password
 * when the archive reports encryption, and extracts everything into the app's private files
 * directory on a background thread. onPreExecute shows a non-cancelable progress dialog,
 * doInBackground does the copy and extraction, and onPostExecute dismisses the dialog and calls
 * setupPager on the activity. The pager is therefore set up only after extraction has finished or
 * failed.
 */
package app.poster.ui;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import gkds.skd.brabelio.R;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.IOException;

public final class AssetUnzipTask
extends AsyncTask {
    public ProgressDialog progressDialog;
    public final SetPosterBackgroundpagescreen_activity activity;
    /**
     * Asset path opened from the APK; zipName is the separate name handed to saveStreamToFile for
     * the copy on disk.
     */
    public final String assetName;
    public final String folderName;
    public final String zipName;

    public AssetUnzipTask(SetPosterBackgroundpagescreen_activity setPosterBackgroundpagescreen_activity) {
        this.activity = setPosterBackgroundpagescreen_activity;
        this.assetName = "appdata.zip";
        // Despite its name, folderName holds the zip password, and it is applied only when the
        // archive is encrypted.
        this.folderName = "<ZIP_PASSWORD>";
        this.zipName = "appdata.zip";
    }

    @Override
    public final Object doInBackground(Object[] arrobject) {
        String string = this.assetName;
        String string2 = this.folderName;
        String string3 = this.zipName;
        SetPosterBackgroundpagescreen_activity setPosterBackgroundpagescreen_activity = this.activity;
        AssetManager assetManager = setPosterBackgroundpagescreen_activity.getAssets();
        try {
            // zip4j works on a File, so the asset stream is first written out through the
            // activity's saveStreamToFile.
            File file = setPosterBackgroundpagescreen_activity.saveStreamToFile(assetManager.open(string), string3);
            try {
                ZipFile zipArchive = new ZipFile(file, null);
                if (zipArchive.isEncrypted()) {
                    zipArchive.setPassword(string2.toCharArray());
                }
                // The trailing slash makes the files directory the extraction root, so entries
                // land at their archive paths beneath it.
                zipArchive.extractAll(setPosterBackgroundpagescreen_activity.getFilesDir() + "/");
                return null;
            }
            catch (ZipException zipException) {
                // A failure returns null just like success, so onPostExecute still runs setupPager
                // with whatever was extracted.
                return null;
            }
        }
        catch (IOException iOException) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        super.onPostExecute((String)object);
        // progressDialog is assigned in onPreExecute, which AsyncTask runs on the UI thread before
        // this method.
        this.progressDialog.dismiss();
        this.activity.setupPager();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity, R.style.AppCompatAlertDialogStyle);
        this.progressDialog.setMessage("Preparing Poster Data...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
