/*
 * Crops a bitmap that another screen leaves in a static field, either a poster background or a
 * sticker, and hands the crop back through the static imgstckrbitobj. onCreate picks the source
 * from the "value" extra, scales it to the screen with chngbitsz, shows it in the crop view and
 * wires the back, done and ratio buttons, starting at 1:1. Each ratio button locks the crop view
 * to one width:height pair, and the free option removes that lock. On done, the image path returns
 * a result code to its caller, while the sticker path calls ongetSticker on the editor's listener;
 * both paths then finish.
 */
package gkds.skd.brabelio.posteractivities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.DataProviderUtils;
import gkds.skd.brabelio.classutils.StickrTuchIntrfc;
import gkds.skd.brabelio.imgcropclasses.CutselPictureView;

public class ImageStickerCroppagescreen_activity extends Activity {
    Animation upanimobj;
    Animation dwnanimobj;
    /**
     * Read from the static Editorpagescreen_activity.edtorobj when the activity is created; only
     * the sticker path of the done listener calls it.
     */
    StickrTuchIntrfc stcktuchlstnr;
    CutselPictureView mncrpview;
    TextView hdrtx;
    ImageView completecropimg;
    ImageView custmcrpopt;
    ImageView sqrecrpopt;
    ImageView crpopt1;
    ImageView crpopt2;
    ImageView crpopt3;
    ImageView crpopt4;
    ImageView crpopt5;
    ImageView crpopt6;
    ImageView crpopt7;
    ImageView crpopt8;
    ImageView crpopt9;
    ImageView crpopt10;
    ImageView crpopt11;
    ImageView crpopt12;
    ImageView crpopt13;
    ImageView crpopt14;
    ImageView crpopt15;
    RelativeLayout relahdr;
    RelativeLayout tmprela;
    RelativeLayout ftrrela;
    /**
     * Set in onCreate to "image" or "sticker" and read by the done listener to choose how the crop
     * is returned.
     */
    String strprcval;
    Typeface tyfcobj1;
    Typeface tyfchdr;
    /**
     * Holds the source bitmap, then its scaled copy, then the cropped result.
     */
    Bitmap tmpcrpimgobj;
    /**
     * Static result slot shared with the calling screens; each done tap overwrites it with the
     * newest crop.
     */
    public static Bitmap imgstckrbitobj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.userimagecroppagescreen);
        stcktuchlstnr = Editorpagescreen_activity.edtorobj;
        relahdr = (RelativeLayout) findViewById(R.id.actrelhdr);
        tmprela = (RelativeLayout) findViewById(R.id.relacrpvw);
        ftrrela = (RelativeLayout) findViewById(R.id.linfotrlay);
        // The footer is hidden here and shown again further down, where it starts the up
        // animation.
        ftrrela.setVisibility(View.INVISIBLE);
        mncrpview = (CutselPictureView) findViewById(R.id.crpusrimgmn);
        completecropimg = (ImageView) findViewById(R.id.crpusrimg);
        custmcrpopt = (ImageView) findViewById(R.id.usrcrpoptcustm);
        sqrecrpopt = (ImageView) findViewById(R.id.crpoptsqre);
        crpopt1 = (ImageView) findViewById(R.id.usrcrpopt1);
        crpopt2 = (ImageView) findViewById(R.id.usrcrpopt2);
        crpopt3 = (ImageView) findViewById(R.id.usrcrpopt3);
        crpopt4 = (ImageView) findViewById(R.id.usrcrpopt4);
        crpopt5 = (ImageView) findViewById(R.id.usrcrpopt5);
        crpopt6 = (ImageView) findViewById(R.id.usrcrpopt6);
        crpopt7 = (ImageView) findViewById(R.id.usrcrpopt7);
        crpopt8 = (ImageView) findViewById(R.id.usrcrpopt8);
        crpopt9 = (ImageView) findViewById(R.id.usrcrpopt9);
        crpopt10 = (ImageView) findViewById(R.id.usrcrpopt10);
        crpopt11 = (ImageView) findViewById(R.id.usrcrpopt11);
        crpopt12 = (ImageView) findViewById(R.id.usrcrpopt12);
        crpopt13 = (ImageView) findViewById(R.id.usrcrpopt13);
        crpopt14 = (ImageView) findViewById(R.id.usrcrpopt14);
        crpopt15 = (ImageView) findViewById(R.id.usrcrpopt15);
        hdrtx = (TextView) findViewById(R.id.hdrmntex);
        upanimobj = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.upanimres);
        dwnanimobj = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.downanimres);
        ftrrela.setVisibility(View.VISIBLE);
        ftrrela.startAnimation(upanimobj);
        tyfcobj1 = DataProviderUtils.setcustmtxstyl(this);
        tyfchdr = DataProviderUtils.sethdrtyfc(this);
        // Requires an extras bundle with a "value" string, whose two accepted values select which
        // static bitmap gets cropped.
        if(getIntent().getExtras().getString("value").equals("image"))
        {
            strprcval="image";
            tmpcrpimgobj= SetPosterBackgroundpagescreen_activity.pstrbkgbit;

        }
        else if(getIntent().getExtras().getString("value").equals("sticker"))
        {
            strprcval="sticker";
            tmpcrpimgobj= Editorpagescreen_activity.stckrbitobj;


        }
        // The "forcal" extra gives the pixels taken off the screen height before fitting; when it
        // is absent, 102 is used.
        tmpcrpimgobj=chngbitsz(tmpcrpimgobj,getIntent().getIntExtra("forcal",102));
        // The crop view receives the scaled copy, so crop coordinates and the cropped bitmap are
        // in the scaled size, not the source size.
        mncrpview.setImageBitmap(tmpcrpimgobj);
       findViewById(R.id.actyback).setOnClickListener(new clklstnr());
        completecropimg.setOnClickListener(new donecrpclklstnr());
        custmcrpopt.setOnClickListener(new ratclklstnr());
        sqrecrpopt.setOnClickListener(new ratclklstnr1());
        // The named listener classes are offset by one from the option numbers: crpopt1 to crpopt5
        // use ratclklstnr2 to ratclklstnr6, which give 1:2, 2:1, 2:3, 3:2 and 3:4.
        crpopt1.setOnClickListener(new ratclklstnr2());
        crpopt2.setOnClickListener(new ratclklstnr3());
        crpopt3.setOnClickListener(new ratclklstnr4());
        crpopt4.setOnClickListener(new ratclklstnr5());
        crpopt5.setOnClickListener(new ratclklstnr6());
        // Options 6 to 15 use inline listeners that follow the same pattern: turn the fixed ratio
        // on, then set the width and height pair.
        crpopt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(3, 5);
            }
        });
        crpopt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(4, 3);
            }
        });
        crpopt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(4, 5);
            }
        });
        crpopt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(4, 7);
            }
        });
        crpopt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(5, 3);
            }
        });
        crpopt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(5, 4);
            }
        });
        crpopt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(5, 6);
            }
        });
        crpopt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(5, 7);
            }
        });
        crpopt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(9, 16);
            }
        });
        crpopt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mncrpview.setFixedAspectRatio(true);
                mncrpview.setAspectRatio(16, 9);
            }
        });
        // Clicking the square option from code makes 1:1 the starting ratio before the user picks
        // one.
        sqrecrpopt.performClick();
    }
    /**
     * Scales img to fill either the usable height or the full screen width and keeps its aspect
     * ratio; usable height is heightPixels minus act_bar_hght. With a 1080x1920 screen and 102,
     * hght is 1818: a 400x900 image (ratios 0.444 and 2.25) becomes 808x1818, a 2000x1000 image
     * wider than the screen becomes 1080x540, and a 500x500 image is enlarged to 1080x1080.
     */
    Bitmap chngbitsz(Bitmap img, int act_bar_hght)
    {
        float scl;
        float scl1;
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float wdth=(float)dm.widthPixels;
        float hght=(float)dm.heightPixels-(float)act_bar_hght;
        float imgwdth=(float)img.getWidth();
        float imghght=(float)img.getHeight();
        // Both ratios are computed up front so that either output side can be derived from the one
        // chosen to fill.
        float imgwdth1=imgwdth/imghght;
        float imghght1=imghght/imgwdth;

        // fit to the available height only when the image is not wider than the screen
        if(imgwdth<=wdth && (imghght>hght || (imgwdth1<=0.75 && imghght1>1.5)))
        {
            // Height-fit branch, taken for an image no wider than the screen that either overflows
            // the usable height or is more than 1.5 times as tall as it is wide, even if it
            // already fits. The width follows from the width/height ratio.
            scl=hght*imgwdth1;
            scl1=hght;
        }
        else
        {
            // Width-fit branch: the width fills the screen and the height follows from the
            // height/width ratio, so the result may be taller than the usable height.
            scl=wdth;
            scl1=wdth*imghght1;
        }
        // The float sizes are truncated to int, and filtering is off, so pixels are sampled
        // without smoothing.
        Bitmap rzbmp=Bitmap.createScaledBitmap(img,(int)scl,(int)scl1,false);
        return rzbmp;
    }

    class clklstnr implements View.OnClickListener  //listener for back button
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    }
    class ratclklstnr6 implements View.OnClickListener  // listener for the 3:4 ratio button
    {

        @Override
        public void onClick(View v) {
            mncrpview.setFixedAspectRatio(true);
            mncrpview.setAspectRatio(3,4);
        }
    }
    class ratclklstnr5 implements View.OnClickListener // listener for the 3:2 ratio button
    {

        @Override
        public void onClick(View v) {
            mncrpview.setFixedAspectRatio(true);
            mncrpview.setAspectRatio(3,2);
        }
    }
    class ratclklstnr4 implements View.OnClickListener // listener for the 2:3 ratio button
    {

        @Override
        public void onClick(View v) {
            mncrpview.setFixedAspectRatio(true);
            mncrpview.setAspectRatio(2,3);
        }
    }
    class ratclklstnr3 implements View.OnClickListener //listener for the 2:1 ratio button
    {

        @Override
        public void onClick(View v) {
            mncrpview.setFixedAspectRatio(true);
            mncrpview.setAspectRatio(2,1);
        }
    }
    class ratclklstnr2 implements View.OnClickListener // listener for the 1:2 ratio button
    {

        @Override
        public void onClick(View v) {
            mncrpview.setFixedAspectRatio(true);
            mncrpview.setAspectRatio(1,2);
        }
    }
    class ratclklstnr1 implements View.OnClickListener // listener for the square ratio button
    {

        @Override
        public void onClick(View v) {
            mncrpview.setFixedAspectRatio(true);
            mncrpview.setAspectRatio(1,1);
        }
    }
    class ratclklstnr implements View.OnClickListener // listener for the free crop button
    {

        @Override
        public void onClick(View v) {
            mncrpview.setFixedAspectRatio(false);
        }
    }

    
    class donecrpclklstnr implements View.OnClickListener //listener for done button
    {

        @Override
        public void onClick(View v) {
            // The crop is taken from the crop view's current selection on the scaled bitmap.
            tmpcrpimgobj = mncrpview.getCroppedImage();
            // The static slot is filled before either path returns, so whoever is notified next
            // can find the crop in it.
            imgstckrbitobj= tmpcrpimgobj;
            if(strprcval.equals("image"))
            {
                Log.e("set","result");
                // -1 equals Activity.RESULT_OK, which the starting activity receives in
                // onActivityResult.
                setResult(-1);
                finish();
            }
            else
            {
                // No result code is set on this path; the editor's listener is called while this
                // activity is still open, and finish follows.
                stcktuchlstnr.ongetSticker();
                finish();
            }
        }
    }
}
