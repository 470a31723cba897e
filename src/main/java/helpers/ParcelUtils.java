/*
 * Static state shared across screens: path strings that are assigned elsewhere, threshold values
 * whose defaults TaskListener restores after a failed config fetch, and two small helpers.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.File;

import gkds.skd.brabelio.R;

/**
 * App-wide paths: the data folder under files/, the folder a template or saved poster is unzipped
 * into for the editor, and the remote-config thresholds the splash fills in.
 */
public class ParcelUtils {
    /**
     * This field and unzipFolderPath are null until assigned elsewhere; nothing here sets them.
     */
    public static String appFolderPath;
    public static String unzipFolderPath;
    public static int configBase = 0;
    public static int configLow = 30;
    public static int configMid = 60;
    public static int configHigh = 80;

    public static String getDataFolderPath(Context context) {
        // The path is the app's private files directory plus the appfolder_name string resource,
        // joined by a separator and with no trailing separator.
        return context.getFilesDir() + File.separator + context.getResources().getString(R.string.appfolder_name);
    }

    /**
     * Banner slot of a screen: no banner ad loads, so the slot is hidden and the screen goes on
     * without it.
     */
    public static void updateBannerContainer(Activity activity, View container) {
        // A null container is ignored.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
