package app.brabelio.main.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import callbacks.SaveCallback;
import dialogs.PreviewDialog;

/**
 * Holds the activity, bitmap, progress dialog, four layouts and preview dialog for a later save
 * callback; it defines no behavior of its own here.
 */
public final class PreviewSaveCallback implements SaveCallback {
    public final PreviewActivity activity;
    public final Bitmap bitmap;
    public final PreviewDialog dialog;
    public final LinearLayout footerLayout;
    public final LinearLayout middleLayout;
    public final ProgressDialog progressDialog;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;

    public PreviewSaveCallback(PreviewActivity activity, ProgressDialog progressDialog, Bitmap bitmap, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, LinearLayout footerLayout, PreviewDialog dialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.bitmap = bitmap;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.dialog = dialog;
    }
}
