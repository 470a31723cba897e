/*
 * Lets the user crop a bitmap handed over from another screen and passes the result on to the
 * editor screen. onCreate picks the source bitmap from a static field of either
 * SetPosterBackgroundpagescreen_activity or Editorpagescreen_activity, based on the "value" extra.
 * It scales that bitmap to the screen with resizeBitmap and loads it into the crop view. Each
 * ratio button locks the crop view to a fixed aspect ratio or frees it, and square is selected at
 * start. The done button stores the crop in the static usrimgcrpbit and opens
 * Editorpagescreen_activity, so bitmaps move between these screens through static fields rather
 * than the intent.
 */
package gkds.skd.brabelio.posteractivities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.DataProviderUtils;
import gkds.skd.brabelio.imgcropclasses.CutselPictureView;

public class UserImageCroppagescreen_activity extends Activity {

    /**
     * Crop view that receives the resized bitmap and later returns the selected area.
     */
    CutselPictureView cropImageView;
    /**
     * Holds the latest cropped bitmap for Editorpagescreen_activity to read. Being static, it
     * outlives this activity and is replaced on each completed crop.
     */
    public static Bitmap usrimgcrpbit;
    /**
     * Starts as the bitmap taken from the other screen, is replaced by its screen-fitted copy, and
     * finally by the cropped result.
     */
    Bitmap sourceBitmap;
    ImageView completeCropImage;
    ImageView customCropOption,
            squareCropOption,
            cropOption1,
            cropOption2,
            cropOption3,
            cropOption4,
            cropOption5,
            cropOption6,
            cropOption7,
            cropOption8,
            cropOption9,
            cropOption10,
            cropOption11,
            cropOption12,
            cropOption13,
            cropOption14,
            cropOption15;
    RelativeLayout headerLayout, footerLayout, cropViewLayout;
    TextView headerText;
    Typeface typeface;

    Animation upAnimation, downAnimation;
    String sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, since Android rejects window
        // feature requests after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.userimagecroppagescreen);
        headerLayout = (RelativeLayout) findViewById(R.id.actrelhdr);
        cropViewLayout = (RelativeLayout) findViewById(R.id.relacrpvw);
        footerLayout = (RelativeLayout) findViewById(R.id.linfotrlay);
        footerLayout.setVisibility(View.INVISIBLE);
        cropImageView = (CutselPictureView) findViewById(R.id.crpusrimgmn);
        completeCropImage = (ImageView) findViewById(R.id.crpusrimg);
        customCropOption = (ImageView) findViewById(R.id.usrcrpoptcustm);
        squareCropOption = (ImageView) findViewById(R.id.crpoptsqre);
        cropOption1 = (ImageView) findViewById(R.id.usrcrpopt1);
        cropOption2 = (ImageView) findViewById(R.id.usrcrpopt2);
        cropOption3 = (ImageView) findViewById(R.id.usrcrpopt3);
        cropOption4 = (ImageView) findViewById(R.id.usrcrpopt4);
        cropOption5 = (ImageView) findViewById(R.id.usrcrpopt5);
        cropOption6 = (ImageView) findViewById(R.id.usrcrpopt6);
        cropOption7 = (ImageView) findViewById(R.id.usrcrpopt7);
        cropOption8 = (ImageView) findViewById(R.id.usrcrpopt8);
        cropOption9 = (ImageView) findViewById(R.id.usrcrpopt9);
        cropOption10 = (ImageView) findViewById(R.id.usrcrpopt10);
        cropOption11 = (ImageView) findViewById(R.id.usrcrpopt11);
        cropOption12 = (ImageView) findViewById(R.id.usrcrpopt12);
        cropOption13 = (ImageView) findViewById(R.id.usrcrpopt13);
        cropOption14 = (ImageView) findViewById(R.id.usrcrpopt14);
        cropOption15 = (ImageView) findViewById(R.id.usrcrpopt15);

