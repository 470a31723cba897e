/*
 * Runs when the user confirms deletion on the poster preview. It removes the poster image at the
 * chosen pager position, its data folder under filesDir/posterdata and its gallery copy. It then
 * drops that entry from the activity's posterPaths list and closes the screen, first opening
 * CreationBothActivity if the preview came from the editor. The position is captured when the
 * dialog is built, so it must still index posterPaths when the button is pressed.
 */
package app.poster.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;

import gkds.skd.brabelio.R;
import app.brabelio.main.activities.CreationBothActivity;

import java.io.File;

import app.util.ViewInflater;
import utils.ActivityUtils;
import storage.DirectoryUtils;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PosterPreviewpagescreen_activity activity;
    public final int position;
    public final Context context;

    public DeleteConfirmListener(PosterPreviewpagescreen_activity activity, int position, PosterPreviewpagescreen_activity context) {
        this.activity = activity;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        final PosterPreviewpagescreen_activity posterPreviewpagescreen_activity = activity;

        // substring(7) drops the first seven characters of the stored path, leaving the file path
        // that every later step uses.
        new File(((String) posterPreviewpagescreen_activity.posterPaths.get(this.position)).substring(7)).delete();
        // The path is built again after deletion only to read its name; the File does not need to
        // exist.
        final File file = new File(((String) posterPreviewpagescreen_activity.posterPaths.get(this.position)).substring(7));
        final String name = file.getName();
        // The name without its last extension names the data folder, e.g. "MyPoster_5.png" gives
        // "MyPoster_5"; a name with no dot makes lastIndexOf return -1 and substring throw.
        final String substring = name.substring(0, name.lastIndexOf("."));
        Log.e("check", " name2 :: " + substring);
        PosterPreviewpagescreen_activity.deleteRecursive(new File(posterPreviewpagescreen_activity.getFilesDir(), ViewInflater.concat("posterdata/", substring)));
        // The gallery copy shares the file name, and scanning the deleted path lets the media
        // index drop the entry.
        File imageCopyFile = new File(DirectoryUtils.getGalleryDirectory(posterPreviewpagescreen_activity, posterPreviewpagescreen_activity.getResources().getString(R.string.app_name)).getAbsolutePath() + "/" + name);
        imageCopyFile.delete();
        DirectoryUtils.scanFile(posterPreviewpagescreen_activity, imageCopyFile.getAbsolutePath());
        // Removal comes after the file work because every earlier step reads the path at this
        // position.
        posterPreviewpagescreen_activity.posterPaths.remove(this.position);
        // Only a "from" extra equal to "edit", ignoring case, opens the creations screen; an
        // intent without the extra skips it.
        if (posterPreviewpagescreen_activity.getIntent().hasExtra("from") && posterPreviewpagescreen_activity.getIntent().getStringExtra("from").equalsIgnoreCase("edit")) {
            try {
                // Keeps the ClassNotFoundException handler valid
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                Intent intent = new Intent(posterPreviewpagescreen_activity, CreationBothActivity.class);
                intent.putExtra("from", "preview_edit_old");
                posterPreviewpagescreen_activity.startActivity(intent);
                ActivityUtils.afterStartActivity(posterPreviewpagescreen_activity);
            } catch (ClassNotFoundException ignored) {
            }
        }
        // The context field is the same activity, so the toast and the adapter refresh below still
        // run after finish.
        posterPreviewpagescreen_activity.finish();
        Toast.makeText(this.context, "Deleted", Toast.LENGTH_SHORT).show();
        try {
            // notify requires holding the pager's monitor, hence the synchronized block; any
            // exception from the refresh, such as a null adapter, is swallowed.
            synchronized (posterPreviewpagescreen_activity.viewPager) {
                posterPreviewpagescreen_activity.viewPager.notify();
                posterPreviewpagescreen_activity.viewPager.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }
}
