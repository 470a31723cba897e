/*
 * Shows one saved poster image, with controls to go back, share it or delete it, plus banner and
 * interstitial ads. onCreate starts the ads and reads preferences, then calls fndallvws. fndallvws
 * reads the poster location from the "uri" intent extra, draws it and wires the three buttons to
 * onClick. That location is kept in pictureUri and reused by both the share and the delete
 * actions, which turn it back into a file path with getPath. A successful delete closes the screen
 * through onBackPressed.
 */
package gkds.skd.brabelio.posteractivities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import gkds.skd.brabelio.R;

import java.io.File;

public class PosterPreviewpagescreen_activity extends Activity implements View.OnClickListener {

    /**
     * Name of the preferences file that onCreate reads the hasRated flag from.
     */
    private static final String PREF_NAME = "PhotoMosaicPref";

    private ImageView userImageView;
    /**
     * Read once in onCreate from the PREF_NAME store, defaulting to false when the key is absent.
     */
    private boolean hasRated;
    /**
     * Assigned in fndallvws before the button listeners are attached there, so the click handlers
     * see the value parsed from the intent.
     */
    private Uri pictureUri = null;
    SharedPreferences defaultPrefs;

    SharedPreferences photoMosaicPrefs;
    SharedPreferences myPrefs;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posterpreviewpagescreen);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.DK_app_id));

        // The interstitial is requested here but shown later, from the back button, and only if it
        // has finished loading by then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.DK_Interstitial));

        AdRequest iadRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(iadRequest);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        photoMosaicPrefs = getSharedPreferences(PREF_NAME, 0);
        myPrefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        hasRated = photoMosaicPrefs.getBoolean("hasRated", false);
        fndallvws();
    }

    /**
     * Must run after setContentView, since every view it looks up belongs to that layout.
     */
    public void fndallvws() {
        userImageView = (ImageView) findViewById(R.id.usrimgvw);
        // Callers may pass a plain absolute path here; Uri.parse keeps a scheme-less string as the
        // uri's path, so getPath below gives the file path back.
        pictureUri = Uri.parse(getIntent().getStringExtra("uri"));

        try {

            File croperimagefile = new File(pictureUri.getPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // inSampleSize 2 halves each side, so a 2000x3000 poster decodes as 1000x1500, a
            // quarter of the pixels, stored at 4 bytes each under ARGB_8888.
            options.inSampleSize = 2;
            Bitmap bitmap1 = BitmapFactory.decodeFile(croperimagefile.getAbsolutePath(), options);
            userImageView.setImageBitmap(bitmap1);

        } catch (Exception e) {
            e.printStackTrace();

            // Fall back to loading the image straight from its uri
            try {
                // This runs only when the decode above threw an Exception; setImageURI then
                // decodes at full size. Running out of memory there shows the error toast and
                // closes the screen.
                userImageView.setImageURI(pictureUri);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.custmerr), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        findViewById(R.id.shrback).setOnClickListener(this);
        findViewById(R.id.shrpstr).setOnClickListener(this);
        findViewById(R.id.deltpstr).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.shrback:
                finish();
                // finish comes first, so a loaded ad appears as this screen closes; if none has
                // loaded, back only closes the screen.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case R.id.shrpstr:
                Intent postershare = new Intent(Intent.ACTION_SEND);
                File myPosterFile = new File(pictureUri.getPath());
                postershare.setType("image/*");

                // The poster is shared as a file uri built from the same path the preview shows.
                postershare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myPosterFile));

                startActivity(Intent.createChooser(postershare, "Share Poster Via"));

                break;
            case R.id.deltpstr:
                AlertDialog.Builder dltpstr = new AlertDialog.Builder(this);

                // setCancelable(false) stops back or an outside tap from dismissing the dialog, so
                // the user must pick Yes or No.
                dltpstr.setMessage("Do you want to Delete Poster ?").setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                File myPosterFile = new File(pictureUri.getPath());

                                // A file that is already gone produces no message at all; only an
                                // existing file that fails to delete shows the failure toast.
                                if (myPosterFile.exists()) {
                                    if (myPosterFile.delete()) {
                                        System.out.println("file Deleted :");
                                        Toast.makeText(PosterPreviewpagescreen_activity.this, "Poster Deleted", Toast.LENGTH_SHORT).show();
                                        // Closes the preview once the poster is deleted, returning
                                        // to the screen that opened it.
                                        onBackPressed();
                                    } else {
                                        Toast.makeText(PosterPreviewpagescreen_activity.this, "File not Deleted ", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        });
                // A null listener makes No simply dismiss the dialog.
                dltpstr.setNegativeButton("No", null);
                AlertDialog alertDltpstr = dltpstr.create();
                alertDltpstr.show();

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
