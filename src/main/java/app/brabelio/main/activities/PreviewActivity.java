/*
 * Previews one saved image whose path comes from the launch intent. It shows the image's
 * resolution and file size, a rounded thumbnail and a zoomable full view. The "variant" storage
 * directory is cleaned both on create and on back. Buttons are handled by listeners that take this
 * activity: delete, back and full-view go through PreviewClickListener, share takes the decoded
 * bitmap, and edit goes through SaveZipClickListener. Back and up both lead either to a plain
 * finish (when opened from "Creation") or to an interstitial, with returnToEditor as the fallback
 * when none is shown.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.shopgun.android.zoomlayout.ZoomLayout;

import helpers.ParcelUtils;
import ads.ActivityUtils;
import app.poster.background.ActionClickListener2;
import fileio.DirectoryCleaner;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.utils.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Objects;

public class PreviewActivity extends AppCompatActivity {

    public static final int defaultValue = 0;

    /**
     * Comes from the "Path" extra; saveScaledBitmap reads the target width and height from the
     * image at this path.
     */
    public String filePath;
    public ImageView fullImageView;
    public ZoomLayout zoomLayout;
    /**
     * source holds the "from" extra and is compared case-insensitively with "Creation" to choose
     * how to leave the screen.
     */
    public String parentPath, source;
    public Uri editUri, shareUri, cacheUri;
    public TextView resolutionText;
    public String outputName;
    public String outputPath;
    /**
     * The saved poster's protected zip, which Edit unpacks for the editor (set by
     * SaveZipClickListener).
     */
    public String posterZip, unusedTextB;

    /**
     * Scales the bitmap to the pixel size of the image at filePath and writes it as PNG, decoding
     * that file twice. If anything throws, for example getWidth on a null decode, the bitmap is
     * written unscaled instead.
     */
    public static void saveScaledBitmap(PreviewActivity activity, Bitmap bitmap, File file) throws FileNotFoundException {
        try {
            Bitmap.createScaledBitmap(
                    bitmap,
                    BitmapFactory.decodeFile(activity.filePath).getWidth(),
                    BitmapFactory.decodeFile(activity.filePath).getHeight(),
                    true)
                    .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        } catch (Throwable ignored) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        }
    }

    /**
     * Depth-first: children are deleted before their directory, so each directory is empty when
     * its own delete runs; requireNonNull throws if listFiles returns null.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            Objects.requireNonNull(files);
            for (File file2 : files) {
                deleteRecursively(file2);
            }
        }
        file.delete();
    }

    /**
     * Deletes files at every depth but keeps all directories, including the root; a path that is
     * not a directory leaves nothing changed.
     */
    public static void deleteFolderContents(String str) {
        File file = new File(str);
        if (file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                if (!new File(file, list[i]).isDirectory()) {
                    new File(file, list[i]).delete();
                } else {
                    deleteFolderContents(new File(file, list[i]).getAbsolutePath());
                }
            }
        }
    }

    /**
     * From "Creation" the screen just finishes; otherwise it opens CreationBothActivity with
     * from=preview_edit and closes this task's stacked activities.
     */
    public final void returnToEditor() {
        if (source.equalsIgnoreCase("Creation")) {
            finish();
        } else {
            Intent intent = new Intent(this, CreationBothActivity.class);
            intent.putExtra("from", "preview_edit");
            startActivity(intent);
            finishAffinity();
        }
    }


    @Override
    public final void onBackPressed() {

        // Temporary files in the "variant" directory are removed before leaving by either path.
        File storageDirectory = StorageUtils.getStorageDirectory(this, "variant");
        try {
            // keeps the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            DirectoryCleaner.clean(storageDirectory);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When opened from the creations screen, back behaves normally and the screen is finished.
        if (source.equalsIgnoreCase("Creation")) {
            super.onBackPressed();
            finish();
            return;
        }
        // showInterstitial returning false means no ad was shown, so the editor is returned to
        // directly.
        if (!ActivityUtils.showInterstitial(this)) {
            returnToEditor();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String str;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ActivityUtils.showNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_native_ad));
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_big_native_ad));
        // filePath must be non-null, because new File(filePath) below throws NullPointerException
        // on null.
        filePath = getIntent().getStringExtra("Path");
        source = getIntent().getStringExtra("from");
        ImageView previewImageView = findViewById(R.id.iv_preview);
        ImageView deleteImageView = findViewById(R.id.btn_delete);
        ImageView shareImageView = findViewById(R.id.iv_share);
        ImageView editImageView = findViewById(R.id.img_edit);
        ImageView backImageView = findViewById(R.id.iv_back);
        resolutionText = findViewById(R.id.txt_resolution);
        TextView sizeTextView = findViewById(R.id.txt_size);
        backImageView.setOnClickListener(new PreviewClickListener(this, 0));

        ImageView fullImageView = findViewById(R.id.img_full);
        this.fullImageView = findViewById(R.id.img_full_image);
        zoomLayout = findViewById(R.id.zoomLayout);
        fullImageView.setOnClickListener(new PreviewClickListener(this, 1));
        File parentFile = new File(filePath).getParentFile();
        parentPath = parentFile.getAbsolutePath();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) previewImageView.getLayoutParams();
        Bitmap decodeFile = BitmapFactory.decodeFile(filePath);
        // A null decode (file missing or not an image) leaves the resolution, size and both images
        // unset, but cleanup and listener setup below still run.
        if (decodeFile != null) {
            resolutionText.setText(String.valueOf(decodeFile.getWidth()) + " x " + String.valueOf(decodeFile.getHeight()));
            File file2 = new File(filePath);
            long length = file2.length();
            new DecimalFormat("0.00");
            float f = (float) length;
            // The size uses the same thresholds as the backup screen, for example 2097152 bytes
            // gives "2.00 MB"; 1 TiB or more gives an empty string.
            if (f < 1048576.0f) {
                str = new DecimalFormat("0").format(f / 1024.0f) + " KB";
            } else if (f >= 1.0737418E9f) {
                str = f < 1.0995116E12f ? new DecimalFormat("0.00").format(f / 1.0737418E9f) + " GB" : "";
            } else {
                str = new DecimalFormat("0.00").format(f / 1048576.0f) + " MB";
            }
            sizeTextView.setText("" + str);
            // The thumbnail is centre-cropped with a 25-pixel corner radius, while the full view
            // gets the untransformed bitmap.
            Glide.with(this).load(decodeFile)
                    .transform(new CenterCrop(), new RoundedCorners(25))
                    .into(previewImageView);
            Glide.with(this).load(decodeFile).into(this.fullImageView);
        }
        File storageDirectory = StorageUtils.getStorageDirectory(this, "variant");
        try {
            // keeps the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            DirectoryCleaner.clean(storageDirectory);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Share receives the bitmap decoded above, which is null when decoding failed.
        shareImageView.setOnClickListener(new ActionClickListener2(this, 3, decodeFile));
        deleteImageView.setOnClickListener(new PreviewClickListener(this, 2));
        editImageView.setOnClickListener(new SaveZipClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow runs the same cleanup and interstitial logic as the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
