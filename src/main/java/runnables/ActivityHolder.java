package runnables;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Background step of the preview share sheet (kind 7): the poster is written as a JPEG to file,
 * then on the UI thread the progress dialog closes and the sheet opens.
 */
public final class ActivityHolder implements Runnable {
    public final Activity activity;
    public final Bitmap bitmap;
    public final File file;
    public final ProgressDialog progressDialog;
    public final BottomSheetDialog previewDialog;
    public final int kind;

    public ActivityHolder(Activity activity, Bitmap bitmap, File file, ProgressDialog progressDialog, BottomSheetDialog previewDialog, int kind) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.file = file;
        this.progressDialog = progressDialog;
        this.previewDialog = previewDialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(this.file);
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
        }
        this.activity.runOnUiThread(() -> {
            this.progressDialog.dismiss();
            this.previewDialog.show();
        });
    }
}
