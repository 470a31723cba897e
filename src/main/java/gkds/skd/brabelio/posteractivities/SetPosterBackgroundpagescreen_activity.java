/*
 * Screen where a poster background is chosen in two steps: a four-page ViewPager of fragments
 * supplies a background image, texture or color through ongetPosition, and a panel of five
 * previews then picks one of the ratios 1:1, 16:9, 9:16, 4:3 or 3:4. ongetPosition decodes the
 * chosen bitmap, center-crops it once per ratio for the previews and keeps position, flag and hex
 * in fields that openscreen later sends on. The frm extra decides where the choice goes: without
 * it the editor screen is started, with it the values go back to the caller as a result. Gallery
 * and camera results reach onActivityResult, which decodes the picture into the static pstrbkgbit
 * and moves on to a crop screen. The four header TextViews, the MaterialTabHost and the pager are
 * kept in step, and any page change hides the ratio panel.
 */
package gkds.skd.brabelio.posteractivities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.BackgroundFrmg;
import gkds.skd.brabelio.classutils.ColorFrmg;
import gkds.skd.brabelio.classutils.DataProviderUtils;
import gkds.skd.brabelio.classutils.ImgTuchIntrfc;
import gkds.skd.brabelio.classutils.PhotoUtils;
import gkds.skd.brabelio.classutils.PictureFrmg;
import gkds.skd.brabelio.classutils.ScrolUtils;
import gkds.skd.brabelio.classutils.TexturFrmg;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Implements MaterialTabListener for the tab host, View.OnClickListener for the five ratio
 * previews and the back control, and ImgTuchIntrfc, whose ongetPosition receives the picked item.
 */
