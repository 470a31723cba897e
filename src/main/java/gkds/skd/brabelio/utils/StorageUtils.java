/*
 * Resolves paths under the app's internal files directory. Each method joins the given name, and
 * for storeToPackageDirectory a child name too, onto context.getFilesDir() without creating
 * anything on disk.
 */
package gkds.skd.brabelio.utils;

import android.content.Context;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class StorageUtils {
    /**
     * Works the same way as getStorageDirectory but is private.
     */
    private static File getPackageStorageDir(Context context, String str) {
        return new File(context.getFilesDir(), str);
    }

    public static File getStorageDirectory(Context context, String str) {
        return new File(context.getFilesDir(), str);
    }

    public static String storeToPackage(Context context, String str) {
        try {
            return getPackageStorageDir(context, str).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File storeToPackageDirectory(Context context, String str, String str2) {
        try {
            return new File(getPackageStorageDir(context, str), str2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
