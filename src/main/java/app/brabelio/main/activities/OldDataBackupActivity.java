/*
 * Adds up the sizes of the files in the app-named gallery directory and shows the total as KB, MB
 * or GB, with restore and skip actions. When the total is zero, skip is clicked automatically, so
 * the screen acts on it without user input. Pressing back moves the task to the background instead
 * of closing the activity.
 */
package app.brabelio.main.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import storage.DirectoryUtils;

import gkds.skd.brabelio.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class OldDataBackupActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public TextView sizeText, skipText, restoreText;
    public long totalSize = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_data_backup);
        sizeText = findViewById(R.id.txt_size);
        skipText = findViewById(R.id.txt_skip);
        restoreText = findViewById(R.id.txt_restore);
        File[] listFiles = DirectoryUtils.getGalleryDirectory(this, getResources().getString(R.string.app_name)).listFiles();
        if (listFiles != null) {
            // Only the directory's direct entries are summed; the contents of subdirectories are
            // not counted.
            for (File file : listFiles) {
                totalSize += file.length();
            }
        }
        NumberFormat decimalFormat = new DecimalFormat("0.00");
        long j = totalSize;
        float f = (float) j;
        String str;
        // Sizes under 1 MiB show as whole KB, for example 512000 bytes gives "500 KB"; sizes under
        // 1 GiB show as MB with two decimals, for example 5242880 bytes gives "5.00 MB".
        if (f < 1048576.0f) {
            str = new DecimalFormat("0").format(f / 1024.0f) + " KB";
        } else if (f >= 1.0737418E9f) {
            if (f < 1.0995116E12f) {
                str = new DecimalFormat("0.00").format(f / 1.0737418E9f) + " GB";
            } else {
                str = decimalFormat.format(f / 1024.0f) + "0 KB";
            }
        } else {
            str = new DecimalFormat("0.00").format(f / 1048576.0f) + " MB";
        }

        sizeText.setText(str);
        restoreText.setOnClickListener(new OldDataRestoreClickListener(this, 0));
        skipText.setOnClickListener(new OldDataRestoreClickListener(this, 1));
        // With nothing to restore, skip is triggered automatically, once its listener is attached.
        if (totalSize == 0) {
            skipText.performClick();
        }
    }

    @Override
    public final void onBackPressed() {
        // The task goes to the background and this activity stays alive.
        moveTaskToBack(true);
    }
}
