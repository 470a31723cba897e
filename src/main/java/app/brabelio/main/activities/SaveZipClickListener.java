/*
 * Builds the poster zip path on PreviewActivity, empties the unzip folder and starts LoadBgTask in
 * mode 2 on that path.
 */
package app.brabelio.main.activities;

import android.util.Log;
import android.view.View;

import svg.text.LoadBgTask;
import gkds.skd.brabelio.R;
import helpers.ParcelUtils;

import java.io.File;

public final class SaveZipClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public SaveZipClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        PreviewActivity activity = this.activity;
        sb.append(activity.parentPath);
        String separator = File.separator;
        // For a parentPath of /data/poster the zip path becomes /data/poster/protectedZip.zip.
        activity.posterZip = sb.append(separator).append("protectedZip.zip").toString();
        activity.unusedTextB = activity.parentPath;
        // The unzip path is computed once and cached in ParcelUtils for later calls.
        if (ParcelUtils.unzipFolderPath == null) {
            ParcelUtils.unzipFolderPath = ParcelUtils.getDataFolderPath(activity) + separator + activity.getResources().getString(R.string.unzipfilename);
        }
        // A failure while clearing the folder is only logged, and the task still starts.
        try {
            PreviewActivity.deleteFolderContents(ParcelUtils.unzipFolderPath);
        } catch (Exception e) {
            Log.e("finalsave", "txtEditTemp -- inside of exception:" + e.getMessage());
        }
        // posterZip must be set before this call, since it is the task's only argument.
        new LoadBgTask(2, activity).execute(activity.posterZip);
    }
}
