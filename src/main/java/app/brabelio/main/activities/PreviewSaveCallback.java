package app.brabelio.main.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.ChipGroup;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.utils.StorageUtils;

import java.io.File;

/**
 * Format chips of the share sheet: the chosen format (top JPG, middle PNG, bottom PDF) is written
 * once into files/variant, its Uri is kept on the activity, and the share button (footer) shares
 * it.
 */
public final class PreviewSaveCallback implements ChipGroup.OnCheckedChangeListener {
    public final PreviewActivity activity;
    public final Bitmap bitmap;
    public final BottomSheetDialog dialog;
    public final LinearLayout footerLayout;
    public final LinearLayout middleLayout;
    public final ProgressDialog progressDialog;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;

    public PreviewSaveCallback(PreviewActivity activity, ProgressDialog progressDialog, Bitmap bitmap, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, LinearLayout footerLayout, BottomSheetDialog dialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.bitmap = bitmap;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.dialog = dialog;
    }

    /**
     * A file is written in the background only when it does not exist yet, with the progress
     * dialog shown meanwhile. The Uri names the file that is written.
     */
    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        PreviewActivity activity = this.activity;
        String authority = activity.getPackageName() + ".provider";
        int format;
        String name;
        if (checkedId == R.id.c_jpg) {
            format = 0;
            name = "preview.jpg";
        } else if (checkedId == R.id.c_png) {
            format = 1;
            name = "preview.png";
        } else if (checkedId == R.id.c_pdf) {
            format = 2;
            name = "preview.pdf";
        } else {
            return;
        }
        File file = StorageUtils.storeToPackageDirectory(activity, "variant", name);
        if (!file.exists()) {
            this.progressDialog.show();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new VariantSaveTask(activity, this.bitmap, file, this.progressDialog, format));
        }
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        if (format == 0) {
            activity.shareUri = uri;
        } else if (format == 1) {
            activity.editUri = uri;
        } else {
            activity.cacheUri = uri;
        }
        this.topLayout.setSelected(format == 0);
        this.middleLayout.setSelected(format == 1);
        this.bottomLayout.setSelected(format == 2);
        // Share types: 1 JPG, 2 PDF, 3 PNG.
        this.footerLayout.setOnClickListener(new PreviewShareClickListener(activity, this.dialog, format == 0 ? 1 : format == 1 ? 3 : 2));
    }
}
