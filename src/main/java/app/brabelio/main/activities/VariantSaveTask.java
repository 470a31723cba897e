/*
 * Runnable that receives a finished poster bitmap, a target file and an open progress dialog; run
 * does blocking file work, so it belongs on a background thread. It creates the target's folder,
 * writes the chosen format and logs any failure. It then always posts the dialog's dismissal back
 * to the UI thread, so the dialog closes whether or not the write succeeded.
 */
package app.brabelio.main.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes one share variant of the previewed poster off the UI thread, then closes the progress
 * dialog: format 0 JPG, 1 PNG, 2 a one-page PDF of the poster's size (with its PNG).
 */
public final class VariantSaveTask implements Runnable {
    public final PreviewActivity activity;
    public final Bitmap bitmap;
    public final File file;
    public final Dialog dialog;
    public final int format;

    public VariantSaveTask(PreviewActivity activity, Bitmap bitmap, File file, Dialog dialog, int format) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.file = file;
        this.dialog = dialog;
        this.format = format;
    }

    @Override
    public final void run() {
        // Creates any missing parent folders; the boolean result of mkdirs is not checked, so a
        // folder that can't be made surfaces as the stream's IOException.
        this.file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(this.file)) {
            switch (this.format) {
                case 0:
                    // 100 asks for the highest JPEG quality.
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    break;
                case 1:
                    // PNG is lossless, so the quality argument has no effect here.
                    this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    break;
                // Any format other than 0 or 1 reaches this branch, not only 2.
                default: {
                    // The PNG beside it first, then the PDF page (OpenPDF) holding that PNG.
                    File png = new File(this.file.getParentFile(), "preview.png");
                    try (FileOutputStream pngOut = new FileOutputStream(png)) {
                        this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
                    }
                    // The page size equals the bitmap's pixel size and all four margins are 0, so
                    // the image fills the page exactly.
                    Document document = new Document(new Rectangle(this.bitmap.getWidth(), this.bitmap.getHeight()), 0, 0, 0, 0);
                    PdfWriter.getInstance(document, out);
                    document.open();
                    document.add(Image.getInstance(png.getAbsolutePath()));
                    document.close();
                    break;
                }
            }
        } catch (IOException | DocumentException e) {
            Log.e("variant", "Saving " + this.file + " failed: " + e.getMessage());
        }
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check skips a dialog that is already closed by the time this runs on the UI
                // thread.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
