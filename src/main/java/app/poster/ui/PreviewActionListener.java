/*
 * Handles the poster preview toolbar, with action selecting back (0), delete (1), share (2) or
 * edit (any other code). Delete, share and edit read the pager's current item at click time and
 * use it as an index into the activity's posterPaths. Delete only shows a confirmation dialog: Yes
 * runs DeleteConfirmListener and No cancels through MultiActionClickListener action 0. Edit sets
 * the static sessionFlag, maps the poster to its posterdata JSON file and opens the editor with
 * request code 100.
 */
package app.poster.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;

import androidx.appcompat.app.AlertDialog;

import gkds.skd.brabelio.R;

import java.io.File;

import app.util.ViewInflater;

public final class PreviewActionListener implements View.OnClickListener {

    public final PosterPreviewpagescreen_activity activity;
    public final int action;

    public PreviewActionListener(PosterPreviewpagescreen_activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PosterPreviewpagescreen_activity activity = this.activity;
        switch (action) {
            case 0:
                Boolean bool = PosterPreviewpagescreen_activity.sessionFlag;
                activity.onBackPressed();
                break;
            case 1:
                int currentItem = activity.viewPager.getCurrentItem();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                builder.setMessage("Do you want to delete?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DeleteConfirmListener(activity, currentItem, activity));
                builder.setNegativeButton("No", new MultiActionClickListener(0, activity));
                Dialog dialog = builder.create();
                dialog.show();
                utils.WindowStyler.apply(dialog.getWindow());

                break;
            case 2:
                int shareItem = activity.viewPager.getCurrentItem();
                try {
                    // The authority packageName + ".provider" must match a declared FileProvider
                    // whose paths cover the file, or getUriForFile throws and the outer catch
                    // drops the share silently; substring(7) strips the same prefix that the
                    // delete flow strips.
                    Uri path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(((String) activity.posterPaths.get(shareItem)).substring(7)));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the content URI.
                    intent.addFlags(1);
                    try {
                        intent.putExtra("android.intent.extra.STREAM", path);
                        intent.putExtra("android.intent.extra.TEXT", "I created this poster using this amazing " + activity.getResources().getString(R.string.app_name) + " app. Download now : http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.setType("image/*");
                    activity.startActivity(Intent.createChooser(intent, "Share"));
                } catch (Exception e) {
                }
                break;
            default:
                Boolean bool2 = PosterPreviewpagescreen_activity.sessionFlag;
                PosterPreviewpagescreen_activity.sessionFlag = true;

                // The folder name is the file name after the last slash, up to its first dot, e.g.
                // ".../MyPoster_3.png" gives MyPoster_3; buildFileName joins it with the
                // posterdata directory and "/posterjson.json".
                File file = new File(ViewInflater.buildFileName(activity.getFilesDir() + "/posterdata/", ((String) activity.posterPaths.get(activity.viewPager.getCurrentItem())).substring(((String) activity.posterPaths.get(activity.viewPager.getCurrentItem())).lastIndexOf("/") + 1).split("\\.")[0], "/posterjson.json"));

                Intent intent2 = new Intent(activity, Editorpagescreen_activity.class);
                intent2.putExtra("jsonpathis", file.getAbsolutePath());
                activity.startActivityForResult(intent2, 100);
                break;
        }
    }
}
