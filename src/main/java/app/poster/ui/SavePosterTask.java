/*
 * Renders the editor's poster and writes it to storage through the AsyncTask lifecycle.
 * onPreExecute, on the UI thread, shows a non-cancelable progress dialog, clears tool selections
 * and borders, draws posterCanvas into mainBitmap and shows logoLayout. doInBackground stamps the
 * logo into the bottom-right corner of mainBitmap, then writes the JSON, a JPEG of the background
 * and PNG copies, into either the saved poster's folder or a new timestamped one. onPostExecute
 * dismisses the dialog and, only when the internal PNG was written, reports the update or opens
 * the preview and finishes the editor. All stages share state through the activity's savingDialog,
 * mainBitmap, workDirectory and lastImagePath.
 */
package app.poster.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;

import analytics.AnalyticsHelper;
import utils.ActivityUtils;
import app.util.ViewInflater;
import storage.DirectoryUtils;

import gkds.skd.brabelio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SavePosterTask extends AsyncTask<Void, Void, String> {
    public final Editorpagescreen_activity activity;
    /**
     * Set only after the internal PNG is written; the gallery copy does not affect it, and
     * onPostExecute branches on it.
     */
    public boolean saved = false;

    public SavePosterTask(Editorpagescreen_activity activity) {
        this.activity = activity;
    }

    @Override
    public final String doInBackground(Void[] voids) {
        Editorpagescreen_activity activity = this.activity;

        // The drawing cache is enabled just long enough to snapshot the logo; createBitmap copies
        // the snapshot so it outlives the cache.
        activity.logoLayout.setDrawingCacheEnabled(true);
        Bitmap logoBitmap = Bitmap.createBitmap(activity.logoLayout.getDrawingCache());
        activity.logoLayout.setDrawingCacheEnabled(false);

        Bitmap base = activity.mainBitmap;
        Editorpagescreen_activity instance = Editorpagescreen_activity.instance;
        // The composite takes the base's size and config, so mainBitmap keeps its dimensions after
        // the logo is added.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
        float baseW = base.getWidth();
        float baseH = base.getHeight();
        float logoW = logoBitmap.getWidth();
        float logoH = logoBitmap.getHeight();
        float aspect = logoW / logoH;
        float aspectInv = logoH / logoW;

        // Scale the logo down so it fits inside the poster
        if (logoW > baseW) {
            // The aspect ratio is kept, e.g. a 1200x300 logo on a 1000-wide poster becomes
            // 1000x250; the height branch runs only when the width already fits.
            logoBitmap = Bitmap.createScaledBitmap(logoBitmap, (int) baseW, (int) (baseW * aspectInv), false);
        } else if (logoH > baseH) {
            // E.g. a 200x1500 logo on a 1000x1200 poster becomes 1200 * (200/1500) = 160 wide and
            // 1200 high.
            logoBitmap = Bitmap.createScaledBitmap(logoBitmap, (int) (baseH * aspect), (int) baseH, false);
        }

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0.0f, 0.0f, null);
        // The offsets align the logo's bottom-right corner with the poster's, e.g. a 160x1200 logo
        // on a 1000x1200 poster is drawn at (840, 0).
        canvas.drawBitmap(logoBitmap, base.getWidth() - logoBitmap.getWidth(), base.getHeight() - logoBitmap.getHeight(), null);
        base = result;
        // mainBitmap now holds the composite, which every PNG written below uses.
        activity.mainBitmap = base;

        if (activity.hasSavedPoster) {
            // The poster folder is the parent of the saved JSON file
            String[] parts = activity.savedJsonPath.split("/");
            StringBuilder sb = new StringBuilder();
            // Joining every part but the last, each with a trailing slash, rebuilds the directory,
            // e.g. "/d/posterdata/MyPoster_1/posterjson.json" gives "/d/posterdata/MyPoster_1/".
            for (int i = 0; i < parts.length - 1; i++) {
                sb.append(parts[i] + "/");
            }
            File posterDir = new File(sb.toString());
            // If the folder is gone, nothing is written and saved stays false, so onPostExecute
            // shows "Failed to save".
            if (posterDir.exists()) {
                // workDirectory is set before saveJson runs and also locates mainimage.jpg below.
                activity.workDirectory = posterDir.getAbsolutePath();
                activity.saveJson();
                View childAt = activity.backgroundImageView;
                childAt.postInvalidate();
                // The background view is captured on its own and written as mainimage.jpg at JPEG
                // quality 100; an IOException skips only this file.
                childAt.setDrawingCacheEnabled(true);
                childAt.buildDrawingCache();
                Bitmap drawingCache = Bitmap.createBitmap(childAt.getDrawingCache());
                childAt.destroyDrawingCache();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(activity.workDirectory + "/mainimage.jpg");
                    drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException iOException) {
                }
                File file2 = new File(activity.getFilesDir(), activity.getResources().getString(R.string.app_name));
                file2.mkdirs();
                // The folder's last path segment names the PNG, so the internal and gallery copies
                // match the data folder, e.g. MyPoster_1.png.
                String substring = posterDir.getAbsolutePath().substring(posterDir.getAbsolutePath().lastIndexOf("/") + 1);
                activity.lastImagePath = file2.getPath() + File.separator + substring + ".png";
                File file = new File(activity.lastImagePath);
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream2 = new FileOutputStream(file);
                    activity.mainBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                    fileOutputStream2.flush();
                    fileOutputStream2.close();
                    // The MEDIA_SCANNER_SCAN_FILE broadcast asks the media scanner to index the
                    // file; textStickers is cleared only after a successful write.
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                    Editorpagescreen_activity.textStickers.clear();
                    this.saved = true;
                } catch (Exception ignored) {
                }
                // The gallery copy is written whether or not the internal PNG succeeded.
                File imageFile = DirectoryUtils.getGalleryDirectory(activity, activity.getResources().getString(R.string.app_name));
                File outputImage = new File(imageFile, ViewInflater.concat(substring, ".png"));
                DirectoryUtils.saveBitmap(activity, outputImage, activity.mainBitmap);
            }
        } else {
            File postersDir = new File(activity.getFilesDir(), activity.getResources().getString(R.string.app_name));
            postersDir.mkdirs();
            long currentTimeMillis = System.currentTimeMillis();
            // A new poster's folder is named "MyPoster_" plus the current milliseconds, e.g.
            // MyPoster_12345, and the PNG below reuses that name.
            String posterFolderName = "MyPoster_" + currentTimeMillis;
            File posterFolder = new File(activity.getFilesDir() + "/posterdata/" + posterFolderName);
            // If the folder cannot be made, the JSON and JPEG are skipped, but the PNG block below
            // still runs under its own check.
            if (posterFolder.exists() || posterFolder.mkdirs()) {
                activity.workDirectory = posterFolder.getAbsolutePath();
                activity.saveJson();
                View childAt2 = activity.backgroundImageView;
                childAt2.postInvalidate();
                childAt2.setDrawingCacheEnabled(true);
                childAt2.buildDrawingCache();
                Bitmap bgBitmap = Bitmap.createBitmap(childAt2.getDrawingCache());
                childAt2.destroyDrawingCache();
                try {
                    FileOutputStream fileOutputStream3 = new FileOutputStream(activity.workDirectory + "/mainimage.jpg");
                    bgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                    fileOutputStream3.flush();
                    fileOutputStream3.close();
                } catch (IOException iOException2) {
                }
            }
            if (postersDir.exists() || postersDir.mkdirs()) {
                String outputFileName = ViewInflater.concat(posterFolderName, ".png");
                // The PNG goes into filesDir/<app_name>, named after the new folder.
                activity.lastImagePath = ViewInflater.buildFileName(postersDir.getPath(), File.separator, outputFileName);
                File file = new File(activity.lastImagePath);
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream2 = new FileOutputStream(file);
                    activity.mainBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                    fileOutputStream2.flush();
                    fileOutputStream2.close();
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                    Editorpagescreen_activity.textStickers.clear();
                    this.saved = true;
                } catch (Exception ignored) {
                }
                File imageFile = DirectoryUtils.getGalleryDirectory(activity, activity.getResources().getString(R.string.app_name));
                File outputImage = new File(imageFile, outputFileName);
                DirectoryUtils.saveBitmap(activity, outputImage, activity.mainBitmap);
            }
        }
        // The result is always null; success is reported only through saved.
        return null;
    }

    @Override
    public final void onPostExecute(String str) {
        super.onPostExecute(str);

        Editorpagescreen_activity activity = this.activity;
        // The dialog is dismissed on both success and failure.
        activity.savingDialog.dismiss();

        if (this.saved) {
            if (activity.hasSavedPoster) {
                // The connectivity result is not used in this branch.
                Editorpagescreen_activity.isNetworkConnected(activity);
                Toast.makeText(activity.getApplicationContext(), "Poster updated", Toast.LENGTH_SHORT).show();
            } else {
                AnalyticsHelper.logEvent("1", "increase_old_app_save_click");
                // Both branches open the same preview screen with the same transition.
                if (Editorpagescreen_activity.isNetworkConnected(activity)) {
                    Intent sharePosterIntent = new Intent(activity, PosterPreviewpagescreen_activity.class);
                    sharePosterIntent.putExtra("position", 0);
                    sharePosterIntent.putExtra("from", "edit");
                    activity.startActivity(sharePosterIntent);
                    ActivityUtils.afterStartActivity(activity);
                } else {
                    Intent intent = new Intent(activity, PosterPreviewpagescreen_activity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("from", "edit");
                    activity.startActivity(intent);
                    ActivityUtils.afterStartActivity(activity);
                }
            }
            // The editor finishes only on success; after a failure it stays open with its state
            // intact.
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Failed to save", Toast.LENGTH_SHORT).show();
        }
    }

    @Override

    public final void onPreExecute() {
        super.onPreExecute();

        Editorpagescreen_activity activity = this.activity;
        // The dialog is stored on the activity so onPostExecute can dismiss it.
        activity.savingDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);

        if (activity.hasSavedPoster) {
            activity.savingDialog.setMessage("Updating Poster.....");
        } else {
            activity.savingDialog.setMessage("Saving Poster.....");
        }

        activity.savingDialog.setCancelable(false);
        activity.savingDialog.show();

        activity.backgroundButton.setSelected(false);
        activity.setEffectTabSelected(false);
        activity.textButton.setSelected(false);
        activity.stickerButton.setSelected(false);
        activity.effectsPanel.setVisibility(View.GONE);
        activity.hideAllBorders();

        // mainEditOptions and slideDownAnim are static fields of the editor class.
        if (Editorpagescreen_activity.mainEditOptions.getVisibility() == View.VISIBLE) {
            Editorpagescreen_activity.mainEditOptions.startAnimation(Editorpagescreen_activity.slideDownAnim);
            Editorpagescreen_activity.mainEditOptions.setVisibility(View.GONE);
        }

        View posterCanvas = activity.posterCanvas;
        Bitmap posterBitmap = null;

        try {
            // The poster is drawn at its laid-out size in ARGB_8888; a zero width or height makes
            // createBitmap throw, and the finally block still calls destroyDrawingCache.
            posterBitmap = Bitmap.createBitmap(posterCanvas.getWidth(), posterCanvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas posterBitmapCanvas = new Canvas(posterBitmap);
            posterCanvas.draw(posterBitmapCanvas);
        } finally {
            posterCanvas.destroyDrawingCache();
        }

        activity.mainBitmap = posterBitmap;
        // logoLayout becomes visible only after the poster has been drawn, and doInBackground then
        // snapshots it separately to composite it.
        activity.logoLayout.setVisibility(View.VISIBLE);
    }
}
