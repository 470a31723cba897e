/*
 * Drives a poster editor: it builds a background bitmap from the launch extras, sizes the canvas
 * container to it, lets the user layer text and sticker views, tint them and add a texture
 * overlay, and renders the container to a PNG. Selection is a view's border flag: hidestckrbordr
 * clears all borders, new views start bordered, and every colour, font, opacity, alpha and hue
 * control changes only bordered children of txstckrre. Other screens report back through
 * onActivityResult under request codes 4, 905, 907 and 908, and bitmaps travel between screens in
 * public static fields. onBackPressed closes one open panel per press.
 */
package gkds.skd.brabelio.posteractivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.DataProviderUtils;
import gkds.skd.brabelio.classutils.PhotoUtils;
import gkds.skd.brabelio.classutils.StickrTuchIntrfc;
import gkds.skd.brabelio.mainimagestckr.custmimgstckr.imagestckrclasses.CustomEmojyView;
import gkds.skd.brabelio.mainimagestckr.custmimgstckr.imagestckrclasses.TextDataModel;
import gkds.skd.brabelio.mainimagestckr.custmtextstckr.AutoSetDataText;
import gkds.skd.brabelio.mainimagestckr.custmtextstckr.TextModel;
import gkds.skd.brabelio.posteradptr.CustomStickAdptr;
import gkds.skd.brabelio.posterallfragments.MainStckrImgAdptr;
import gkds.skd.brabelio.posterallfragments.SnapDataHendlr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements the touch callbacks of both child view types plus the sticker-choice and
 * sticker-ready callbacks, so text views, sticker views and the sticker pager all report to this
 * one activity, which then moves the bottom panels and seek bars to match the child that was
 * touched or chosen.
 */