public class SetPosterBackgroundpagescreen_activity extends AppCompatActivity implements MaterialTabListener, View.OnClickListener, ImgTuchIntrfc {
    TextView bkgtxvw,imgtexvw,txtrvw,texcolrvw;
    MaterialTabHost mrtltabobj;
    ViewPager mnviewpger;
    custmpgradptr custmvwpgradptr;
    private Typeface custmtyfc;
    RelativeLayout imgcntrreal,recrpvw;
    ImageView pstrbkgtypimg1,pstrbkgtypimg2,pstrbkgtypimg3,pstrbkgtypimg4,pstrbkgtypimg5;
    /**
     * Filled only when the adapter's getItem builds that page, so each stays null until then;
     * onActivityResult forwards results to the background and texture ones.
     */
    BackgroundFrmg bkgfrgobj = null;
    ColorFrmg colrfrg = null;
    PictureFrmg imgfrgobj = null;
    TexturFrmg txturefrg= null;
    /**
     * Request codes compared against requestCode in onActivityResult; 4 is used separately for the
     * sticker crop screen started from there.
     */
    private static final int galerycode = 9072,camcode=9062;
    /**
     * Static, so it outlives this activity; it is filled just before a crop screen is started,
     * while the Intent to that screen carries only the value "image".
     */
    public static Bitmap pstrbkgbit=null;
    /**
     * Fixed temp.jpg under external storage; a camera result is read from this file, not from the
     * returned Intent.
     */
    File flobjval;
    /**
     * Screen size in pixels from onCreate, passed as the target size when a gallery or camera
     * picture is decoded and resized.
     */
    float flscrwdth,flscrhgt;
    /**
     * Pick state written by ongetPosition (position as text, flag, hex color) and read by
     * openscreen; frmcntrl holds the frm extra and is null when the screen was opened without it.
     */
    String strindxval,frmcntrl=null,strprfl,strhxvalu;
    /**
     * Loading starts in onCreate; the ad is shown only from the actyback click and only if loading
     * has finished by then.
     */
    private InterstitialAd dkiad;
    SharedPreferences.Editor shrdedtrobj;
    SharedPreferences prefval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setposterbackgroundpagescreen);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Ads are initialised and the first request is sent at creation so the interstitial has
        // the lifetime of the screen to load.
        MobileAds.initialize(this ,getString(R.string.DK_app_id));
        dkiad = new InterstitialAd(this);
        dkiad.setAdUnitId(getString(R.string.DK_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        dkiad.loadAd(adRequest);
        shrdedtrobj = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        prefval = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        custmtyfc=Typeface.createFromAsset(getAssets(), "pstrmainfont.ttf");
        Intent in=getIntent();
        // A null Intent or one without extras leaves frmcntrl null, which sends later choices to
        // the editor instead of back to the caller.
        if (in!=null&&in.getExtras()!=null){
            frmcntrl=in.getStringExtra("frm");
        }
        bkgtxvw=(TextView)findViewById(R.id.bkgtext);
        txtrvw=(TextView)findViewById(R.id.txture);
        imgtexvw=(TextView)findViewById(R.id.imgtex);
        texcolrvw=(TextView)findViewById(R.id.colrtex);
        mrtltabobj=(MaterialTabHost)findViewById(R.id.custmtablay);
        mnviewpger=(ViewPager)findViewById(R.id.custmpgrvw);
        MaterialTab bkgtx= new MaterialTab(this, false);
        MaterialTab txre= new MaterialTab(this, false);
        MaterialTab imgtx= new MaterialTab(this, false);
        MaterialTab texcol= new MaterialTab(this, false);
        // Tabs are added in page order, so a tab's getPosition equals the pager index used in
        // onTabSelected.
        mrtltabobj.addTab(bkgtx.setText(PhotoUtils.rtnspnstrng(this,custmtyfc,R.string.bkgtex)).setTabListener(this));
        mrtltabobj.addTab(txre.setText(PhotoUtils.rtnspnstrng(this,custmtyfc, R.string.bkgtextexture)).setTabListener(this));
        mrtltabobj.addTab(imgtx.setText(PhotoUtils.rtnspnstrng(this,custmtyfc,R.string.teximgvw)).setTabListener(this));
        mrtltabobj.addTab(texcol.setText(PhotoUtils.rtnspnstrng(this,custmtyfc,R.string.colrtex)).setTabListener(this));
        // The tab's TextView is private; reach it to apply text, font and size
        try {
            // If the field named text is not found or is not a TextView, the exception is
            // swallowed and the tabs keep the labels set just above.
            Field mTextViewField = MaterialTab.class.getDeclaredField("text");
            mTextViewField.setAccessible(true);
            ((TextView) mTextViewField.get(bkgtx)).setText(getResources().getString(R.string.bkgtex));
            ((TextView) mTextViewField.get(txre)).setText(getResources().getString(R.string.bkgtextexture));
            ((TextView) mTextViewField.get(imgtx)).setText(getResources().getString(R.string.teximgvw));
            ((TextView) mTextViewField.get(texcol)).setText(getResources().getString(R.string.colrtex));
            ((TextView)mTextViewField.get(bkgtx)).setTypeface(custmtyfc);
            ((TextView)mTextViewField.get(txre)).setTypeface(custmtyfc);
            ((TextView)mTextViewField.get(imgtx)).setTypeface(custmtyfc);
            ((TextView)mTextViewField.get(texcol)).setTypeface(custmtyfc);
            ((TextView) mTextViewField.get(bkgtx)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            ((TextView) mTextViewField.get(txre)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            ((TextView) mTextViewField.get(imgtx)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            ((TextView) mTextViewField.get(texcol)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }catch (Exception a){}
        // Must come after the header TextViews and the pager are found, because it wires their
        // listeners and clicks the first header at once.
        cntrlfndvw();
        imgcntrreal=(RelativeLayout)findViewById(R.id.imgcntrlay);
        recrpvw=(RelativeLayout)findViewById(R.id.relacrpvw);
        pstrbkgtypimg1=(ImageView)findViewById(R.id.custmimgvw);
        pstrbkgtypimg2=(ImageView)findViewById(R.id.custmimgvw2);
        pstrbkgtypimg3=(ImageView)findViewById(R.id.custmimgvw3);
        pstrbkgtypimg4=(ImageView)findViewById(R.id.custmimgvw4);
        pstrbkgtypimg5=(ImageView)findViewById(R.id.custmimgvw5);
        pstrbkgtypimg1.setOnClickListener(this);
        pstrbkgtypimg2.setOnClickListener(this);
        pstrbkgtypimg3.setOnClickListener(this);
        pstrbkgtypimg4.setOnClickListener(this);
        pstrbkgtypimg5.setOnClickListener(this);
        // getMetrics fills the object passed in; width and height are stored as floats for the
        // decode calls in onActivityResult.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        flscrwdth=displayMetrics.widthPixels;
        flscrhgt=displayMetrics.heightPixels;
        flobjval=new File(Environment.getExternalStorageDirectory(),"temp.jpg");
    }

    private void cntrlfndvw() {
        // FragmentPagerAdapter on the support manager keeps built pages attached, so getItem is
        // asked for a position only when no fragment exists for it yet.
        custmvwpgradptr= new custmpgradptr(getSupportFragmentManager());
        custmvwpgradptr.notifyDataSetChanged();
        mnviewpger.setAdapter(custmvwpgradptr);
        // This listener restyles the headers and hides the ratio panel on every page change,
        // whether it came from a swipe, a tab or a header click.
        mnviewpger.setOnPageChangeListener(new smvwpgrlstnr());
        // Runs after the adapter is set so the replaced scroller drives the same pager that now
        // has pages.
        chngpgrscrl();
        // Each header click uses one pattern: the chosen header gets a white background with
        // #FA477B text, the other three get the reverse, and the pager moves to that header's
        // index (0 to 3).
        bkgtxvw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bkgtxvw.setTextColor(Color.parseColor("#FA477B"));
                txtrvw.setTextColor(Color.parseColor("#ffffff"));
                imgtexvw.setTextColor(Color.parseColor("#ffffff"));
                texcolrvw.setTextColor(Color.parseColor("#ffffff"));
                bkgtxvw.setBackgroundColor(Color.parseColor("#ffffff"));
                txtrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                imgtexvw.setBackgroundColor(Color.parseColor("#FA477B"));
                texcolrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                mnviewpger.setCurrentItem(0);
            }
        });
        txtrvw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bkgtxvw.setTextColor(Color.parseColor("#ffffff"));
                txtrvw.setTextColor(Color.parseColor("#FA477B"));
                imgtexvw.setTextColor(Color.parseColor("#ffffff"));
                texcolrvw.setTextColor(Color.parseColor("#ffffff"));
                bkgtxvw.setBackgroundColor(Color.parseColor("#FA477B"));
                txtrvw.setBackgroundColor(Color.parseColor("#ffffff"));
                imgtexvw.setBackgroundColor(Color.parseColor("#FA477B"));
                texcolrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                mnviewpger.setCurrentItem(1);
            }
        });
        imgtexvw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bkgtxvw.setTextColor(Color.parseColor("#ffffff"));
                txtrvw.setTextColor(Color.parseColor("#ffffff"));
                imgtexvw.setTextColor(Color.parseColor("#FA477B"));
                texcolrvw.setTextColor(Color.parseColor("#ffffff"));
                bkgtxvw.setBackgroundColor(Color.parseColor("#FA477B"));
                txtrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                imgtexvw.setBackgroundColor(Color.parseColor("#ffffff"));
                texcolrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                mnviewpger.setCurrentItem(2);
            }
        });
        texcolrvw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bkgtxvw.setTextColor(Color.parseColor("#ffffff"));
                txtrvw.setTextColor(Color.parseColor("#ffffff"));
                imgtexvw.setTextColor(Color.parseColor("#ffffff"));
                texcolrvw.setTextColor(Color.parseColor("#FA477B"));
                bkgtxvw.setBackgroundColor(Color.parseColor("#FA477B"));
                txtrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                imgtexvw.setBackgroundColor(Color.parseColor("#FA477B"));
                texcolrvw.setBackgroundColor(Color.parseColor("#ffffff"));
                mnviewpger.setCurrentItem(3);
            }
        });
        // Applies the first header's styling and page 0 at start-up through the listener set
        // above.
        bkgtxvw.performClick();
    }

    // Replaces the pager's private scroller with a custom one
    private void chngpgrscrl() {
        // Any reflection failure is logged and the pager keeps its own scroller, so paging still
        // works with default speed.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(mnviewpger, new ScrolUtils(mnviewpger.getContext()));
        } catch (Exception e) {
            Log.e("texting", "error of change scroller ", e);
        }
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }
    /**
     * Tab taps move the pager with smooth scrolling; the null check covers calls before the pager
     * is found in onCreate.
     */
    @Override
    public void onTabSelected(MaterialTab tab) {
        if (mnviewpger != null) {
            mnviewpger.setCurrentItem(tab.getPosition(), true);
        }
    }
    @Override
    public void onTabUnselected(MaterialTab tab) {

    }
    /**
     * Four fixed pages: 0 background images, 1 textures, 2 picture, 3 color; each built fragment
     * is also stored in the matching activity field.
     */
    private class custmpgradptr extends FragmentPagerAdapter {

        public custmpgradptr(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            if(position == 0){
                bkgfrgobj = new BackgroundFrmg();
                return bkgfrgobj;
            } else if(position == 1){
                txturefrg = new TexturFrmg();
                return txturefrg;
            }
            else if(position == 2){
                imgfrgobj = new PictureFrmg();
                return imgfrgobj;
            }
            else if(position == 3){
                colrfrg = new ColorFrmg();
                return colrfrg;
            }
            // Not reached by the pager, since getCount limits positions to 0 to 3.
            return null;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            if(position == 0){
                return PhotoUtils.rtnspnstrng(SetPosterBackgroundpagescreen_activity.this,custmtyfc,R.string.bkgtex);
            } else if(position == 1){
                return PhotoUtils.rtnspnstrng(SetPosterBackgroundpagescreen_activity.this,custmtyfc,R.string.bkgtextexture);
            }
            else if(position == 2){
                return PhotoUtils.rtnspnstrng(SetPosterBackgroundpagescreen_activity.this,custmtyfc,R.string.teximgvw);
            }
            else if(position == 3){
                return PhotoUtils.rtnspnstrng(SetPosterBackgroundpagescreen_activity.this,custmtyfc,R.string.colrtex);
            }
            return "";
        }

        @Override
        public int getCount() {
            return 4;
        }

    }

    /**
     * Keeps the tab host and the four header TextViews matched to the current page, using the same
     * colour pattern as the header clicks.
     */
    class smvwpgrlstnr extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Selecting the tab here also leads to onTabSelected, which asks for the page already
            // shown.
            mrtltabobj.setSelectedNavigationItem(position);
            // A page change drops the ratio panel, so a new pick on another page is needed before
            // a ratio can be chosen.
            if(imgcntrreal.getVisibility()==View.VISIBLE) {
                imgcntrreal.setVisibility(View.GONE);
            }
            switch (position){
                case 0:
                    bkgtxvw.setTextColor(Color.parseColor("#FA477B"));
                    txtrvw.setTextColor(Color.parseColor("#ffffff"));
                    imgtexvw.setTextColor(Color.parseColor("#ffffff"));
                    texcolrvw.setTextColor(Color.parseColor("#ffffff"));
                    bkgtxvw.setBackgroundColor(Color.parseColor("#ffffff"));
                    txtrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    imgtexvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    texcolrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    break;
                case 1:
                    bkgtxvw.setTextColor(Color.parseColor("#ffffff"));
                    txtrvw.setTextColor(Color.parseColor("#FA477B"));
                    imgtexvw.setTextColor(Color.parseColor("#ffffff"));
                    texcolrvw.setTextColor(Color.parseColor("#ffffff"));
                    bkgtxvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    txtrvw.setBackgroundColor(Color.parseColor("#ffffff"));
                    imgtexvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    texcolrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    break;
                case 2:
                    bkgtxvw.setTextColor(Color.parseColor("#ffffff"));
                    txtrvw.setTextColor(Color.parseColor("#ffffff"));
                    imgtexvw.setTextColor(Color.parseColor("#FA477B"));
                    texcolrvw.setTextColor(Color.parseColor("#ffffff"));
                    bkgtxvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    txtrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    imgtexvw.setBackgroundColor(Color.parseColor("#ffffff"));
                    texcolrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    break;
                case 3:
                    bkgtxvw.setTextColor(Color.parseColor("#ffffff"));
                    txtrvw.setTextColor(Color.parseColor("#ffffff"));
                    imgtexvw.setTextColor(Color.parseColor("#ffffff"));
                    texcolrvw.setTextColor(Color.parseColor("#FA477B"));
                    bkgtxvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    txtrvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    imgtexvw.setBackgroundColor(Color.parseColor("#FA477B"));
                    texcolrvw.setBackgroundColor(Color.parseColor("#ffffff"));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
   // Each preview maps to the ratio string it shows, in the same order as the crops in
   // ongetPosition.
   switch (v.getId())
   {
       case R.id.custmimgvw:
           openscreen("1:1");
           break;
       case R.id.custmimgvw2:
           openscreen("16:9");
           break;
       case R.id.custmimgvw3:
           openscreen("9:16");
           break;
       case R.id.custmimgvw4:
           openscreen("4:3");
           break;
       case R.id.custmimgvw5:
           openscreen("3:4");
           break;
       // Back runs first, either hiding the ratio panel or finishing, and the interstitial is
       // shown afterwards only if already loaded.
       case R.id.actyback:
           onBackPressed();
           if (dkiad.isLoaded()) {
               dkiad.show();
           }
           break;
   }

    }

    @Override
    public void onBackPressed() {

        if(imgcntrreal.getVisibility() == View.VISIBLE){
            imgcntrreal.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The ratio comes from the clicked preview; position, profile and hex are whatever
     * ongetPosition last stored, and are null if no pick was made.
     */
    private void openscreen(String value) {
        if(frmcntrl==null){
            // Opened without frm: start the editor with the four values and finish so back from
            // the editor does not return here.
            Intent intobj = new Intent(SetPosterBackgroundpagescreen_activity.this, Editorpagescreen_activity.class);
            intobj.putExtra("ratio",value);
            intobj.putExtra("position",strindxval);
            intobj.putExtra("profile",strprfl);
            intobj.putExtra("hex",strhxvalu);
            startActivity(intobj);
            finish();
        }else{
            // Opened with frm: the same values go back to the caller, but the hex value travels
            // under the key color instead of hex.
            Bundle bndle = new Bundle();
            bndle.putString("ratio", value);
            bndle.putString("position", strindxval);
            bndle.putString("profile", strprfl);
            bndle.putString("color", strhxvalu);
            Intent intobj = new Intent();
            intobj.putExtras(bndle);
            setResult(RESULT_OK, intobj);
            finish();
        }

    }

    @Override
    public void ongetPosition(int position, String flag,String hexvalu) {

        try {
            Bitmap bmpObj = null;
            // Position is stored as text because openscreen sends it as a String extra; e.g. 3
            // becomes "3".
            strindxval = position+"";
            strprfl=flag;
            strhxvalu=hexvalu;
            // Shown before decoding, so the panel is visible even if decoding fails below.
            if (imgcntrreal.getVisibility() != View.VISIBLE) {
                imgcntrreal.setVisibility(View.VISIBLE);
            }
            // Background resources are decoded with inSampleSize 10, which the decoder rounds down
            // to 8, so a 2400 by 1600 resource arrives as 300 by 200.
            if (flag.equals("Background")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inSampleSize = 10;
                options.inJustDecodeBounds = false;
                bmpObj=BitmapFactory.decodeResource(getResources(), DataProviderUtils.postrbkgarr[position],options);
            } else if (flag.equals("Texture")) {
                // Texture resources are decoded at full size with default options.
                bmpObj = BitmapFactory.decodeResource(getResources(), DataProviderUtils.txturarr[position]);
            } else if (flag.equals("Color")) {
                // Color picks become a 300 by 300 bitmap filled with the colour; hexvalu must be
                // hex digits without the leading #, since one is prepended here.
                bmpObj=Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                bmpObj.eraseColor(Color.parseColor("#"+hexvalu));
            }
            // This local shadows the screen-width field, so all crops below are measured in the
            // source bitmap's own pixels.
            float flscrwdth = bmpObj.getWidth();
            float  flwdthhgt = bmpObj.getHeight();
            // Center-crop a preview for each of the five aspect ratios
            for (int count = 0; count < 5; count++) {
                // 1:1 on a 1600 by 1200 bitmap: height for full width is 1600, not below 1200, so
                // no height crop; width for full height is 1200, so a 1200 by 1200 square is cut
                // from x = 200.
                if (count == 0) {
                    Bitmap bitobj = null;
                    float flgethgt = calhgtfun(1, 1, flscrwdth, flwdthhgt);
                    float fllwdth = calwdthfun(1, 1, flscrwdth, flwdthhgt);
                    // A square source is used whole, since the offset (height minus width) / 2 is
                    // 0.
                    if (flscrwdth != flwdthhgt) {
                        if (flgethgt <= flwdthhgt && flgethgt < flwdthhgt) {
                            bitobj = Bitmap.createBitmap(bmpObj, 0, (int) ((flwdthhgt - flgethgt) / 2), (int) flscrwdth,
                                    (int) flgethgt);
                        }
                        if (fllwdth <= flscrwdth && fllwdth < flscrwdth) {
                            bitobj = Bitmap.createBitmap(bmpObj, (int) ((flscrwdth - fllwdth) / 2), 0, (int) fllwdth,
                                    (int) flwdthhgt);
                        }
                    } else {
                        bitobj = Bitmap.createBitmap(bmpObj, 0, (int) ((flwdthhgt - flscrwdth) / 2), (int) flscrwdth,
                                (int) flscrwdth);
                    }
                    pstrbkgtypimg1.setImageBitmap(bitobj);
                } else if (count == 1) {
                    Bitmap bitobj = null;
                    // 16:9 on a 1600 by 1200 bitmap: height for full width is 1600 * 9 / 16 = 900,
                    // so a 1600 by 900 band is cut from y = 150; width for full height is 2133,
                    // wider than the source, so that crop is skipped.
                    float flgethgt = calhgtfun(16, 9, flscrwdth, flwdthhgt);
                    float fllwdth = calwdthfun(16, 9, flscrwdth, flwdthhgt);
                    // At most one of the two crops applies, because w*b/a < h and a*h/b < w cannot
                    // both hold for the same bitmap.
                    if (fllwdth <= flscrwdth && fllwdth < flscrwdth)
                        bitobj = Bitmap.createBitmap(bmpObj, (int) ((flscrwdth - fllwdth) / 2), 0, (int) fllwdth,
                                (int) flwdthhgt);
                    if (flgethgt <= flwdthhgt && flgethgt < flwdthhgt)
                        bitobj = Bitmap.createBitmap(bmpObj, 0, (int) ((flwdthhgt - flgethgt) / 2), (int) flscrwdth,
                                (int) flgethgt);
                    pstrbkgtypimg2.setImageBitmap(bitobj);
                } else if (count == 2) {
                    Bitmap bitobj = null;
                    // 9:16 on a 1600 by 1200 bitmap: height for full width is 2844, too tall,
                    // while width for full height is 675, so a 675 by 1200 strip is cut from x =
                    // 462.
                    float flgethgt = calhgtfun(9, 16, flscrwdth, flwdthhgt);
                    float fllwdth = calwdthfun(9, 16, flscrwdth, flwdthhgt);

                    if (flgethgt <= flwdthhgt && flgethgt < flwdthhgt)
                        bitobj = Bitmap.createBitmap(bmpObj, 0, (int) ((flwdthhgt - flgethgt) / 2), (int) flscrwdth,
                                (int) flgethgt);
                    if (fllwdth <= flscrwdth && fllwdth < flscrwdth)
                        bitobj = Bitmap.createBitmap(bmpObj, (int) ((flscrwdth - fllwdth) / 2), 0, (int) fllwdth,
                                (int) flwdthhgt);
                    pstrbkgtypimg3.setImageBitmap(bitobj);
                } else if (count == 3) {
                    Bitmap bitobj = null;
                    // 4:3 on a 1600 by 1200 bitmap matches neither condition, since both computed
                    // sizes equal the source size.
                    float flgethgt = calhgtfun(4, 3, flscrwdth, flwdthhgt);
                    float fllwdth = calwdthfun(4, 3, flscrwdth, flwdthhgt);
                    if (fllwdth <= flscrwdth && fllwdth < flscrwdth)
                        bitobj = Bitmap.createBitmap(bmpObj, (int) ((flscrwdth - fllwdth) / 2), 0, (int) fllwdth,
                                (int) flwdthhgt);
                    if (flgethgt <= flwdthhgt && flgethgt < flwdthhgt)
                        bitobj = Bitmap.createBitmap(bmpObj, 0, (int) ((flwdthhgt - flgethgt) / 2), (int) flscrwdth,
                                (int) flgethgt);
                    pstrbkgtypimg4.setImageBitmap(bitobj);
                } else if (count == 4) {
                    Bitmap bitobj = null;
                    // 3:4 on a 1600 by 1200 bitmap: width for full height is 900, so a 900 by 1200
                    // strip is cut from x = 350.
                    float flgethgt = calhgtfun(3, 4, flscrwdth, flwdthhgt);
                    float fllwdth = calwdthfun(3, 4, flscrwdth, flwdthhgt);
                    if (fllwdth <= flscrwdth && fllwdth < flscrwdth)
                        bitobj = Bitmap.createBitmap(bmpObj, (int) ((flscrwdth - fllwdth) / 2), 0, (int) fllwdth,
                                (int) flwdthhgt);
                    if (flgethgt <= flwdthhgt && flgethgt < flwdthhgt)
                        bitobj = Bitmap.createBitmap(bmpObj, 0, (int) ((flwdthhgt - flgethgt) / 2), (int) flscrwdth,
                                (int) flgethgt);
                    pstrbkgtypimg5.setImageBitmap(bitobj);
                }

            }
        }catch (OutOfMemoryError oomobj){}
        catch (Exception e){}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Log.e("requestCode",requestCode+"-");
        try {
            // Called in this order inside one try, so if the background fragment has not been
            // built yet the exception is printed and the texture fragment is not called either.
            bkgfrgobj.onActivityResult(requestCode, resultCode, imageReturnedIntent);
            txturefrg.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (resultCode == RESULT_OK) {
            // A successful result with no Intent is handled here for every code but the camera
            // one, whose picture is read from temp.jpg instead.
            if(imageReturnedIntent==null && requestCode != camcode){
                // Code 4 is the sticker crop screen started below; its result is passed on to the
                // caller with profile no and this screen finishes.
                if (requestCode == 4) {
                    try{
                        Bundle bndle = new Bundle();
                        bndle.putString("profile", "no");
                        Intent intobj = new Intent();
                        intobj.putExtras(bndle);
                        setResult(RESULT_OK, intobj);
                        finish();
                    }catch (Exception e){
                        Toast.makeText(SetPosterBackgroundpagescreen_activity.this,"Image Loading Failed",Toast.LENGTH_SHORT).show();
                    }
                }
                // An error dialog with a single OK button, using the device default dialog theme
                // and a custom window animation, is shown on this path.
                AlertDialog.Builder adb = new AlertDialog.Builder(SetPosterBackgroundpagescreen_activity.this,android.R.style.Theme_DeviceDefault_Dialog);
                adb.setMessage(DataProviderUtils.rtnspnstrng(SetPosterBackgroundpagescreen_activity.this,Typeface.DEFAULT,R.string.custmerr)).setPositiveButton(DataProviderUtils.rtnspnstrng(SetPosterBackgroundpagescreen_activity.this,Typeface.DEFAULT,R.string.strngok),new digcllk());
                AlertDialog al = adb.create();
                al.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                al.show();
            }else {
                // Gallery result: the picked Uri is decoded with the screen size as bounds,
                // resized to the screen size and kept in pstrbkgbit for the crop screen.
                if (requestCode == galerycode) {
                    if (frmcntrl==null){
                        try {
                            // Any failure while decoding or starting the next screen is printed,
                            // and the screen stays open.
                            pstrbkgbit = DataProviderUtils.rtnbitfrmuri(SetPosterBackgroundpagescreen_activity.this, imageReturnedIntent.getData(), flscrwdth, flscrhgt);
                            pstrbkgbit = DataProviderUtils.rtnrszbit(pstrbkgbit, (int) flscrwdth, (int) flscrhgt);
                            // Without frm the user crop screen replaces this one, so this screen
                            // finishes right after starting it.
                            Intent intobj = new Intent(SetPosterBackgroundpagescreen_activity.this, UserImageCroppagescreen_activity.class);
                            intobj.putExtra("value", "image");
                            startActivity(intobj);
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else {
                        try {
                            pstrbkgbit = DataProviderUtils.rtnbitfrmuri(SetPosterBackgroundpagescreen_activity.this, imageReturnedIntent.getData(), flscrwdth, flscrhgt);
                            pstrbkgbit = DataProviderUtils.rtnrszbit(pstrbkgbit, (int) flscrwdth, (int) flscrhgt);
                            // With frm the sticker crop screen is started for result with code 4,
                            // and this screen stays open to receive that result.
                            Intent intobj = new Intent(SetPosterBackgroundpagescreen_activity.this, ImageStickerCroppagescreen_activity.class);
                            intobj.putExtra("value", "image");
                            startActivityForResult(intobj, 4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                // Camera result: same two paths as the gallery, but the source is temp.jpg rather
                // than the returned Intent.
                if (requestCode == camcode) {
                    if (frmcntrl==null){
                        try {
                            pstrbkgbit = DataProviderUtils.rtnbitfrmuri(SetPosterBackgroundpagescreen_activity.this, Uri.fromFile(flobjval), flscrwdth, flscrhgt);
                            pstrbkgbit = DataProviderUtils.rtnrszbit(pstrbkgbit, (int) flscrwdth, (int) flscrhgt);
                            Intent intobj = new Intent(SetPosterBackgroundpagescreen_activity.this, UserImageCroppagescreen_activity.class);
                            intobj.putExtra("value", "image");
                            startActivity(intobj);
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            pstrbkgbit = DataProviderUtils.rtnbitfrmuri(SetPosterBackgroundpagescreen_activity.this, Uri.fromFile(flobjval), flscrwdth, flscrhgt);
                            pstrbkgbit = DataProviderUtils.rtnrszbit(pstrbkgbit, (int) flscrwdth, (int) flscrhgt);
                            Intent intobj = new Intent(SetPosterBackgroundpagescreen_activity.this, ImageStickerCroppagescreen_activity.class);
                            intobj.putExtra("value", "image");
                            startActivityForResult(intobj, 4);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    /**
     * Height that keeps a ratio a:b for a given width: width * b / a, e.g. (16, 9, 1600) gives
     * 900.
     */
    private float calhgtfun(int floval1, int floval2, float flrval, float flopval2) {
        float flreshgt = flrval * floval2 / floval1;
        return flreshgt;
    }
    /**
     * Width that keeps a ratio a:b for a given height: a * height / b, e.g. (16, 9, height 1200)
     * gives 2133.33; the product is float, so no integer truncation happens.
     */
    private float calwdthfun(int floval1, int floval2, float flrval, float flopval2) {
        float flreswdth = floval1 * flopval2 / floval2;
        return flreswdth;
    }
    /**
     * OK-button handler for the error dialog in onActivityResult; cancelling only closes the
     * dialog and leaves this screen open.
     */
    class digcllk implements DialogInterface.OnClickListener {
        digcllk(){}
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
