/*
 * Static helpers that resolve a named folder under shared Pictures storage, write a bitmap there
 * as PNG and register the file with the media scanner so that gallery apps list it.
 */
package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The public gallery folder Pictures/<name>: saved posters get a PNG copy there, the splash keeps
 * only the creations that still have one, and older versions kept their data there.
 */
public class DirectoryUtils {
    public static File getGalleryDirectory(Context context, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // mkdirs creates any missing parents and does nothing when the folder already exists; the
        // File is returned either way.
        dir.mkdirs();
        return dir;
    }

    public static void saveBitmap(Context context, File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write skips the media scan, so the file is not announced.
            return;
        }
        scanFile(context, file.getAbsolutePath());
    }

    public static void scanFile(Context context, String path) {
        // With null MIME types the scanner infers the type from the file extension; the null
        // callback means completion is not reported.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
