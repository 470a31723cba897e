/*
 * Crop screen for the image that the background screen left in posterBitmap. onCreate scales that
 * image to fit the display area above a bottom offset, keeping its aspect ratio, shows it in a
 * CropImageView, and hands the back, rotate, flip and confirm buttons to CropActionListener modes
 * 0 to 3. Pressing back does not leave at once but asks for confirmation in a non-cancelable
 * dialog. The "ratio" extra is stored for use outside onCreate.
 */
package eldenex.bpmwI.bpmwnai.posteractivities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tasks.DelayedAction;

import utils.WindowStyler;
import com.canhub.cropper.CropImageView;

import gkds.skd.brabelio.R;

import app.poster.ui.ConfirmDialogClickListener;
import app.poster.ui.CropActionListener;
import app.poster.ui.DialogClickListener;

public class UserImageCroppagescreen_activity extends Activity {
    public static Bitmap croppedBitmap;
    public Bitmap sourceBitmap;
    public CropImageView cropView;
    public ImageView confirmButton;
    public String ratio;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userimagecroppagescreen);
        RelativeLayout headerLayout = findViewById(R.id.actrelhdr);
        RelativeLayout cropViewLayout = findViewById(R.id.relacrpvw);
        RelativeLayout infoLayout = findViewById(R.id.linfotrlay);
        cropView = findViewById(R.id.crpusrimgmn);
        confirmButton = findViewById(R.id.crpusrimg);
        TextView headerTextView = findViewById(R.id.hdrmntex);
        Typeface interTypeface = Typeface.createFromAsset(getAssets(), "inter_medium.ttf");
        sourceBitmap = SetPosterBackgroundpagescreen_activity.posterBitmap;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras must return non-null here; the screen expects a "ratio" extra in its start
        // intent.
        ratio = extras.getString("ratio");
        new Handler().postDelayed(new DelayedAction(9, this), 50);
        Bitmap original = sourceBitmap;
        // Pixels reserved below the image, 102 by default, are subtracted from the display height.
        int bottomOffset = intent.getIntExtra("forcal", 102);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Fit the bitmap into the screen area left above the bottom panels, keeping its aspect ratio.
        float targetWidth = metrics.widthPixels;
        float targetHeight = (float) metrics.heightPixels - bottomOffset;
        float bitmapWidth = original.getWidth();
        float bitmapHeight = original.getHeight();
        float widthRatio = bitmapWidth / bitmapHeight;
        float heightRatio = bitmapHeight / bitmapWidth;
        // Width-based fit unless the image is narrower than the screen and either taller than the
        // area or very tall; with 1080x1898 available, 800x1200 (ratios 0.667, 1.5) becomes
        // 1080x1620, while 500x1000 (ratio 2) takes the height branch and becomes 949x1898.
        if (bitmapWidth > targetWidth || !(bitmapHeight > targetHeight) && (widthRatio > 0.75F || !(heightRatio > 1.5F))) {
            targetHeight = targetWidth * heightRatio;
        } else {
            targetWidth = targetHeight * widthRatio;
        }
        // Filtering is off, so the copy is scaled without bilinear smoothing; small images are
        // scaled up as well.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, (int) targetWidth, (int) targetHeight, false);
        // From here sourceBitmap holds the scaled copy, not the shared posterBitmap.
        sourceBitmap = scaledBitmap;
        cropView.setImageBitmap(scaledBitmap);
        findViewById(R.id.actyback).setOnClickListener(new CropActionListener(this, 0));
        findViewById(R.id.rotate_bitmap).setOnClickListener(new CropActionListener(this, 1));
        findViewById(R.id.flip_bitmap).setOnClickListener(new CropActionListener(this, 2));
        confirmButton.setOnClickListener(new CropActionListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        dialogBuilder.setCancelable(false);
        // Yes goes to DialogClickListener mode 2 and No to ConfirmDialogClickListener mode 6; the
        // dialog cannot be dismissed any other way.
        dialogBuilder.setMessage("Do you want to go back without cropping this poster?").setPositiveButton("Yes", new DialogClickListener(2, this)).setNegativeButton("No", new ConfirmDialogClickListener(6));
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        WindowStyler.apply(dialog.getWindow());
    }
}