public class Editorpagescreen_activity extends AppCompatActivity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener,CustomEmojyView.TouchEventListener,
        AutoSetDataText.TouchEventListener,SnapDataHendlr,StickrTuchIntrfc {

    /**
     * Containers looked up in vwfindid. mnimprelay is the canvas that reszbitmp sizes to the
     * background bitmap and that rtnbitfrmvw captures on save; datahndraly is the panel shown only
     * for texture backgrounds; stckrrelalay and adtexrelay are bottom-bar buttons; effrelay is the
     * effects panel.
     */
    private RelativeLayout datahndraly, mnimprelay, cntrraly, stckrrelalay, adtexrelay, effrelay;
    /**
     * Bottom-bar buttons for user image, background and effects, plus stckre, the sticker picker
     * panel that the sticker button opens and onSnapFilter or onBackPressed closes.
     */
    RelativeLayout stckre, usrimgre, bkgre, effectre;

    /**
     * Bottom-bar icons that switch between pressed and unpressed drawables; hidestckrbordr resets
     * all five to unpressed before a click marks one pressed.
     */
    ImageView imgadtx, imgadstckr, imgseleff, imgvwbkg, imgusr, chosebkgimg;

    /**
     * Kept INVISIBLE except for the moment the save click makes it VISIBLE to copy its drawing
     * cache, which becomes the second bitmap passed to PhotoUtils.mrglg.
     */
    LinearLayout tmplog;

    /**
     * Parent of every text and sticker view; child order matters because editing text always works
     * on the last child.
     */
    RelativeLayout txstckrre;

    /**
     * comnalpval is the overlay alpha on effsek's 0 to 255 scale and starts at 80 to match that
     * seek bar's first progress. curtld is the drawable id of the tiled texture, where 0 means no
     * texture was chosen and re-tiling is skipped.
     */
    int comnalpval = 80, curtld = 0;
    private ViewPager stckrvwpgr;
    /**
     * comnbitobj1 is the captured poster written on save, comnbitobj2 the uncropped background
     * source, comnbitobj3 the background now shown and the size reference for tiling, comnbitobj4
     * the overlay texture.
     */
    private Bitmap comnbitobj1, comnbitobj2 = null, comnbitobj3, comnbitobj4;
    private LinearLayout linseklay;
    /**
     * tmpsekobj sets the tile size, alpsekobj and sekhue the selected sticker's alpha and hue,
     * comsek the overlay alpha and versek the selected text's opacity; all of them report to
     * onProgressChanged.
     */
    private SeekBar tmpsekobj, alpsekobj, sekhue, comsek,versek = null;
    private RelativeLayout colrrelay,huerelay;

    /**
     * Camera output file, assigned in camfun and read back when the camera result arrives; null
     * until the camera is first used.
     */
    private File flobj = null;
    /**
     * Slide-up animation played when a bottom panel appears and slide-down animation played when
     * one is hidden.
     */
    private Animation anmsldupobj, anmslddwnobj;
    ImageView trsnpimgvw;
    private LineColorPicker lnclorpckr,lnclorpckr2;
    /**
     * Usable canvas bounds from onCreate: the screen width, and the screen height minus the
     * setdptopxfun value for 105; every background and picked image is fitted inside them.
     */
    float flwdth, flhgt;
    /**
     * Last child touched; comparing a new touch against it lets a repeat touch on the same child
     * skip the deselect and the seek-bar resync.
     */
    private View tmpfcsvw;
    /**
     * Request codes for camera and gallery results; the background screen uses 4 and the text
     * screen uses adtxactyreqcode.
     */
    private static final int edtrcamcode = 905, edtrgalerycode = 907;
    /**
     * Asset path of the sticker last chosen, set in onSnapFilter and read by chngdrwbl.
     */
    static String strdrwlnam = "";
    /**
     * Launch extras for ratio, index, profile and hex colour; strfnflnam is the saved poster path
     * written by the save thread and handed to the preview screen.
     */
    String strprfl, strindxvalu, strhxvl, strrti, strfnflnam;
    /**
     * stckrbitobj carries a picked photo to the crop screen; nowtrmrk keeps the captured poster as
     * it was before any merge with the tmplog bitmap.
     */
    public static Bitmap stckrbitobj, nowtrmrk;
    PagerSlidingTabStrip custmtabobj;
    public static LinearLayout lintextlay;
    private Typeface tfcobj1;
    private Typeface tfcobj2;
    /**
     * Request code for the text screen, used both when adding new text and when editing the last
     * text view.
     */
    public static int adtxactyreqcode = 908;
    /**
     * Set to this activity in onCreate, giving static access to the running editor.
     */
    public static Editorpagescreen_activity edtorobj;
    /**
     * True between a double tap and the text screen's result, so that result updates the last text
     * child instead of adding one; every result path for request 908, success or cancel, sets it
     * back to false.
     */
    public static boolean txedtmod;

    /**
     * Default preferences, read on save for the isAdsDisabled flag that decides whether the tmplog
     * bitmap is merged into the poster.
     */
    SharedPreferences edtrprfobj;
    /**
     * Interstitial replaced and reloaded on every onResume; clicks and the save dismiss listener
     * show it only if it has finished loading.
     */
    private InterstitialAd dkiad;
    /**
     * Colour type of the sticker being added, white or colored from onSnapFilter, stored into each
     * new sticker's model and read back on touch to choose the colour row or the hue row.
     */
    String colrtyp;

    /**
     * Each resume builds a new interstitial and starts a fresh load, so the isLoaded checks
     * elsewhere ask about the latest request; super.onResume runs after the ad setup.
     */
    @Override
    protected void onResume() {
        MobileAds.initialize(this, getString(R.string.DK_app_id));
        dkiad = new InterstitialAd(this);
        dkiad.setAdUnitId(getString(R.string.DK_Interstitial));

        AdRequest dkproradrqstobj = new AdRequest.Builder().build();
        dkiad.loadAd(dkproradrqstobj);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editorpagescreen);
        // An empty VmPolicy turns off every VM-level StrictMode check for the process, including
        // the file-URI exposure check, so later intents carrying Uri.fromFile values are not
        // stopped by it.
        StrictMode.VmPolicy obj = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(obj);
        // vwfindid must run before anything below, since drwbkgimage, the colour pickers and
        // vwpgrfndid all use views and fields it assigns.
        vwfindid();
        edtorobj = Editorpagescreen_activity.this;
        DisplayMetrics rstrctobj = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(rstrctobj);
        // Example: on a 1080x2160 screen where setdptopxfun returns 315 for 105, flwdth is 1080
        // and flhgt is 1845.
        flwdth = rstrctobj.widthPixels;
        flhgt = rstrctobj.heightPixels - PhotoUtils.setdptopxfun(Editorpagescreen_activity.this, 105);
        edtrprfobj = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Bundle exteditorobj = getIntent().getExtras();
        // Any ratio other than cropImg names a prepared background through ratio, position,
        // profile and hex; cropImg takes the user's cropped image from the crop screen's static
        // bitmap instead.
        if (!exteditorobj.getString("ratio").equals("cropImg")) {
            strrti = exteditorobj.getString("ratio");
            strindxvalu = exteditorobj.getString("position");
            strprfl = exteditorobj.getString("profile");
            strhxvl = exteditorobj.getString("hex");
            drwbkgimage(strrti, strindxvalu, strprfl);
        }
        else if (exteditorobj.getString("ratio").equals("cropImg")) {
            try {
                // The crop screen's static bitmap is resized to fit flwdth by flhgt and shown; if
                // it is null or resizing throws, the error toast shows and the activity finishes.
                if (UserImageCroppagescreen_activity.usrimgcrpbit != null) {
                    reszbitmp(DataProviderUtils.rtnrszbit(UserImageCroppagescreen_activity.usrimgcrpbit, (int) flwdth, (int) flhgt));
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception b) {
                b.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // Builds the sticker category pager and tab strip; tfcobj1, used for the tab typeface, was
        // already loaded by vwfindid.
        vwpgrfndid();
        tfcobj2 = DataProviderUtils.sethdrtyfc(this);
        // Each hex string of custmcolrarry is parsed into a colour int, and the same list goes to
        // both line pickers with the first entry selected in each.
        int[] edtorcolrobj= new int[custmcolrarry.length];
        for(int i=0;i<edtorcolrobj.length;i++) {
            edtorcolrobj[i]=Color.parseColor(custmcolrarry[i]);
        }
        lnclorpckr.setColors(edtorcolrobj);
        lnclorpckr2.setColors(edtorcolrobj);
        lnclorpckr.setSelectedColor(edtorcolrobj[0]);
        lnclorpckr2.setSelectedColor(edtorcolrobj[0]);

        // Each picker's starting colour goes through chngcolrfun, which only changes text children
        // whose border is visible.
        int slideColor = lnclorpckr.getColor();
        int strCol = lnclorpckr2.getColor();
        chngcolrfun(slideColor);
        chngcolrfun(strCol);

        // One listener serves both pickers, so a pick in either one recolours the bordered text
        // children.
        OnColorChangedListener colorChangedListener = new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {
                chngcolrfun(c);
            }
        };

        lnclorpckr.setOnColorChangedListener(colorChangedListener);
        lnclorpckr2.setOnColorChangedListener(colorChangedListener);

    }




    /**
     * Builds a prepared background: profile Background decodes a drawable from
     * DataProviderUtils.postrbkgarr, Texture tiles DataProviderUtils.txturarr[indx] into a flwdth
     * square and enables the tile panel, Color fills a flwdth by flhgt bitmap with strhxvl. The
     * result is centre-cropped to ratio, fitted to the canvas and passed to reszbitmp. Profile no,
     * or any other value, leaves comnbitobj2 as it was, which is null on the first call.
     */
    private void drwbkgimage(String ratio, String indxvalu, String profil) {

            stckre.setVisibility(View.GONE);
        // indxvalu must parse as an int; a NumberFormatException here is outside every try block
        // below.
        int indx = Integer.parseInt(indxvalu);

        if (!profil.equals("no")) {
            if (profil.equals("Background")) {
                datahndraly.setVisibility(View.GONE);
                try {
                    comnbitobj2 = BitmapFactory.decodeResource(getResources(), DataProviderUtils.postrbkgarr[indx]);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
                    finish();
                }
                bolshsek = false;
            } else if (profil.equals("Texture")) {
                    // curtld is kept so the tile seek bar can rebuild this texture later at
                    // another tile size, and bolshsek lets aplytuch reopen the tile panel.
                    curtld = DataProviderUtils.txturarr[indx];
                    bolshsek = true;
                datahndraly.setVisibility(View.VISIBLE);
                try {
                    comnbitobj2 = PhotoUtils.rtntldbit(this, curtld, (int) flwdth, (int) flwdth);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (profil.equals("Color")) {
                    datahndraly.setVisibility(View.GONE);
                // The colour bitmap is the full canvas size; the ratio crop below then trims it to
                // the chosen shape.
                Bitmap bitmap = Bitmap.createBitmap((int) flwdth, (int) flhgt, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.parseColor("#" + strhxvl));
                comnbitobj2 = bitmap;
                bolshsek = false;
            }
        }
        // finish() does not return from this method; a null comnbitobj2 then makes the try block
        // throw NullPointerException, which its catch handles.
        if (comnbitobj2 == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
            finish();
        }
        // Center-crops the background to the chosen ratio. For a non-square source, at most one of
        // fitHgt < height or fitWidt < width can hold. So within each ratio branch at most one
        // createBitmap runs, and the order of the two checks does not change the result. A source
        // already in the chosen ratio passes both checks and is taken whole. For
        // example, 1920x1200 at 16:9 gives fitWidt ≈ 2133 (not smaller than 1920) and fitHgt =
        // 1080 (smaller than 1200). The crop is then 1920x1080 starting at y = 60.
        try {
            float origBmpWidth = comnbitobj2.getWidth();
            float origBmpHeight = comnbitobj2.getHeight();
            Bitmap bmp=null;
            // For 1:1, calhgt and calwdth reduce to the width and the height. Example: 1200x800
            // gives fitHgt 1200, not under 800, and fitWidt 800, under 1200, so the crop is
            // 800x800 starting at x = 200.
            if (ratio.equals("1:1")) {
                float fitHgt = calhgt(1, 1, origBmpWidth, origBmpHeight);
                float fitWidt = calwdth(1, 1, origBmpWidth, origBmpHeight);
                if (origBmpWidth != origBmpHeight) {
                    if (fitHgt <= origBmpHeight) {
                        if (fitHgt < origBmpHeight) {
                            bmp = Bitmap.createBitmap(comnbitobj2, 0, (int) ((origBmpHeight - fitHgt) / 2), (int) origBmpWidth, (int) fitHgt);
                        }
                    }
                    if (fitWidt <= origBmpWidth) {
                        if (fitWidt < origBmpWidth) {
                            bmp = Bitmap.createBitmap(comnbitobj2, (int) ((origBmpWidth - fitWidt) / 2), 0, (int) fitWidt, (int) origBmpHeight);
                        }
                    }
                } else {
                    // A square source: the y offset (height minus width)/2 is 0, so the whole
                    // bitmap is copied.
                    bmp = Bitmap.createBitmap(comnbitobj2, 0, (int) ((origBmpHeight - origBmpWidth) / 2), (int) origBmpWidth, (int) origBmpWidth);
                }
            } else if (ratio.equals("16:9")) {
                // Both checks here use <=, so when the source already has the 16:9 shape both
                // createBitmap calls run and the second, a full-size copy from the height check,
                // is the one kept.
                float fitHgt = calhgt(16, 9, origBmpWidth, origBmpHeight);
                float fitWidt = calwdth(16, 9, origBmpWidth, origBmpHeight);
                if (fitWidt <= origBmpWidth) {
                    if (fitWidt <= origBmpWidth) {
                        bmp = Bitmap.createBitmap(comnbitobj2, (int) ((origBmpWidth - fitWidt) / 2), 0, (int) fitWidt, (int) origBmpHeight);
                    }
                }
                if (fitHgt <= origBmpHeight) {
                    if (fitHgt <= origBmpHeight) {
                        bmp = Bitmap.createBitmap(comnbitobj2, 0, (int) ((origBmpHeight - fitHgt) / 2), (int) origBmpWidth, (int) fitHgt);
                    }
                }
            } else if (ratio.equals("9:16")) {
                // Example: 1200x1920 gives fitHgt about 2133, over 1920, and fitWidt 1080, so the
                // crop is 1080x1920 starting at x = 60; here the width check runs second and wins
                // when both hold.
                float fitHgt = calhgt(9, 16, origBmpWidth, origBmpHeight);
                float fitWidt = calwdth(9, 16, origBmpWidth, origBmpHeight);
                if (fitHgt <= origBmpHeight) {
                    if (fitHgt <= origBmpHeight) {
                        bmp = Bitmap.createBitmap(comnbitobj2, 0, (int) ((origBmpHeight - fitHgt) / 2), (int) origBmpWidth, (int) fitHgt);
                    }
                }
                if (fitWidt <= origBmpWidth) {
                    if (fitWidt <= origBmpWidth) {
                        bmp = Bitmap.createBitmap(comnbitobj2, (int) ((origBmpWidth - fitWidt) / 2), 0, (int) fitWidt, (int) origBmpHeight);
                    }
                }
            } else if (ratio.equals("4:3")) {
                // Example: an 800x800 source gives fitWidt about 1067, over 800, and fitHgt 600,
                // so the crop is 800x600 starting at y = 100.
                float fitHgt = calhgt(4, 3, origBmpWidth, origBmpHeight);
                float fitWidt = calwdth(4, 3, origBmpWidth, origBmpHeight);
                if (fitWidt <= origBmpWidth) {
                    if (fitWidt <= origBmpWidth) {
                        bmp = Bitmap.createBitmap(comnbitobj2, (int) ((origBmpWidth - fitWidt) / 2), 0, (int) fitWidt, (int) origBmpHeight);
                    }
                }
                if (fitHgt <= origBmpHeight) {
                    if (fitHgt <= origBmpHeight) {
                        bmp = Bitmap.createBitmap(comnbitobj2, 0, (int) ((origBmpHeight - fitHgt) / 2), (int) origBmpWidth, (int) fitHgt);
                    }
                }
            } else if (ratio.equals("3:4")) {
                // Example: 800x800 gives fitWidt 600, so the crop is 600x800 starting at x = 100;
                // fitHgt about 1067 exceeds 800, so that crop is skipped.
                float fitHgt = calhgt(3, 4, origBmpWidth, origBmpHeight);
                float fitWidt = calwdth(3, 4, origBmpWidth, origBmpHeight);
                if (fitWidt <= origBmpWidth) {
                    if (fitWidt <= origBmpWidth) {
                        bmp = Bitmap.createBitmap(comnbitobj2, (int) ((origBmpWidth - fitWidt) / 2), 0, (int) fitWidt, (int) origBmpHeight);
                    }
                }
                if (fitHgt <= origBmpHeight) {
                    if (fitHgt <= origBmpHeight) {
                        bmp = Bitmap.createBitmap(comnbitobj2, 0, (int) ((origBmpHeight - fitHgt) / 2), (int) origBmpWidth, (int) fitHgt);
                    }
                }
            }
            // A ratio string matching none of the five branches leaves bmp null, so this line
            // throws NullPointerException and the catch below closes the screen.
            Log.e("logcat 1", bmp.getHeight()+" ,"+bmp.getWidth());
            // The cropped bitmap is fitted inside the canvas bounds before it is shown and stored.
            reszbitmp(DataProviderUtils.rtnrszbit(bmp, (int) flwdth, (int) flhgt));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
            finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
            finish();
        }
        catch (Exception b) {
            b.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * Sizes the canvas container to the bitmap's exact pixel size, shows the bitmap and stores it
     * in comnbitobj3, which rtntldbitmp later reads for the tiling size; requestLayout is needed
     * because changing LayoutParams fields alone does not start a new layout pass.
     */
    private void reszbitmp(Bitmap fnlbitobj) {
        mnimprelay.getLayoutParams().width = fnlbitobj.getWidth();
        mnimprelay.getLayoutParams().height = fnlbitobj.getHeight();
        mnimprelay.postInvalidate();
        mnimprelay.requestLayout();
        imgvwbkg.setImageBitmap(fnlbitobj);
        comnbitobj3 = fnlbitobj;
    }


    /**
     * Looks up views, wires listeners, sets seek ranges, loads the default overlay and the tab
     * typeface, and fills texvwarry. Listener order matters: tmpsekobj gets its listener before
     * setProgress(90), so that call reaches onProgressChanged while curtld is still 0 and nothing
     * is tiled, whereas comsek gets its listener only after setProgress(80).
     */
    private void vwfindid() {
        imgadtx = (ImageView) findViewById(R.id.imgclkveadtext);
        imgadstckr = (ImageView) findViewById(R.id.imgstckrvwmn);
        imgseleff = (ImageView) findViewById(R.id.imgselcteffvw);
        imgusr = (ImageView) findViewById(R.id.usrseltimgvw);
        chosebkgimg = (ImageView) findViewById(R.id.imgselctvw);
        // Typeface for the sticker tab strip, loaded here so vwpgrfndid can use it.
        tfcobj1 = Typeface.createFromAsset(getAssets(), "pstrmainfont.ttf");
        cntrraly = (RelativeLayout) findViewById(R.id.mainrelay);
        mnimprelay = (RelativeLayout) findViewById(R.id.relamn2);
        imgvwbkg = (ImageView) findViewById(R.id.imgbkgvw);
        txstckrre = (RelativeLayout) findViewById(R.id.relastckrvw);
        usrimgre = findViewById(R.id.relamnusrimgvw);
        bkgre = (RelativeLayout) findViewById(R.id.relamnselctbkg);
        effectre = (RelativeLayout) findViewById(R.id.relamnefflay);
        stckrrelalay = (RelativeLayout) findViewById(R.id.relamnstckrlay);
        adtexrelay = (RelativeLayout) findViewById(R.id.relamntextvw);
        effrelay = (RelativeLayout) findViewById(R.id.relaefflay);
        stckre = (RelativeLayout) findViewById(R.id.relaedtrstckrvw);
        datahndraly = (RelativeLayout) findViewById(R.id.relahndvw);
        linseklay = (LinearLayout) findViewById(R.id.mainlinseklay);
        tmpsekobj = (SeekBar) findViewById(R.id.sektldvw);
        alpsekobj = (SeekBar) findViewById(R.id.sekalpa);
        sekhue = (SeekBar) findViewById(R.id.sekhuevw);
        trsnpimgvw = (ImageView) findViewById(R.id.imgvwtrsprnt);
        alpsekobj.setOnSeekBarChangeListener(this);
        sekhue.setOnSeekBarChangeListener(this);
        tmpsekobj.setOnSeekBarChangeListener(this);
        comsek = (SeekBar) findViewById(R.id.effsek);

        // On OutOfMemoryError the texture is decoded again with inSampleSize 2, which halves each
        // side and quarters the pixel count; a second failure is not caught.
        try {
            comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur1);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur1, options);
        }
        // The overlay starts with texture 1 at alpha 80, where setImageAlpha takes 0 for fully
        // clear up to 255 for opaque.
        trsnpimgvw.setImageBitmap(comnbitobj4);

        comsek.setMax(255);
        comsek.setProgress(80);
        trsnpimgvw.setImageAlpha(comnalpval);
        comsek.setOnSeekBarChangeListener(this);


        // Tile seek range is 0 to 290; rtntldbitmp adds 10, so tiles run from 10 to 300 pixels
        // square and start at 100.
        tmpsekobj.setMax(290);
        tmpsekobj.setProgress(90);

        tmplog = (LinearLayout) findViewById(R.id.linloglay);
        saveusrpostr = (ImageView) findViewById(R.id.saveudrimg);
        saveusrpostr.setOnClickListener(this);
        usrimgre.setOnClickListener(this);
        bkgre.setOnClickListener(this);
        effectre.setOnClickListener(this);
        stckrrelalay.setOnClickListener(this);
        adtexrelay.setOnClickListener(this);
        cntrraly.setOnClickListener(this);

        // Text tool panel, also exposed as a public static field.
        lintextlay = (LinearLayout) findViewById(R.id.linlaytxedt);


        anmsldupobj = DataProviderUtils.sendupanimation(this);
        anmslddwnobj = DataProviderUtils.senddwnanimation(this);



        // Only style labels 1 to 15 go into texvwarry, so chnglayout can highlight only those
        // fifteen.
        texvwarry[0] = findViewById(R.id.custmtexstyl1);
        texvwarry[1] = findViewById(R.id.custmtexstyl2);
        texvwarry[2] = findViewById(R.id.custmtexstyl3);
        texvwarry[3] = findViewById(R.id.custmtexstyl4);
        texvwarry[4] = findViewById(R.id.custmtexstyl5);
        texvwarry[5] = findViewById(R.id.custmtexstyl6);
        texvwarry[6] = findViewById(R.id.custmtexstyl7);
        texvwarry[7] = findViewById(R.id.custmtexstyl8);
        texvwarry[8] = findViewById(R.id.custmtexstyl9);
        texvwarry[9] = findViewById(R.id.custmtexstyl10);
        texvwarry[10] = findViewById(R.id.custmtexstyl11);
        texvwarry[11] = findViewById(R.id.custmtexstyl12);
        texvwarry[12] = findViewById(R.id.custmtexstyl13);
        texvwarry[13] = findViewById(R.id.custmtexstyl14);
        texvwarry[14] = findViewById(R.id.custmtexstyl15);

        ((TextView) findViewById(R.id.custmtexstyl1)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl1.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl2)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl2.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl3)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl3.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl4)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl4.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl5)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl5.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl6)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl6.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl7)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl7.otf"));
        ((TextView) findViewById(R.id.custmtexstyl8)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl8.otf"));
        ((TextView) findViewById(R.id.custmtexstyl9)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl9.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl10)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl10.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl11)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl11.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl12)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl12.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl13)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl13.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl14)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl14.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl15)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl15.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl16)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl16.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl17)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl17.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl18)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl18.otf"));
        ((TextView) findViewById(R.id.custmtexstyl20)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl20.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl21)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl21.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl22)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl22.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl23)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl23.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl24)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl24.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl25)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl25.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl26)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl26.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl27)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl27.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl28)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl28.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl29)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl29.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl30)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl30.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl31)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl31.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl32)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl32.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl33)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl33.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl34)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl34.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl35)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl35.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl36)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl36.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl37)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl37.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl38)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl38.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl39)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl39.otf"));
        ((TextView) findViewById(R.id.custmtexstyl40)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl40.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl41)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl41.otf"));
        ((TextView) findViewById(R.id.custmtexstyl42)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl42.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl43)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl43.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl44)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl44.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl45)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl45.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl46)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl46.otf"));
        ((TextView) findViewById(R.id.custmtexstyl47)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl47.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl48)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl48.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl49)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl49.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl50)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl50.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl51)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl51.ttf"));
        ((TextView) findViewById(R.id.custmtexstyl52)).setTypeface(DataProviderUtils.stkrfnt(this, "pstrtexstyl52.ttf"));



        // Text opacity seek bar; each change is also remembered in intprovvalu.
        versek = (SeekBar) findViewById(R.id.sekopacityvw);
        versek.setOnSeekBarChangeListener(this);


        lnclorpckr = (LineColorPicker) findViewById(R.id.lnclorpkcr2);
        lnclorpckr2 = (LineColorPicker) findViewById(R.id.lncolrpckrvw1);
        // colrrelay and huerelay are alternatives inside the sticker-adjust panel: one is shown
        // and the other gone, chosen by the sticker's colour type in chngdrwbl and chngvisibility.
        colrrelay=(RelativeLayout)findViewById(R.id.relacolrmnvw1);
        huerelay=(RelativeLayout)findViewById(R.id.relahuelay);


        // The on-screen back arrow follows the same staged closing as the system back key.
        findViewById(R.id.stickerscrnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    /**
     * One click handler for the bottom bar, save, overlay textures, colour dialogs and font
     * labels. Bottom-bar cases first call hidestckrbordr, which deselects every child and resets
     * all five icons, then mark their own icon pressed and hide the other panels.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the sticker picker and hides the save button; onSnapFilter or onBackPressed
            // shows the save button again.
            case R.id.relamnstckrlay:
                hidestckrbordr();
                imgadstckr.setImageResource(R.drawable.postredtrop2prs);
                datahndraly.setVisibility(View.GONE);
                effrelay.setVisibility(View.GONE);
                linseklay.setVisibility(View.GONE);
                bkgre.setBackgroundResource(R.drawable.trans);
                effectre.setBackgroundResource(R.drawable.trans);
                usrimgre.setBackgroundResource(R.drawable.trans);
                adtexrelay.setBackgroundResource(R.drawable.trans);
                stckrrelalay.setBackgroundResource(R.drawable.trans);
                saveusrpostr.setVisibility(View.GONE);
                if (lintextlay.getVisibility() == View.VISIBLE) {
                    lintextlay.startAnimation(anmslddwnobj);
                    lintextlay.setVisibility(View.GONE);
                }
                stckre.setVisibility(View.VISIBLE);
                // The interstitial shows only if already loaded; a load still in progress is
                // skipped, not waited for.
                if (dkiad.isLoaded()) {
                    dkiad.show();
                }

                break;
            // Starts the text screen for a new text; linseklay is hidden here and lintextlay stays
            // as it is until the result returns.
            case R.id.relamntextvw:
                hidestckrbordr();
                imgadtx.setImageResource(R.drawable.postredtrop1prs);
                datahndraly.setVisibility(View.GONE);
                effrelay.setVisibility(View.GONE);
                linseklay.setVisibility(View.GONE);
                bkgre.setBackgroundResource(R.drawable.trans);
                effectre.setBackgroundResource(R.drawable.trans);
                usrimgre.setBackgroundResource(R.drawable.trans);
                gotoadtx();
                if (dkiad.isLoaded()) {
                    dkiad.show();
                }
                break;
            case R.id.relamnselctbkg:
                hidestckrbordr();
                chosebkgimg.setImageResource(R.drawable.postredtrop5prs);
                effrelay.setVisibility(View.GONE);
                linseklay.setVisibility(View.GONE);
                datahndraly.setVisibility(View.GONE);
                effectre.setBackgroundResource(R.drawable.trans);
                usrimgre.setBackgroundResource(R.drawable.trans);
                adtexrelay.setBackgroundResource(R.drawable.trans);
                stckrrelalay.setBackgroundResource(R.drawable.trans);
                if (lintextlay.getVisibility() == View.VISIBLE) {
                    lintextlay.startAnimation(anmslddwnobj);
                    lintextlay.setVisibility(View.GONE);
                }
                // Request code 4 brings the chosen background back to onActivityResult; the extra
                // frm with value edtact is passed along.
                Intent bkgintobj = new Intent(Editorpagescreen_activity.this, SetPosterBackgroundpagescreen_activity.class);
                bkgintobj.putExtra("frm", "edtact");
                startActivityForResult(bkgintobj, 4);
                if (dkiad.isLoaded()) {
                    dkiad.show();
                }
                break;
            case R.id.relamnefflay:
                hidestckrbordr();
                imgseleff.setImageResource(R.drawable.postredtrop3prs);
                datahndraly.setVisibility(View.GONE);
                // The slide-up plays only when the panel was hidden, so tapping effects again does
                // not replay it.
                if (effrelay.getVisibility() != View.VISIBLE) {
                    effrelay.setVisibility(View.VISIBLE);
                    effrelay.startAnimation(anmsldupobj);
                }
                if (lintextlay.getVisibility() == View.VISIBLE) {
                    lintextlay.startAnimation(anmslddwnobj);
                    lintextlay.setVisibility(View.GONE);
                }
                linseklay.setVisibility(View.GONE);
                bkgre.setBackgroundResource(R.drawable.trans);
                usrimgre.setBackgroundResource(R.drawable.trans);
                adtexrelay.setBackgroundResource(R.drawable.trans);
                stckrrelalay.setBackgroundResource(R.drawable.trans);
                break;
            case R.id.relamnusrimgvw:
                hidestckrbordr();
                imgusr.setImageResource(R.drawable.postredtrop4prs);
                effrelay.setVisibility(View.GONE);
                linseklay.setVisibility(View.GONE);
                datahndraly.setVisibility(View.GONE);
                bkgre.setBackgroundResource(R.drawable.trans);
                effectre.setBackgroundResource(R.drawable.trans);
                adtexrelay.setBackgroundResource(R.drawable.trans);
                stckrrelalay.setBackgroundResource(R.drawable.trans);
                if (lintextlay.getVisibility() == View.VISIBLE) {
                    lintextlay.startAnimation(anmslddwnobj);
                    lintextlay.setVisibility(View.GONE);
                }
                // Offers camera or gallery; the picked image returns in onActivityResult and goes
                // on to the crop screen.
                cam_gal_dialogfun();
                break;

            case R.id.saveudrimg:
                // Save order: close panels and deselect first, so the capture is taken with every
                // child's border flag off; then capture the canvas and tmplog, and write.
                datahndraly.setVisibility(View.GONE);
                bkgre.setBackgroundResource(R.drawable.trans);
                effectre.setBackgroundResource(R.drawable.trans);
                adtexrelay.setBackgroundResource(R.drawable.trans);
                stckrrelalay.setBackgroundResource(R.drawable.trans);
                effrelay.setVisibility(View.GONE);
                hidestckrbordr();
                if (lintextlay.getVisibility() == View.VISIBLE) {
                    lintextlay.startAnimation(anmslddwnobj);
                    lintextlay.setVisibility(View.GONE);
                }
                comnbitobj1 = rtnbitfrmvw(mnimprelay);
                // tmplog is made VISIBLE only for the drawing-cache copy and set INVISIBLE, not
                // GONE, afterwards; the copy made by createBitmap outlives
                // setDrawingCacheEnabled(false), which drops the cache.
                tmplog.setVisibility(View.VISIBLE);
                tmplog.setDrawingCacheEnabled(true);
                Bitmap alpfnlbitobj = Bitmap.createBitmap(tmplog.getDrawingCache());
                tmplog.setDrawingCacheEnabled(false);
                tmplog.setVisibility(View.INVISIBLE);
                // Keeps the plain capture in the static field before any merge replaces
                // comnbitobj1.
                nowtrmrk = comnbitobj1;
                // With isAdsDisabled false or unset, PhotoUtils.mrglg combines the capture with
                // the tmplog bitmap; when it is true the plain capture is saved.
                if (!edtrprfobj.getBoolean("isAdsDisabled", false)) {
                    comnbitobj1 = PhotoUtils.mrglg(comnbitobj1, alpfnlbitobj);
                }
                // true selects PNG output in savefinalusrimage.
                savefinalusrimage(true);
                break;

            // Each texture button decodes its drawable into comnbitobj4, with the same half-size
            // retry on OutOfMemoryError as in vwfindid, and shows it through setovrly; the overlay
            // alpha chosen on comsek is kept.
            case R.id.pstrbkgtextrbtn1:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur1);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur1, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn2:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur2);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur2, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn3:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur3);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur3, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn4:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur4);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur4, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn5:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur5);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur5, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn6:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur6);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur6, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn7:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur7);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur7, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn8:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur8);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur8, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn9:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur9);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur9, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn10:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur10);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur10, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn11:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur11);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur11, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn12:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur12);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur12, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn13:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur13);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur13, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn14:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur14);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur14, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn15:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur15);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur15, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn16:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur16);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur16, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn17:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur17);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur17, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn18:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur18);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur18, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn19:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur19);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur19, options);
                }
                setovrly();
                break;
            case R.id.pstrbkgtextrbtn20:
                comsek.setVisibility(View.VISIBLE);
                try {
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur20);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    comnbitobj4 = BitmapFactory.decodeResource(getResources(), R.drawable.postrbkgtextur20, options);
                }
                setovrly();
                break;
            // Hides the overlay and its seek bar; comnbitobj4 and comnalpval stay, so the next
            // texture button shows at the same alpha.
            case R.id.postreffctrmvbtnvw:
                comsek.setVisibility(View.GONE);
                trsnpimgvw.setVisibility(View.GONE);
                break;
            // A tap on the canvas background closes the effects and sticker-adjust panels and
            // deselects every child through aplytuch.
            case R.id.mainrelay:
                effrelay.setVisibility(View.GONE);
                linseklay.setVisibility(View.GONE);
                aplytuch();
                break;
            // All three colour buttons open the same dialog starting at colour 0 and send the
            // picked colour to chngcolrfun; cancel does nothing.
            case R.id.imgtxcolrclkvw:
                AmbilWarnaDialog dialogobj2 = new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog2) {

                    }


                    public void onOk(AmbilWarnaDialog dialog2, int color2) {
                        chngcolrfun(color2);
                    }
                });
                dialogobj2.show();
                break;
            case R.id.edtrbk:
                onBackPressed();
                break;
            case R.id.chngcolrimg:
                AmbilWarnaDialog dialogobj = new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }


                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        chngcolrfun(color);
                    }
                });
                dialogobj.show();
                break;
            case R.id.chngcoltex2:
                AmbilWarnaDialog dialogobj3 = new AmbilWarnaDialog(this, 0, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog3) {

                    }


                    public void onOk(AmbilWarnaDialog dialog3, int color3) {
                        chngcolrfun(color3);
                    }
                });
                dialogobj3.show();
                break;

            // Each style label highlights itself through chnglayout and applies its font file to
            // bordered text; the file passed is the one set on that label in vwfindid.
            case R.id.custmtexstyl1:
                chnglayout(R.id.custmtexstyl1);
                chngtexstyle("pstrtexstyl1.ttf");
                break;
            case R.id.custmtexstyl2:
                chnglayout(R.id.custmtexstyl2);
                chngtexstyle("pstrtexstyl2.ttf");
                break;
            case R.id.custmtexstyl3:
                chnglayout(R.id.custmtexstyl3);
                chngtexstyle("pstrtexstyl3.ttf");
                break;
            case R.id.custmtexstyl4:
                chnglayout(R.id.custmtexstyl4);
                chngtexstyle("pstrtexstyl4.ttf");
                break;
            case R.id.custmtexstyl5:
                chnglayout(R.id.custmtexstyl5);
                chngtexstyle("pstrtexstyl5.ttf");
                break;
            case R.id.custmtexstyl6:
                chnglayout(R.id.custmtexstyl6);
                chngtexstyle("pstrtexstyl6.ttf");
                break;
            case R.id.custmtexstyl7:
                chnglayout(R.id.custmtexstyl7);
                chngtexstyle("pstrtexstyl7.otf");
                break;
            case R.id.custmtexstyl8:
                chnglayout(R.id.custmtexstyl8);
                chngtexstyle("pstrtexstyl8.otf");
                break;
            case R.id.custmtexstyl9:
                chnglayout(R.id.custmtexstyl9);
                chngtexstyle("pstrtexstyl9.ttf");
                break;
            case R.id.custmtexstyl10:
                chnglayout(R.id.custmtexstyl10);
                chngtexstyle("pstrtexstyl10.ttf");
                break;
            case R.id.custmtexstyl11:
                chnglayout(R.id.custmtexstyl11);
                chngtexstyle("pstrtexstyl11.ttf");
                break;
            case R.id.custmtexstyl12:
                chnglayout(R.id.custmtexstyl12);
                chngtexstyle("pstrtexstyl12.ttf");
                break;
            case R.id.custmtexstyl13:
                chnglayout(R.id.custmtexstyl13);
                chngtexstyle("pstrtexstyl13.ttf");
                break;
            case R.id.custmtexstyl14:
                chnglayout(R.id.custmtexstyl14);
                chngtexstyle("pstrtexstyl14.ttf");
                break;
            case R.id.custmtexstyl15:
                chnglayout(R.id.custmtexstyl15);
                chngtexstyle("pstrtexstyl15.ttf");
                break;
            // From style 16 on, no texvwarry entry has the clicked id, so chnglayout turns all
            // fifteen listed labels white and highlights none.
            case R.id.custmtexstyl16:
                chnglayout(R.id.custmtexstyl16);
                chngtexstyle("pstrtexstyl16.ttf");
                break;
            case R.id.custmtexstyl17:
                chnglayout(R.id.custmtexstyl17);
                chngtexstyle("pstrtexstyl17.ttf");
                break;
            case R.id.custmtexstyl18:
                chnglayout(R.id.custmtexstyl18);
                chngtexstyle("pstrtexstyl18.otf");
                break;

            case R.id.custmtexstyl20:
                chnglayout(R.id.custmtexstyl20);
                chngtexstyle("pstrtexstyl20.ttf");
                break;
            case R.id.custmtexstyl21:
                chnglayout(R.id.custmtexstyl21);
                chngtexstyle("pstrtexstyl21.ttf");
                break;
            case R.id.custmtexstyl22:
                chnglayout(R.id.custmtexstyl22);
                chngtexstyle("pstrtexstyl22.ttf");
                break;
            case R.id.custmtexstyl23:
                chnglayout(R.id.custmtexstyl23);
                chngtexstyle("pstrtexstyl23.ttf");
                break;
            case R.id.custmtexstyl24:
                chnglayout(R.id.custmtexstyl24);
                chngtexstyle("pstrtexstyl24.ttf");
                break;
            case R.id.custmtexstyl25:
                chnglayout(R.id.custmtexstyl25);
                chngtexstyle("pstrtexstyl25.ttf");
                break;
            case R.id.custmtexstyl26:
                chnglayout(R.id.custmtexstyl26);
                chngtexstyle("pstrtexstyl26.ttf");
                break;
            case R.id.custmtexstyl27:
                chnglayout(R.id.custmtexstyl27);
                chngtexstyle("pstrtexstyl27.ttf");
                break;
            case R.id.custmtexstyl28:
                chnglayout(R.id.custmtexstyl28);
                chngtexstyle("pstrtexstyl28.ttf");
                break;
            case R.id.custmtexstyl29:
                chnglayout(R.id.custmtexstyl29);
                chngtexstyle("pstrtexstyl29.ttf");
                break;
            case R.id.custmtexstyl30:
                chnglayout(R.id.custmtexstyl30);
                chngtexstyle("pstrtexstyl30.ttf");
                break;
            case R.id.custmtexstyl31:
                chnglayout(R.id.custmtexstyl31);
                chngtexstyle("pstrtexstyl31.ttf");
                break;
            case R.id.custmtexstyl32:
                chnglayout(R.id.custmtexstyl32);
                chngtexstyle("pstrtexstyl32.ttf");
                break;
            case R.id.custmtexstyl33:
                chnglayout(R.id.custmtexstyl33);
                chngtexstyle("pstrtexstyl33.ttf");
                break;
            case R.id.custmtexstyl34:
                chnglayout(R.id.custmtexstyl34);
                chngtexstyle("pstrtexstyl34.ttf");
                break;
            case R.id.custmtexstyl35:
                chnglayout(R.id.custmtexstyl35);
                chngtexstyle("pstrtexstyl35.ttf");
                break;
            case R.id.custmtexstyl36:
                chnglayout(R.id.custmtexstyl36);
                chngtexstyle("pstrtexstyl36.ttf");
                break;
            case R.id.custmtexstyl37:
                chnglayout(R.id.custmtexstyl37);
                chngtexstyle("pstrtexstyl37.ttf");
                break;
            case R.id.custmtexstyl38:
                chnglayout(R.id.custmtexstyl38);
                chngtexstyle("pstrtexstyl38.ttf");
                break;
            case R.id.custmtexstyl39:
                chnglayout(R.id.custmtexstyl39);
                chngtexstyle("pstrtexstyl39.otf");
                break;
            case R.id.custmtexstyl40:
                chnglayout(R.id.custmtexstyl40);
                chngtexstyle("pstrtexstyl40.ttf");
                break;
            case R.id.custmtexstyl41:
                chnglayout(R.id.custmtexstyl41);
                chngtexstyle("pstrtexstyl41.otf");
                break;
            case R.id.custmtexstyl42:
                chnglayout(R.id.custmtexstyl42);
                chngtexstyle("pstrtexstyl42.ttf");
                break;
            case R.id.custmtexstyl43:
                chnglayout(R.id.custmtexstyl43);
                chngtexstyle("pstrtexstyl43.ttf");
                break;
            case R.id.custmtexstyl44:
                chnglayout(R.id.custmtexstyl44);
                chngtexstyle("pstrtexstyl44.ttf");
                break;
            case R.id.custmtexstyl45:
                chnglayout(R.id.custmtexstyl45);
                chngtexstyle("pstrtexstyl45.ttf");
                break;
            case R.id.custmtexstyl46:
                chnglayout(R.id.custmtexstyl46);
                chngtexstyle("pstrtexstyl46.otf");
                break;
            case R.id.custmtexstyl47:
                chnglayout(R.id.custmtexstyl47);
                chngtexstyle("pstrtexstyl47.ttf");
                break;
            case R.id.custmtexstyl48:
                chnglayout(R.id.custmtexstyl48);
                chngtexstyle("pstrtexstyl48.ttf");
                break;
            case R.id.custmtexstyl49:
                chnglayout(R.id.custmtexstyl49);
                chngtexstyle("pstrtexstyl49.ttf");
                break;
            case R.id.custmtexstyl50:
                chnglayout(R.id.custmtexstyl50);
                chngtexstyle("pstrtexstyl50.ttf");
                break;
            case R.id.custmtexstyl51:
                chnglayout(R.id.custmtexstyl51);
                chngtexstyle("pstrtexstyl51.ttf");
                break;
            case R.id.custmtexstyl52:
                chnglayout(R.id.custmtexstyl52);
                chngtexstyle("pstrtexstyl52.ttf");
                break;

            default:
                break;
        }
    }


    /**
     * Fixed size 15; vwfindid must fill every slot before chnglayout runs, since chnglayout calls
     * getId on each entry.
     */
    private TextView[] texvwarry = new TextView[15];

    /**
     * Colours the label whose id equals coilyid with bkgcolrval and every other listed label
     * white, so at most one listed label stands out at a time.
     */
    public void chnglayout(int coilyid) {
        for (int i = 0; i < texvwarry.length; i++) {
            if (texvwarry[i].getId() == coilyid) {
                texvwarry[i].setTextColor(getResources().getColor(R.color.bkgcolrval));
            } else {
                texvwarry[i].setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Sets the font file on every text child whose border is visible; stickers and unselected text
     * keep their fonts.
     */
    private void chngtexstyle(String stflnam) {

        int chldcont = txstckrre.getChildCount();
        for (int i = 0; i < chldcont; i++) {
            View tmpobj = txstckrre.getChildAt(i);

            if (tmpobj instanceof AutoSetDataText) {
                AutoSetDataText tmpdatatx = (AutoSetDataText) tmpobj;
                if (tmpdatatx.getBorderVisibility()) {
                    tmpdatatx.setTextFont(stflnam);
                }
            }
        }
    }

    /**
     * Shows the overlay view with the texture now in comnbitobj4; its alpha is left as comsek last
     * set it.
     */
    private void setovrly() {
        trsnpimgvw.setVisibility(View.VISIBLE);
        trsnpimgvw.setImageBitmap(comnbitobj4);
    }


    /**
     * Connects the sticker category adapter to the pager and the tab strip, and opens the first
     * category.
     */
    private void vwpgrfndid() {

        custmtabobj = (PagerSlidingTabStrip) findViewById(R.id.edtrcustmtab);
        stckrvwpgr = (ViewPager) findViewById(R.id.custmtabviewpgr);
        stckrvwpgr.setAdapter(new CustomStickAdptr(this, getSupportFragmentManager()));
        custmtabobj.setViewPager(stckrvwpgr);
        custmtabobj.setTypeface(tfcobj1, 1);
        stckrvwpgr.setCurrentItem(0);

    }

    /**
     * Sets the text colour of every bordered AutoSetDataText child; only text children get a
     * colour here.
     */
    private void chngcolrfun(int color) {
        int chldcont = txstckrre.getChildCount();
        for (int i = 0; i < chldcont; i++) {
            View tmpobj = txstckrre.getChildAt(i);
            if (tmpobj instanceof AutoSetDataText) {
                AutoSetDataText tmpdatatx = (AutoSetDataText) tmpobj;
                if (tmpdatatx.getBorderVisibility()) {
                    tmpdatatx.setTextColor(color);
                }
            }

            if (tmpobj instanceof CustomEmojyView) {
                CustomEmojyView emgobj = (CustomEmojyView) tmpobj;
                boolean visbl = emgobj.getBorderVisbilty();

            }
        }
    }


    /**
     * Sends the text screen a blank template centred in txstckrre. Example: with a 1080x1500
     * container and setdptopxfun giving 300 for 100 and 600 for 200, X is 240, Y is 450 and the
     * box is 600 square, so its centre is the container centre.
     */
    private void gotoadtx() {
        Intent adtxactobj = new Intent(Editorpagescreen_activity.this, SetPosterTextpagescreen_activity.class);
        Bundle bunobj = new Bundle();
        bunobj.putInt("X", (txstckrre.getWidth() / 2)-PhotoUtils.setdptopxfun(this,100));
        bunobj.putInt("Y", (txstckrre.getHeight() / 2)-PhotoUtils.setdptopxfun(this,100));

        bunobj.putInt("wi",PhotoUtils.setdptopxfun(this,200));
        bunobj.putInt("he",PhotoUtils.setdptopxfun(this,200));

        bunobj.putString("text", "");
        bunobj.putString("fontName", "");
        bunobj.putInt("tColor", Color.WHITE);

        // New text starts with text alpha 100 and background alpha 0, and the view extra mosaic is
        // passed along.
        bunobj.putInt("tAlpha", 100);

        bunobj.putInt("shadowColor", Color.BLACK);
        bunobj.putInt("shadowProg", 5);
        bunobj.putInt("bgDrawable", 0);
        bunobj.putInt("bgColor", Color.BLACK);
        bunobj.putInt("bgAlpha", 0);
        bunobj.putFloat("rotation", 0f);
        bunobj.putString("view", "mosaic");
        adtxactobj.putExtras(bunobj);
        // txedtmod is false on this path, so the returned text is added as a new child rather than
        // written into the last one.
        startActivityForResult(adtxactobj, adtxactyreqcode);
    }


    /**
     * Resets bottom-bar backgrounds, slides the text panel down if open, reopens the tile panel
     * only for a texture background, and deselects every child.
     */
    private void aplytuch() {

        bkgre.setBackgroundResource(R.drawable.trans);
        effectre.setBackgroundResource(R.drawable.trans);
        usrimgre.setBackgroundResource(R.drawable.trans);
        adtexrelay.setBackgroundResource(R.drawable.trans);
        stckrrelalay.setBackgroundResource(R.drawable.trans);
        if (lintextlay.getVisibility() == View.VISIBLE) {
            lintextlay.startAnimation(anmslddwnobj);
            lintextlay.setVisibility(View.GONE);
        }
        if (bolshsek)
            datahndraly.setVisibility(View.VISIBLE);
        hidestckrbordr();
    }






    /**
     * Receives the tapped sticker's index and its category position, closes the picker, restores
     * the save button, and adds the sticker through chngdrwbl. Category 0 builds the path from the
     * index, e.g. indx 4 gives a_5; categories 1 to 5 and 8 to 18 read the matching
     * MainStckrImgAdptr list, and only category 3 uses colour type white. Positions 6, 7 and above
     * 18 match no branch, so the picker closes and nothing is added.
     */
    @Override
    public void onSnapFilter(int indx, int pstnvlaue) {


        stckre.setVisibility(View.GONE);
        stckrrelalay.setBackgroundResource(R.drawable.trans);
        saveusrpostr.setVisibility(View.VISIBLE);
        if (lintextlay.getVisibility() == View.VISIBLE) {
            lintextlay.startAnimation(anmslddwnobj);
            lintextlay.setVisibility(View.GONE);
        }
        if (pstnvlaue == 0) {
            strdrwlnam = "a_" + (indx + 1);
            chngdrwbl("colored");
        } else if (pstnvlaue == 1) {
            strdrwlnam = MainStckrImgAdptr.stckrlst2.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 2) {
            strdrwlnam = MainStckrImgAdptr.stckrlst3.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 3) {
            strdrwlnam = MainStckrImgAdptr.stckrlst4.get(indx);
            chngdrwbl("white");
        } else if (pstnvlaue == 4) {
            strdrwlnam = MainStckrImgAdptr.stckrlst5.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 5) {
            strdrwlnam = MainStckrImgAdptr.stckrlst6.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 8) {
            strdrwlnam = MainStckrImgAdptr.stckrlst9.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 9) {
            strdrwlnam = MainStckrImgAdptr.stckrlst10.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 10) {
            strdrwlnam = MainStckrImgAdptr.stckrlst11.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 11) {
            strdrwlnam = MainStckrImgAdptr.stckrlst12.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 12) {
            strdrwlnam = MainStckrImgAdptr.stckrlst13.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 13) {
            strdrwlnam = MainStckrImgAdptr.stckrlst14.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 14) {
            strdrwlnam = MainStckrImgAdptr.stckrlst15.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 15) {
            strdrwlnam = MainStckrImgAdptr.stckrlst16.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 16) {
            strdrwlnam = MainStckrImgAdptr.stckrlst17.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 17) {
            strdrwlnam = MainStckrImgAdptr.stckrlst18.get(indx);
            chngdrwbl("colored");
        } else if (pstnvlaue == 18) {
            strdrwlnam = MainStckrImgAdptr.stckrlst19.get(indx);
            chngdrwbl("colored");
        }
    }

    /**
     * Records typ for the next sticker model, shows the colour row for white and the hue row for
     * any other typ, hides the effects and text panels, slides up linseklay if it was gone, then
     * loads strdrwlnam from assets and adds it. A missing asset throws IOException, which is only
     * printed, so the panel opens without a new sticker.
     */
    private void chngdrwbl(String typ) {
        colrtyp=typ;
        if(typ.equals("white")){
            colrrelay.setVisibility(View.VISIBLE);
            huerelay.setVisibility(View.GONE);
        }
        else{
            colrrelay.setVisibility(View.GONE);
            huerelay.setVisibility(View.VISIBLE);
        }
        effrelay.setVisibility(View.GONE);
        lintextlay.setVisibility(View.GONE);
        if (linseklay.getVisibility() == View.GONE) {
            linseklay.setVisibility(View.VISIBLE);
            linseklay.startAnimation(anmsldupobj);
        }
        try {
            adstckrtolayout(0, fetchbitfrmasset(this, strdrwlnam));
        } catch (IOException exobj03) {
            exobj03.printStackTrace();
        }
    }


    /**
     * Adds a sticker centred in the canvas, sized by setdptopxfun(140) with its corner at centre
     * minus setdptopxfun(70). Example: a 1080x1400 canvas and 210 for 70 gives x 330, y 490 and a
     * 420 square. Both callers pass 0 for drwlid and supply the bitmap. The listener and border
     * are set after addView, so the new sticker starts selected.
     */
    private void adstckrtolayout(int drwlid, Bitmap bitmp) {

        TextDataModel txtmdlobj = new TextDataModel();
        txtmdlobj.setXmol(mnimprelay.getWidth() / 2-PhotoUtils.setdptopxfun(this,70));
        txtmdlobj.setYodel(mnimprelay.getHeight() / 2-PhotoUtils.setdptopxfun(this,70));

        txtmdlobj.setWdthmod(PhotoUtils.setdptopxfun(this,140));
        txtmdlobj.setHgtmod(PhotoUtils.setdptopxfun(this,140));

        txtmdlobj.setRotobj(0);
        txtmdlobj.setResmodl(drwlid);
        txtmdlobj.setBimol(bitmp);
        txtmdlobj.setStcolrtpmod(colrtyp);
        txtmdlobj.setTYPE("STICKER");
        CustomEmojyView tmpemgobj = new CustomEmojyView(this);
        tmpemgobj.setComponentInfo(txtmdlobj);
        txstckrre.addView(tmpemgobj);
        tmpemgobj.setOnTouchCallbackListener(this);
        tmpemgobj.setBorderVisibility(true);


    }


    /**
     * Height a crop of the full width needs for ratio rtiwdt:rtihgt, computed as
     * rtihgt*orgwdt/rtiwdt. Example: 1920 wide at 16:9 gives 1080.
     */
    private float calhgt(int rtiwdt, int rtihgt, float orgwdt, float orghgt) {
        float alphgtfnl = ((rtihgt * orgwdt) / rtiwdt);
        return alphgtfnl;
    }

    /**
     * Width a crop of the full height needs, computed as rtiwdt*orghgt/rtihgt. Example: 1200 high
     * at 16:9 gives about 2133, wider than a 1920 source, so the width crop is skipped there.
     */
    private float calwdth(int rtiwdt, int rtihgt, float orgwdt, float orghgt) {
        float alpwdtfnl = ((rtiwdt * orghgt) / rtihgt);
        return alpwdtfnl;
    }


    /**
     * Resets all five bottom icons to unpressed, hides the effects panel and clears the border of
     * every text and sticker child, which deselects them all, so no control changes any child
     * until one is selected again.
     */
    public void hidestckrbordr() {
        imgadtx.setImageResource(R.drawable.postredtrop1unprs);
        imgadstckr.setImageResource(R.drawable.postredtrop2unprs);
        imgseleff.setImageResource(R.drawable.postredtrop3unprs);
        imgusr.setImageResource(R.drawable.postredtrop4unprs);
        chosebkgimg.setImageResource(R.drawable.postredtrop5unprs);
        effrelay.setVisibility(View.GONE);

        int cntval = txstckrre.getChildCount();
        for (int i = 0; i < cntval; i++) {
            View tmpvw = txstckrre.getChildAt(i);
            if (tmpvw instanceof AutoSetDataText) {
                AutoSetDataText tmpucstmtxobj1 = (AutoSetDataText) tmpvw;
                tmpucstmtxobj1.setBorderVisibility(false);
            }
            if (tmpvw instanceof CustomEmojyView) {
                ((CustomEmojyView) tmpvw).setBorderVisibility(false);
            }
        }
    }


    /**
     * Dispatches results by request code. For RESULT_OK with no data, a text result only ends edit
     * mode and any other non-camera result shows an error dialog with an OK button that cancels
     * it; the camera is exempt because its image is read from flobj, not the intent. Otherwise the
     * text, gallery, camera and background cases are checked in turn. A non-OK result only ends
     * text edit mode.
     */
    @Override
    protected void onActivityResult(int intcde, int rstltcde, final Intent intntpicobj) {
        super.onActivityResult(intcde, rstltcde, intntpicobj);
        if (rstltcde == RESULT_OK) {
            if (intntpicobj == null && intcde != edtrcamcode) {
                if (intcde == adtxactyreqcode) {
                    txedtmod = false;
                } else {
                    final AlertDialog dialog01 = new AlertDialog.Builder(Editorpagescreen_activity.this, android.R.style.Theme_DeviceDefault_Dialog)
                            .setMessage(DataProviderUtils.rtnspnstrng(this, Typeface.DEFAULT, R.string.custmerr))
                            .setPositiveButton(DataProviderUtils.rtnspnstrng(this, Typeface.DEFAULT, R.string.strngok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }).create();
                    dialog01.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    dialog01.show();
                }
            }
            else {

                // Every successful result hides the sticker-adjust panel first.
                linseklay.setVisibility(View.GONE);
                if (intcde == adtxactyreqcode) {
                    Bundle extr = intntpicobj.getExtras();
                    // Rebuilds the text model from the returned extras; each default applies only
                    // when the text screen leaves that key out.
                    TextModel textModel = new TextModel();
                    textModel.setFlptx(extr.getInt("X", 0));
                    textModel.setFlptyval(extr.getInt("Y", 0));
                    textModel.setWdthval(extr.getInt("wi",PhotoUtils.setdptopxfun(this,200)));
                    textModel.setHgtval(extr.getInt("he",PhotoUtils.setdptopxfun(this,200)));

                    textModel.setTxvlaobj(extr.getString("text", ""));
                    textModel.setTxstlyval(extr.getString("fontName", ""));
                    textModel.setTxclrval(extr.getInt("tColor",Color.parseColor("#4149b6")));

                    textModel.setTxaplghvl(extr.getInt("tAlpha", 100));
                    textModel.setShdclr(extr.getInt("shadowColor",Color.parseColor("#7641b6")));
                    textModel.setShdprcval(extr.getInt("shadowProg",5));
                    textModel.setBkgclrvvl(extr.getInt("bgColor", Color.TRANSPARENT));
                    textModel.setBkgrsdrblwal(extr.getString("bgDrawable","0"));
                    textModel.setIntaplval(extr.getInt("bgAlpha", 255));

                    textModel.setFlaavl(extr.getFloat("rotation", 0f));

                    // Edit mode writes into the last child of txstckrre, which must be an
                    // AutoSetDataText for the cast to succeed; otherwise a new text view goes on
                    // top, bordered so it becomes the selection.
                    if (txedtmod) {
                        int chlnrscont = txstckrre.getChildCount();
                        AutoSetDataText autotxovwobj = (AutoSetDataText) txstckrre.getChildAt(chlnrscont - 1);
                        autotxovwobj.setTextInfo(textModel);
                        txedtmod = false;
                    } else {
                        AutoSetDataText tmpnewcustmobj = new AutoSetDataText(this);
                        txstckrre.addView(tmpnewcustmobj);
                        tmpnewcustmobj.setTextInfo(textModel);
                        tmpnewcustmobj.setOnTouchCallbackListener(this);
                        tmpnewcustmobj.setBorderVisibility(true);
                    }
                    // Opens the text tool panel for the new or edited text if it is not already
                    // open.
                    if (lintextlay.getVisibility() == View.GONE) {
                        bkgre.setBackgroundResource(R.drawable.trans);
                        effectre.setBackgroundResource(R.drawable.trans);
                        usrimgre.setBackgroundResource(R.drawable.trans);
                        lintextlay.setVisibility(View.VISIBLE);
                        lintextlay.startAnimation(anmsldupobj);
                    }
                }
                // The picked image is decoded within flwdth by flhgt, resized into a flwdth square
                // and left in the static stckrbitobj for the crop screen, which is started without
                // a result code; failures are only printed.
                if (intcde == edtrgalerycode) {
                    Uri uriobj = intntpicobj.getData();
                    try {
                        Bitmap alpfnlbitobj = DataProviderUtils.rtnbitfrmuri(this, uriobj, flwdth, flhgt);
                        stckrbitobj = DataProviderUtils.rtnrszbit(alpfnlbitobj, (int) flwdth, (int) (flwdth));
                        Intent intntberobj = new Intent(this, ImageStickerCroppagescreen_activity.class);
                        intntberobj.putExtra("value", "sticker");
                        startActivity(intntberobj);
                    } catch (Exception exobj2) {
                        exobj2.printStackTrace();

                    }
                }
                // Reads the photo from flobj, the file handed to the camera in camfun; the
                // remaining steps match the gallery case.
                if (intcde == edtrcamcode) {
                    Uri uriobj = Uri.fromFile(flobj);
                    try {
                        Bitmap alpfnlbitobj = DataProviderUtils.rtnbitfrmuri(this, uriobj, flwdth, flhgt);
                        stckrbitobj = DataProviderUtils.rtnrszbit(alpfnlbitobj, (int) flwdth, (int) (flwdth));
                        Intent crpintntobj = new Intent(this, ImageStickerCroppagescreen_activity.class);
                        crpintntobj.putExtra("value", "sticker");
                        startActivity(crpintntobj);
                    } catch (Exception ex2obj) {
                        ex2obj.printStackTrace();
                    }
                }

                // Profile no reuses the crop screen's static imgstckrbitobj as the background; any
                // other profile reads ratio, position and color and rebuilds through drwbkgimage.
                // The colour key here is color, while onCreate reads hex.
                if (intcde == 4) {
                    Bundle extrobj = intntpicobj.getExtras();
                    String strprfl = extrobj.getString("profile");
                    if (strprfl.equals("no")) {
                        Bitmap alpfnlbitobj = DataProviderUtils.rtnrszbit(ImageStickerCroppagescreen_activity.imgstckrbitobj, (int) flwdth, (int) flhgt);
                        reszbitmp(alpfnlbitobj);
                    } else {
                        String strtypr = extrobj.getString("ratio");
                        String strindx = extrobj.getString("position");
                        strhxvl = extrobj.getString("color");
                        drwbkgimage(strtypr, strindx, strprfl);
                    }
                }
            }
        } else {
            // A cancelled text screen must end edit mode, or the next added text would overwrite
            // the last child instead.
            if (intcde == adtxactyreqcode) {
                txedtmod = false;
            }
        }
    }


    /**
     * Shows a title-less chooser; each choice starts its picker and then dismisses the chooser.
     */
    private void cam_gal_dialogfun() {
        final Dialog dialogobj = new Dialog(this);
        dialogobj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogobj.setContentView(R.layout.cameragalerydilog);
        dialogobj.findViewById(R.id.camimgvw).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                camfun();
                dialogobj.dismiss();
            }
        });
        dialogobj.findViewById(R.id.galimgvw).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                galryfun();
                dialogobj.dismiss();
            }
        });
        dialogobj.show();
    }


    /**
     * Save button, hidden while the sticker picker is open.
     */
    ImageView saveusrpostr;

    /**
     * Points the camera at .temp.jpg in the external storage root through a FileProvider URI whose
     * authority is the package name plus .provider; each call reuses that name, so a new photo
     * replaces the previous one.
     */
    public void camfun() {
        Intent cameraintntobj = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        flobj = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
        cameraintntobj.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", flobj));
        startActivityForResult(cameraintntobj, edtrcamcode);
    }

    /**
     * Opens a picker for any image type; the chosen URI returns under edtrgalerycode.
     */
    public void galryfun() {
        Intent gallerintntobj = new Intent(Intent.ACTION_PICK);
        gallerintntobj.setType("image/*");
        startActivityForResult(gallerintntobj,edtrgalerycode);
    }


    /**
     * Undoes one layer per press in a fixed order: the text panel, then the sticker picker with
     * the save button restored, then the effects panel.
     */
    @Override
    public void onBackPressed() {
        if (lintextlay.getVisibility() == View.VISIBLE) {
            lintextlay.startAnimation(anmslddwnobj);
            lintextlay.setVisibility(View.GONE);
        } else if (stckre.getVisibility() == View.VISIBLE) {
            stckre.setVisibility(View.GONE);
            stckrrelalay.setBackgroundResource(R.drawable.trans);
            saveusrpostr.setVisibility(View.VISIBLE);
        }else if(effrelay.getVisibility() == View.VISIBLE){
            effrelay.startAnimation(anmslddwnobj);
            effrelay.setVisibility(View.GONE);
        } else {
           // With all three panels hidden, opens the background screen without extras and finishes
           // this editor.
           startActivity(new Intent(Editorpagescreen_activity.this,SetPosterBackgroundpagescreen_activity.class));
            finish();
         }
    }





    /**
     * Routes each seek bar: text opacity, overlay alpha, tile size, sticker alpha and sticker hue.
     * These callbacks also fire for setProgress calls made in code, such as the resync in
     * onTouchDown, so each case runs without any user action too.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {

            case R.id.sekopacityvw:
                // Stores the value in intprovvalu so chngvisibility can restore the bar the next
                // time text is selected, then sets it on bordered text children.
                intprovvalu=progress;
                int chldcont = txstckrre.getChildCount();
                for (int i = 0; i < chldcont; i++) {
                    View tmpobj = txstckrre.getChildAt(i);

                    if (tmpobj instanceof AutoSetDataText) {
                        AutoSetDataText tmpdatatx = (AutoSetDataText) tmpobj;
                        if (tmpdatatx.getBorderVisibility()) {
                            tmpdatatx.setTextAlpha(progress);
                        }
                    }
                }
                break;
            case R.id.effsek:
                // Overlay alpha on the 0 to 255 range set in vwfindid, kept in comnalpval.
                comnalpval = progress;
                trsnpimgvw.setImageAlpha(comnalpval);
                break;
            case R.id.sektldvw:
                // Re-tiles the whole background on every progress step; addnewtldtobkgimg skips it
                // while curtld is 0.
                addnewtldtobkgimg(curtld);
                break;
            case R.id.sekalpa:
                // Applies the alpha only to bordered sticker children; text children are not
                // affected.
                int chldcont2 = txstckrre.getChildCount();
                for (int i = 0; i < chldcont2; i++) {
                    View tmpvw1 = txstckrre.getChildAt(i);
                    if (tmpvw1 instanceof CustomEmojyView) {
                        CustomEmojyView tmpustmemgobj=(CustomEmojyView)tmpvw1;
                        if (tmpustmemgobj.getBorderVisbilty()) {
                            tmpustmemgobj.setAlpvl(progress);
                        }
                    }
                }
                break;
            case R.id.sekhuevw:
                // Applies the hue only to bordered sticker children, like the alpha case above.
                int chldcont3 = txstckrre.getChildCount();
                for (int i = 0; i < chldcont3; i++) {
                    View tmpvw1 = txstckrre.getChildAt(i);
                    if (tmpvw1 instanceof CustomEmojyView) {
                        CustomEmojyView tmpustmemgobj=(CustomEmojyView)tmpvw1;
                        if (tmpustmemgobj.getBorderVisbilty()) {
                            tmpustmemgobj.setHuevl(progress);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Last text opacity from versek; 0 is treated as unset, so chngvisibility leaves the bar as it
     * is.
     */
    int intprovvalu;
    /**
     * Nothing happens at drag start or end; every change is applied in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Rebuilds the tiled background for drawable tldid at the current tile size and shows it;
     * tldid 0 means no texture, and nothing changes.
     */
    private void addnewtldtobkgimg(int tldid) {
        if (tldid != 0) {
            Bitmap alpbitobj = rtntldbitmp(tldid);
            reszbitmp(alpbitobj);
        }
    }


    /**
     * Decodes the tile without density scaling, scales it to a square of tmpsekobj progress plus
     * 10, and fills a new bitmap of comnbitobj3's size with it repeating both ways. Example:
     * progress 90 gives 100 pixel tiles, so a 1080 wide background holds 10.8 tiles across. The
     * output has comnbitobj3's size and then replaces it, so repeated calls keep the size fixed.
     */
    private Bitmap rtntldbitmp(int tldid) {
        Rect bounds = new Rect(0, 0, comnbitobj3.getWidth(), comnbitobj3.getHeight());
        Paint paintobj = new Paint();
        int tilesize = tmpsekobj.getProgress() + 10;
        BitmapFactory.Options optionsobj = new BitmapFactory.Options();
        optionsobj.inScaled = false;
        Bitmap tilesBitmap2 = BitmapFactory.decodeResource(getResources(), tldid, optionsobj);
        tilesBitmap2 = Bitmap.createScaledBitmap(tilesBitmap2, tilesize, tilesize, true);
        paintobj.setShader(new BitmapShader(tilesBitmap2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap alpbitobj = Bitmap.createBitmap(comnbitobj3.getWidth(), comnbitobj3.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas sketchCanvas2 = new Canvas(alpbitobj);
        sketchCanvas2.drawRect(bounds, paintobj);
        return alpbitobj;

    }


    /**
     * On a touch of a different child than last time: deselect all, remember it, and for a sticker
     * load its alpha and hue into the two seek bars. For either child type the three panels then
     * hide while the finger is down; onTouchUp brings back the matching one. A repeat touch on the
     * same child skips the deselect.
     */
    @Override
    public void onTouchDown(View object) {
        if (object != tmpfcsvw) {
            hidestckrbordr();
            tmpfcsvw = object;
            if (tmpfcsvw instanceof CustomEmojyView) {
                alpsekobj.setProgress(((CustomEmojyView) tmpfcsvw).getAlpvl());
                sekhue.setProgress(((CustomEmojyView) tmpfcsvw).getHuevl());


            } else {

                linseklay.setVisibility(View.GONE);

            }

                }
        if (tmpfcsvw instanceof CustomEmojyView) {

            effrelay.setVisibility(View.GONE);
            lintextlay.setVisibility(View.GONE);
            linseklay.setVisibility(View.GONE);

        }
        if (tmpfcsvw instanceof AutoSetDataText) {

            effrelay.setVisibility(View.GONE);
            lintextlay.setVisibility(View.GONE);
            linseklay.setVisibility(View.GONE);

        }

    }
    @Override
    public void onTouchUp(View object) {

        // Shows the panel that matches the remembered child once the finger lifts.
        chngvisibility();
    }

    /**
     * Text child: slides up the text panel if hidden and restores versek to the last nonzero
     * opacity. Sticker child: chooses the colour or hue row from its colour type and slides up
     * linseklay if hidden.
     */
    private void chngvisibility() {


        if (tmpfcsvw instanceof AutoSetDataText) {

            if (lintextlay.getVisibility() == View.GONE) {
                bkgre.setBackgroundResource(R.drawable.trans);
                effectre.setBackgroundResource(R.drawable.trans);
                usrimgre.setBackgroundResource(R.drawable.trans);
                stckrrelalay.setBackgroundResource(R.drawable.trans);
                lintextlay.setVisibility(View.VISIBLE);
                lintextlay.startAnimation(anmsldupobj);
            }
if(intprovvalu!=0)
    versek.setProgress(intprovvalu);
        }
        if (tmpfcsvw instanceof CustomEmojyView) {
            // Appending an empty string turns a null colour type into the text null, so equals
            // runs without a null check and that case falls to the hue row.
            String strcolortype=((CustomEmojyView)tmpfcsvw).getColrtp()+"";
            if(strcolortype.equals("white")){
                colrrelay.setVisibility(View.VISIBLE);
                huerelay.setVisibility(View.GONE);
            }
            else{
                colrrelay.setVisibility(View.GONE);
                huerelay.setVisibility(View.VISIBLE);
            }
            if (linseklay.getVisibility() == View.GONE) {
                bkgre.setBackgroundResource(R.drawable.trans);
                effectre.setBackgroundResource(R.drawable.trans);
                usrimgre.setBackgroundResource(R.drawable.trans);
                adtexrelay.setBackgroundResource(R.drawable.trans);
                linseklay.setVisibility(View.VISIBLE);
                linseklay.startAnimation(anmsldupobj);
            }
        }
    }

    /**
     * After a child is removed, both adjust panels close.
     */
    @Override
    public void onDelete() {
        linseklay.setVisibility(View.GONE);
        lintextlay.setVisibility(View.GONE);
    }

    /**
     * typ gone repeats onTouchDown's selection and panel hiding without calling hidestckrbordr, so
     * other children keep their borders; any other typ shows the matching panel as onTouchUp does.
     */
    @Override
    public void onEdit(View object, String typ) {
        if (typ.equals("gone")) {
            if (object != tmpfcsvw) {
                tmpfcsvw = object;
                if (tmpfcsvw instanceof CustomEmojyView) {
                    alpsekobj.setProgress(((CustomEmojyView) tmpfcsvw).getAlpvl());
                    sekhue.setProgress(((CustomEmojyView) tmpfcsvw).getHuevl());


                } else {

                    linseklay.setVisibility(View.GONE);

                }

            }
            if (tmpfcsvw instanceof CustomEmojyView) {

                effrelay.setVisibility(View.GONE);
                lintextlay.setVisibility(View.GONE);
                linseklay.setVisibility(View.GONE);

            }
            if (tmpfcsvw instanceof AutoSetDataText) {

                effrelay.setVisibility(View.GONE);
                lintextlay.setVisibility(View.GONE);
                linseklay.setVisibility(View.GONE);

            }
        } else {
            chngvisibility();
        }

    }

    /**
     * Enters edit mode and sends the last child's text model to the text screen; the cast requires
     * the last child of txstckrre to be an AutoSetDataText, and onActivityResult writes the result
     * back into that same child. bgDrawable is sent as a String here.
     */
    @Override
    public void onDoubleTap() {
        hidestckrbordr();
        txedtmod = true;
        int chlnrscont = txstckrre.getChildCount();
        AutoSetDataText tmpvw = (AutoSetDataText) txstckrre.getChildAt(chlnrscont - 1);
        TextModel textModel = tmpvw.getTextInfo();
        Intent intntobj = new Intent(this, SetPosterTextpagescreen_activity.class);
        Bundle bunobj = new Bundle();
        bunobj.putInt("X", (int) textModel.getFlptx());
        bunobj.putInt("Y", (int) textModel.getFlptyval());
        bunobj.putInt("wi", textModel.getWdthval());
        bunobj.putInt("he", textModel.getHgtval());
        bunobj.putString("text", textModel.getTxvlaobj());
        bunobj.putString("fontName", textModel.getTxstlyval());
        bunobj.putInt("tColor", textModel.getTxclrval());
        bunobj.putInt("tAlpha", textModel.getTxaplghvl());
        bunobj.putInt("shadowColor", textModel.getShdclr());
        bunobj.putInt("shadowProg", textModel.getShdprcval());
        bunobj.putString("bgDrawable", textModel.getBkgrsdrblwal());
        bunobj.putInt("bgColor", textModel.getBkgclrvvl());
        bunobj.putInt("bgAlpha", textModel.getIntaplval());
        bunobj.putFloat("rotation", textModel.getFlaavl());
        intntobj.putExtras(bunobj);
        startActivityForResult(intntobj, adtxactyreqcode);

    }

    /**
     * Adds the crop screen's static imgstckrbitobj as a sticker carrying the colour type last
     * stored in colrtyp.
     */
    @Override
    public void ongetSticker() {
        adstckrtolayout(0, ImageStickerCroppagescreen_activity.imgstckrbitobj);

    }


    /**
     * Lists the files in asset folder pstrstckr/strflnam and returns their relative paths; e.g.
     * strflnam x holding 1.png yields pstrstckr/x/1.png, and an empty folder yields an empty list.
     */
    public List<String> rtnallstckrimgs(Context cntxtobj, String strflnam) throws IOException {
        List<String> strpthary = new ArrayList<>();
        List<String> strnoary = Arrays.asList(cntxtobj.getAssets().list("pstrstckr/" + strflnam));
        List<String> imags = new ArrayList<>();
        for (int i = 0; i < strnoary.size(); i++) {
            String strnonam = "pstrstckr/" + strflnam + "/" + strnoary.get(i);
            strpthary.add(strnonam);
        }
        return strpthary;
    }

    /**
     * Opens the asset path, decodes it and closes the stream. An unreadable path throws
     * IOException to the caller; data that is not an image makes decodeStream return null, which
     * is returned as is.
     */
    public Bitmap fetchbitfrmasset(Context cntxt, String strpthval) throws IOException {
        AssetManager assetManager = cntxt.getAssets();
        InputStream istr = assetManager.open(strpthval);
        Bitmap bitmp = BitmapFactory.decodeStream(istr);
        istr.close();
        return bitmp;
    }


    /**
     * Written by the save thread, true only after the file has been written and closed, and read
     * by the dismiss listener to choose the success or error path.
     */
    public static boolean bolupdtval;
    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; the view must already be
     * laid out, since a zero width or height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap rtnbitfrmvw(View viewobj) {
        try {
            Bitmap returnedBitmapobj = Bitmap.createBitmap(viewobj.getWidth(), viewobj.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasobj = new Canvas(returnedBitmapobj);
            viewobj.draw(canvasobj);
            return returnedBitmapobj;
        } finally {
            viewobj.destroyDrawingCache();
        }

    }


    /**
     * Writes comnbitobj1 on a worker thread under a non-cancelable progress dialog and reports
     * from the dialog's dismiss listener. true writes PNG, false writes JPEG over white.
     * bolupdtval starts false and turns true only after a full write, so a failed folder creation
     * or write ends in the error toast.
     */
    private void savefinalusrimage(final boolean booleanutypjpeg) {
        final ProgressDialog progressDialogjpg = new ProgressDialog(Editorpagescreen_activity.this);
        progressDialogjpg.setMessage("Saving Poster . . . ");
        progressDialogjpg.setCancelable(false);
        progressDialogjpg.show();
        bolupdtval = false;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The target folder is named by the app_name string directly under the
                    // external storage root.
                    File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(R.string.app_name));

                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            Log.d("", "Can't create directory to save image.");
                            // No toast from this worker thread: the dismiss listener tells of the
                            // failure on the main thread.
                            progressDialogjpg.dismiss();
                            return;
                        }
                    }
                    // The name is MyPoster_ plus the current milliseconds, with .png when the flag
                    // is true and .jpg otherwise.
                    String imgnamenew = "MyPoster_" + System.currentTimeMillis();
                    imgnamenew = (booleanutypjpeg ? (imgnamenew + ".png") : (imgnamenew + ".jpg"));
                    strfnflnam = file.getPath() + File.separator + imgnamenew;
                    File pictureflobj = new File(strfnflnam);
                    try {
                        if (!pictureflobj.exists()) {
                            pictureflobj.createNewFile();
                        }
                        FileOutputStream fosobj = new FileOutputStream(pictureflobj);
                        if (booleanutypjpeg)
                            comnbitobj1.compress(Bitmap.CompressFormat.PNG, 100, fosobj);
                        else {
                            // JPEG keeps no alpha, so the poster is drawn onto a white canvas
                            // first and transparent areas come out white.
                            Bitmap background = Bitmap.createBitmap(comnbitobj1.getWidth(), comnbitobj1.getHeight(), comnbitobj1.getConfig());
                            Canvas canvas = new Canvas(background);
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(comnbitobj1, 0, 0, null);
                            background.compress(Bitmap.CompressFormat.JPEG, 100, fosobj);
                            background.recycle();
                        }
                        fosobj.flush();
                        fosobj.close();
                        // Set only after flush and close return; the media scanner is then asked
                        // to index the new file.
                        bolupdtval = true;
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureflobj)));
                    } catch (Exception b) {
                        b.printStackTrace();
                    }
                    // The one-second pause keeps the dialog up before dismissal; the dialog was
                    // built on the main thread, so its dismiss listener runs there, where toasts
                    // and startActivity are done.
                    Thread.sleep(1000);
                    progressDialogjpg.dismiss();

                } catch (Exception b) {
                }

            }
        });
        thread.start();

        // On success: toast, open the preview with the saved path and this activity's name,
        // finish, then show the interstitial if loaded.
        progressDialogjpg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!bolupdtval) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getApplicationContext(), "Your Poster Saved", Toast.LENGTH_SHORT).show();
                Intent intentobj = new Intent(Editorpagescreen_activity.this, PosterPreviewpagescreen_activity.class);
                intentobj.putExtra("uri", strfnflnam);
                intentobj.putExtra("Activity", "Editorpagescreen_activity");
                startActivity(intentobj);
                finish();
                if (dkiad.isLoaded()) {
                    dkiad.show();
                }
            }
        });

    }
    /**
     * Hex colour strings for both line pickers, parsed in onCreate with the first entry as the
     * starting selection; field initialisers run before onCreate, so the array is ready there.
     */
    String[] custmcolrarry = {"#212121", "#616161", "#9E9E9E","#FFFFFF",
            "#3E2723", "#6D4C41", "#8D6E63",
            "#E64A19", "#FF7043", "#FF6F00",
            "#FFEB3B", "#FFF59D", "#AEEA00",
            "#C6FF00", "#00C853", "#69F0AE",
            "#9E9D24", "#D4E157", "#1B5E20",
            "#4CAF50", "#A5D6A7", "#00695C",
            "#00897B", "#4DB6AC", "#00838F",
            "#00BCD4", "#4DD0E1", "#1565C0",
            "#2196F3", "#BBDEFB", "#1A237E",
            "#3F51B5", "#7986CB", "#4527A0",
            "#673AB7", "#B39DDB", "#4A148C",
            "#8E24AA", "#BA68C8", "#AD1457",
            "#E91E63", "#F06292", "#D50000",
            "#F44336"};
    /**
     * True only while the background is a tiled texture; aplytuch reopens the tile panel
     * datahndraly only then.
     */
    boolean bolshsek = false;
}
