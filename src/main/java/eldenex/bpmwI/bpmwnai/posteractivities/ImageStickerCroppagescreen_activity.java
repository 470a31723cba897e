/*
 * Shows a bitmap taken from one of two static sources in a crop view, scaled to fit the screen,
 * with a horizontal list of aspect-ratio labels and buttons for back, rotate, flip and preview.
 * onCreate uses the "value" extra to pick the source and subtracts the "forcal" extra from the
 * screen height. It then scales the image once and hands it to the crop view. The buttons act
 * through listeners that receive this activity, and the back key goes through a confirmation
 * dialog.
 */
package eldenex.bpmwI.bpmwnai.posteractivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

import app.poster.background.PosterItemAdapter;

import gkds.skd.brabelio.R;

import androidx.appcompat.app.AppCompatActivity;

import app.poster.ui.ConfirmDialogClickListener;
import app.poster.ui.CropClickListener;
import app.poster.ui.DialogClickListener;

public class ImageStickerCroppagescreen_activity extends
        AppCompatActivity {
    public static Bitmap sharedBitmap;
    public final String[] ratioNames = {"Custome", "Square", "1:2", "2:1", "2:3", "3:2", "3:4", "3:5", "4:3", "4:5", "4:7",
            "5:3", "5:4", "5:6", "5:7", "9:16", "16:9"};
    public Bitmap bitmap;
    public CropImageView cropImageView;
    public RelativeLayout infolay;
    public Editorpagescreen_activity obj;
    public RecyclerView ratio_list;
    public String valueTxt;
    public ImageView fromPreview;
    public int ratioIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userimagecroppagescreen);
        obj = Editorpagescreen_activity.instance;
        RelativeLayout relativeLayout = findViewById(R.id.actrelhdr);
        RelativeLayout relativeLayout2 = findViewById(R.id.relacrpvw);
        infolay = findViewById(R.id.linfotrlay);
        infolay.setVisibility(View.INVISIBLE);
        cropImageView = findViewById(R.id.crpusrimgmn);
        fromPreview = findViewById(R.id.crpusrimg);

        // setup ratio list
        ratio_list = findViewById(R.id.horizontal_ratio_list);
        ratio_list.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ratio_list.setAdapter(new PosterItemAdapter(this, 4, ratioNames));

        TextView hdrtxt = findViewById(R.id.hdrmntex);
        infolay.setVisibility(View.VISIBLE);

        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "inter_medium.ttf");
        Typeface createFromAsset2 = Typeface.createFromAsset(getAssets(), "inter_medium.ttf");

        // The intent must carry extras with "value" set to "image" or "sticker"; any other value
        // leaves bitmap null, and source.getWidth() below throws.
        if (getIntent().getExtras().getString("value").equals("image")) {
            valueTxt = "image";
            bitmap = SetPosterBackgroundpagescreen_activity.sourceBitmap;
        } else if (getIntent().getExtras().getString("value").equals("sticker")) {
            valueTxt = "sticker";
            bitmap = Editorpagescreen_activity.sharedBitmap;
        }

        Bitmap source = bitmap;
        // Pixels held back from the screen height, 102 when the extra is absent, so heightPixels
        // becomes the room left for the image.
        int extra = getIntent().getIntExtra("forcal", 102);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float heightPixels = (float) displayMetrics.heightPixels - extra;
        float width = source.getWidth();
        float height = source.getHeight();
        float ratioBitmap = width / height;
        float ratioInverse = height / width;

        // fit the image to the screen width, or to the free height for tall images
        if (width > widthPixels || !(height > heightPixels) && (ratioBitmap > 0.75f || !(ratioInverse > 1.5f))) {
            heightPixels = widthPixels * ratioInverse;
        } else {
            widthPixels = heightPixels * ratioBitmap;
        }

        // The float sizes are truncated to int and filtering is off; bitmap now holds the scaled
        // copy while source still refers to the unscaled one.
        bitmap = Bitmap.createScaledBitmap(source, (int) widthPixels, (int) heightPixels, false);
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setFixedAspectRatio(false);

        // One listener class serves all four buttons; the index passed with this activity tells it
        // which button was pressed.
        findViewById(R.id.actyback).setOnClickListener(new CropClickListener(this, 0));
        ((ImageView) findViewById(R.id.rotate_bitmap)).setOnClickListener(new CropClickListener(this, 1));
        ((ImageView) findViewById(R.id.flip_bitmap)).setOnClickListener(new CropClickListener(this, 2));
        fromPreview.setOnClickListener(new CropClickListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through Yes or No; the back key itself never
        // finishes the activity here.
        builder.setCancelable(false);
        builder.setMessage("Do you want to go back without cropping this photo?").setPositiveButton("Yes", new DialogClickListener(0, this)).setNegativeButton("No", new ConfirmDialogClickListener(3));
        Dialog d = builder.create();

        d.show();
        utils.WindowStyler.apply(d.getWindow());
    }

}
