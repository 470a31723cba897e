/*
 * Serves as the app's start screen. It loads a banner ad, preloads an interstitial ad, and sends
 * two buttons to the SetPosterBackgroundpagescreen_activity and UserPosterpagescreen_activity
 * screens after a runtime permission check. A third view opens a popup whose rows share the app's
 * store link, open its store listing, a privacy page or the developer page. On API 23 and up,
 * missing camera or storage access is requested with code 100 or 101, and
 * onRequestPermissionsResult opens the matching screen once the first two results are granted.
 * Back asks for confirmation before finishing.
 */
package gkds.skd.brabelio.posteractivities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import gkds.skd.brabelio.R;

public class Firstpagescreen_activity extends Activity implements View.OnClickListener {
    /**
     * Rebuilt on every tap of the menu view, so it refers only to the most recently opened popup;
     * each row's listener dismisses through this field.
     */
    PopupWindow pstrprvcy;
    SharedPreferences prefobjval;

    /**
     * Loaded once in onCreate and shown only when isLoaded() reports that loading has finished, so
     * an early tap opens the next screen with no ad.
     */
    private InterstitialAd dkiad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstpagescreen);
        // The Mobile Ads SDK is initialized with the app id before either ad is requested below.
        MobileAds.initialize(this, getString(R.string.DK_app_id));
        dkiad = new InterstitialAd(this);
        dkiad.setAdUnitId(getString(R.string.DK_Interstitial));
        AdRequest request = new AdRequest.Builder().build();
        // The interstitial request starts here, long before the make-poster tap that may show it.
        dkiad.loadAd(request);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        prefobjval = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Installs a VM policy built with no detections enabled, which replaces any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        findViewById(R.id.strtmakpostrimg).setOnClickListener(this);
        findViewById(R.id.showpostrsimgvw).setOnClickListener(this);
        // Inflates a fresh popup layout on each tap and wires its four rows to outside intents.
        findViewById(R.id.pstrmorprvcyvw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pstrprvcy = new PopupWindow(Firstpagescreen_activity.this);
                // An empty drawable gives the popup a background; together with setFocusable and
                // setOutsideTouchable below, this lets touches outside it and Back close it.
                pstrprvcy.setBackgroundDrawable(new BitmapDrawable());
                View mview = getLayoutInflater().inflate(R.layout.posterprivcylayout, null);
                pstrprvcy.setContentView(mview);
                LinearLayout sharetoothr = mview.findViewById(R.id.ShareToOther);
                LinearLayout rate = mview.findViewById(R.id.RateUs);
                LinearLayout privc = mview.findViewById(R.id.PrivacyPolicy);
                LinearLayout mrpo = mview.findViewById(R.id.postmraps);
                sharetoothr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent s = new Intent("android.intent.action.SEND");
                        s.setType("text/plain");
                        // The shared text ends with a store link built from this app's package
                        // name, so it follows the installed package without edits.
                        s.putExtra("android.intent.extra.TEXT", "Try this awesome application " + getResources().getString(R.string.app_name) + " .click the link to download now http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(s, "Share using"));
                        pstrprvcy.dismiss();
                    }
                });
                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pstrprvcy.dismiss();
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                });
                privc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pstrprvcy.dismiss();
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example")));
                    }
                });
                mrpo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pstrprvcy.dismiss();
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example Apps")));
                    }
                });
                pstrprvcy.setFocusable(true);
                pstrprvcy.setOutsideTouchable(true);
                // Anchors the popup under the tapped view, 20 pixels lower than its default
                // drop-down position.
                pstrprvcy.showAsDropDown(view, 0, 20);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both cases share one pattern: check the permissions, then either request them or start
        // the target screen directly.
        switch (view.getId()) {
            case R.id.showpostrsimgvw:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Every one of the three permissions must be granted; if any one is missing,
                    // all three are requested with code 101, which onRequestPermissionsResult maps
                    // back to this screen.
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                    } else {
                        startActivity(new Intent(Firstpagescreen_activity.this, UserPosterpagescreen_activity.class));
                    }
                } else {
                    // Below API 23 permissions are granted at install time, so the screen opens
                    // without a check.
                    startActivity(new Intent(Firstpagescreen_activity.this, UserPosterpagescreen_activity.class));
                }
                break;
            case R.id.strtmakpostrimg:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Code 100 ties this request to the SetPosterBackgroundpagescreen_activity
                        // branch of onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        startActivity(new Intent(Firstpagescreen_activity.this, SetPosterBackgroundpagescreen_activity.class));
                        // The ad is shown only on this path; the permission-result path opens the
                        // same screen without it.
                        if (dkiad.isLoaded())
                            dkiad.show();
                    }
                } else {
                    startActivity(new Intent(Firstpagescreen_activity.this, SetPosterBackgroundpagescreen_activity.class));
                    if (dkiad.isLoaded())
                        dkiad.show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setCancelable(false) keeps Back and outside taps from closing the dialog, so only Yes
        // finishes the activity, while No, which has a null listener, only closes the dialog.
        final AlertDialog.Builder exitbld = new AlertDialog.Builder(this);
        exitbld.setMessage("Do You Want to Exit From App?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", null);
        AlertDialog alert11 = exitbld.create();
        alert11.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers an empty results array, and that case opens nothing and
        // shows no toast.
        if (grantResults != null && grantResults.length > 0) {
            switch (requestCode) {
                case 100:
                    // Results follow the order of the requested array, so index 0 is CAMERA and
                    // index 1 is READ_EXTERNAL_STORAGE; the third result is not read.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(Firstpagescreen_activity.this, SetPosterBackgroundpagescreen_activity.class));
                    } else {
                        Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 101:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(Firstpagescreen_activity.this, UserPosterpagescreen_activity.class));
                    } else {
                        Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

}