        headerText = (TextView) findViewById(R.id.hdrmntex);
        upAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.upanimres);
        downAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.downanimres);

        // Hidden above while the views are looked up, the footer is shown here and slides in with
        // upAnimation.
        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.startAnimation(upAnimation);

        typeface = DataProviderUtils.setcustmtxstyl(this);

        // The caller must supply "value" as "image" or "sticker". The bitmap is read from the
        // matching screen's static field, which that screen must fill before starting this one.
        if (getIntent().getExtras().getString("value").equals("image")) {
            sourceType = "image";
            sourceBitmap = SetPosterBackgroundpagescreen_activity.pstrbkgbit;
        } else if (getIntent().getExtras().getString("value").equals("sticker")) {
            sourceType = "sticker";
            sourceBitmap = Editorpagescreen_activity.stckrbitobj;
        }
        // forcal is the number of pixels taken off the screen height before fitting; callers that
        // omit it get 102.
        sourceBitmap = resizeBitmap(sourceBitmap, getIntent().getIntExtra("forcal", 102));

        cropImageView.setImageBitmap(sourceBitmap);

        findViewById(R.id.actyback).setOnClickListener(new BackListener());
        completeCropImage.setOnClickListener(new CompleteCropListener());

        customCropOption.setOnClickListener(new FreeCropListener());

        squareCropOption.setOnClickListener(new SquareCropListener());
        cropOption1.setOnClickListener(new RatioOneTwoListener());
        cropOption2.setOnClickListener(new RatioTwoOneListener());
        cropOption3.setOnClickListener(new RatioTwoThreeListener());
        cropOption4.setOnClickListener(new RatioThreeTwoListener());
        cropOption5.setOnClickListener(new RatioThreeFourListener());
        // Options 6 to 15 set their ratios inline; like the named listener classes, each turns the
        // fixed ratio on before passing the pair of numbers.
        cropOption6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(3, 5);
            }
        });
        cropOption7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
            }
        });
        cropOption8.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 5);

            }
        });
        cropOption9.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 7);

            }
        });
        cropOption10.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 3);

            }
        });
        cropOption11.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 4);

            }
        });
        cropOption12.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 6);

            }
        });
        cropOption13.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 7);

            }
        });
        cropOption14.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(9, 16);

            }
        });
        cropOption15.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);

            }
        });
        // Placed after every listener is attached, this click makes 1:1 the ratio the crop view
        // starts with.
        squareCropOption.performClick();
    }

    // Scales the bitmap to fit either the screen width or the screen height minus h
    Bitmap resizeBitmap(Bitmap image, int h) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        float bitmapWidth = 0;
        float bitmapHeight = 0;
        float imageHeight = 0;
        float imageWidth = 0;
        float imgLog = 0;
        float imgLog1 = 0;

        imageWidth = dm.widthPixels;
        imageHeight = dm.heightPixels;
        // The space to fit into is the full display minus h; a 1080x1920 display with h 102 leaves
        // 1080x1818.
        imageHeight = imageHeight - h;

        bitmapWidth = image.getWidth();
        bitmapHeight = image.getHeight();

        // imgLog is width/height and imgLog1 its inverse, height/width.
        imgLog = bitmapWidth / bitmapHeight;
        imgLog1 = bitmapHeight / bitmapWidth;

        // && binds tighter than ||, so the bitmap is fitted to the screen width in two cases. One
        // is when the bitmap is wider than the screen. The other is when it is no taller than the
        // space and imgLog1 <= 1.5; imgLog > 0.75 already implies that. In a 1080x1818 space,
        // 2000x1000 becomes 1080x540, and 500x400 becomes 1080x864, an upscale. 600x1200 has
        // imgLog1 2, so it goes to the else branch.
        if (bitmapWidth > imageWidth || !(bitmapHeight > imageHeight) && (imgLog > 0.75f || !(imgLog1 > 1.5f))) {
            bitmapHeight = imgLog1 * imageWidth;
            bitmapWidth = imageWidth;
        } else {
            // Height fitting: 600x1200 becomes 1818 tall and 1818 * 0.5 = 909 wide. Neither branch
            // caps the other side, so a width-fitted 2000x4000 becomes 1080x2160, taller than the
            // 1818 space.
            bitmapHeight = imageHeight;
            bitmapWidth = bitmapHeight * imgLog;
        }

        // Float sizes are truncated to int. filter false scales without bilinear filtering, so
        // upscaled images can look blocky.
        return Bitmap.createScaledBitmap(image, (int) bitmapWidth, (int) bitmapHeight, false);
    }

    class BackListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Leaves without cropping; usrimgcrpbit keeps whatever an earlier crop stored there.
            finish();
        }
    }

    class CompleteCropListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The crop view holds only the resized bitmap set in onCreate, so the result is cut
            // from that screen-fitted copy.
            sourceBitmap = cropImageView.getCroppedImage();
            usrimgcrpbit = sourceBitmap;
            Intent intent = new Intent(UserImageCroppagescreen_activity.this, Editorpagescreen_activity.class);
            // Only the "cropImg" marker travels in the intent; the bitmap itself goes through
            // usrimgcrpbit, which is set just above, before startActivity.
            intent.putExtra("ratio", "cropImg");
            startActivity(intent);
            // finish removes this screen from the back stack, so back from the editor does not
            // return to cropping.
            finish();
        }
    }

    class FreeCropListener implements OnClickListener {

        @Override
        public void onClick(View arg0) {

            // Unlocking lets the crop box take any shape; picking any ratio option turns the lock
            // back on.
            cropImageView.setFixedAspectRatio(false);

        }
    }

    class SquareCropListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 1);

        }


    }

    /**
     * Each ratio listener passes two whole numbers to setAspectRatio; this pair and the next, 1,2
     * and 2,1, are the same numbers swapped, giving the two orientations.
     */
    class RatioOneTwoListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 2);

        }
    }

    class RatioTwoOneListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 1);
        }
    }

    class RatioTwoThreeListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 3);
        }
    }

    class RatioThreeTwoListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 2);
        }
    }

    class RatioThreeFourListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 4);
        }
    }
}
