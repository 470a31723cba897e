/*
 * Android screen where the user picks a poster background from a tabbed pager or from the camera
 * or gallery buttons. initViews builds the tabs and pager, starts AssetUnzipTask when a commonbg
 * folder is missing from internal storage, and records the screen size. onActivityResult takes a
 * picked or captured image, decodes and scales it into the static sourceBitmap and posterBitmap,
 * then opens SelectRatio_activity and finishes. The static posterBitmap, instance and savedState
 * are shared with other screens, and tempSuffix is kept across recreation so the camera's temp
 * file name can be rebuilt. Permission requests and their results go through PermissionRequester.
 */
package eldenex.bpmwI.bpmwnai.posteractivities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;

import tasks.DelayedAction;

import utils.BitmapUtils;
import utils.WindowStyler;
import com.google.android.material.tabs.TabLayout;

import app.poster.background.BackgroundImageFragment;
import app.poster.background.ColorPaletteFragment;
import app.poster.background.BackgroundFragment;
import app.poster.background.TextureFragment;

import callbacks.GalleryResultCallback;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.ScrolUtils;

import helpers.PageChangeListener;

import permissions.PermissionRequester;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import app.poster.ui.ConfirmDialogClickListener;
import app.poster.ui.PosterBackgroundPermissionCallback;
import app.poster.ui.PageSelectListener;
import app.poster.ui.BackgroundPagerAdapter;
import app.poster.ui.AssetUnzipTask;
import app.poster.ui.DialogClickListener;

import helpers.ParcelUtils;

public class SetPosterBackgroundpagescreen_activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Image handed on to later screens; UserImageCroppagescreen_activity reads it as its source
     * bitmap.
     */
    public static Bitmap posterBitmap;
    /**
     * Set in initViews, so it points at the most recently initialised instance of this screen.
     */
    public static SetPosterBackgroundpagescreen_activity instance;
    /**
     * Reset to 0 on back only when Editorpagescreen_activity.isPickingBackground is false.
     */
    public static int savedState;
    public static Bitmap sourceBitmap;
    public BackgroundPagerAdapter pagerAdapter;
    public BackgroundFragment pageHolder;
    /**
     * Middle part of the camera file name "temp" + tempSuffix + ".jpg" in the public Pictures
     * folder; it is saved in onSaveInstanceState and restored in onCreate.
     */
    public String tempSuffix;
    public TabLayout tabLayout;
    public Typeface interTypeface;
    public ViewPager viewPager;
    /**
     * Display size in pixels, filled at the end of initViews and used as the decode bounds for
     * gallery images.
     */
    public float screenWidth, screenHeight;

    /**
     * These two fragments receive every activity result other than 103 before this activity
     * handles it; any exception from that forwarding is caught and ignored.
     */
    public BackgroundImageFragment backgroundImageFragment = null;
    public ColorPaletteFragment stateHandler = null;
    public TextureFragment cropResultHandler = null;
    /**
     * Value of the "frm" extra; while it is non-null, camera and gallery results do not open the
     * ratio screen.
     */
    public String fromSource = null;
    /**
     * Used only on API 34 and above, where the gallery opens through GetContent without a storage
     * permission request.
     */
    public final ActivityResultLauncher<String> galleryLauncher;

    /**
     * The launcher is registered during construction because activity result launchers must be
     * registered before the activity reaches the STARTED state.
     */
    public SetPosterBackgroundpagescreen_activity() {
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        galleryLauncher = registerForActivityResult(contract, new GalleryResultCallback(1, this));
    }

    /**
     * Builds the adapter on the support fragment manager and attaches it to the pager before
     * replacing the scroller.
     */
    public final void setupPager() {
        this.pagerAdapter = new BackgroundPagerAdapter(this, getSupportFragmentManager());
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setAdapter(this.pagerAdapter);
        // Swap the pager's scroller through reflection to slow down page transitions.
        try {
            // If the lookup fails, the catch leaves the default scroller in place.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            // mScroller is private in ViewPager, so it must be made accessible before it can be
            // set.
            field.setAccessible(true);
            ScrolUtils scroller = new ScrolUtils(this.viewPager.getContext());
            field.set(this.viewPager, scroller);
        } catch (Exception ignored) {
        }
    }


    /**
     * Copies the stream into a file of the given name in internal storage and returns that file,
     * or null after logging an IOException.
     */
    public final File saveStreamToFile(InputStream inputStream, String fileName) {
        try {
            // FileOutputStream truncates an existing file, so a file of the same name is
            // overwritten.
            File file = new File(getFilesDir() + "/" + fileName);
            OutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies in 1 KB chunks; for 2500 bytes it writes 1024, 1024 and 452 bytes, then read
            // returns -1 and the loop ends.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
            output.close();
            inputStream.close();
            return file;
        } catch (IOException e) {
            Log.e("error", e.getMessage());
            return null;
        }
    }

    /**
     * Called from onCreate and again after permission request 103 is found granted, so every view
     * setup step here can run more than once.
     */
    public final void initViews() {
        // AssetUnzipTask starts only while the commonbg directory is absent.
        if (!new File(getFilesDir() + "/commonbg").isDirectory()) new AssetUnzipTask(this).execute();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The banner container is always set up first and then hidden for premium users.
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.ad_view_container));
        View adViewContainer = findViewById(R.id.ad_view_container);
        if (BaseApplication.isPremium) {
            adViewContainer.setVisibility(View.GONE);
        }
        instance = this;
        getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        interTypeface = Typeface.createFromAsset(getAssets(), "inter_medium.ttf");

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Read only when the intent carries extras; otherwise fromSource stays null.
            fromSource = intent.getStringExtra("frm");
        }

        tabLayout = findViewById(R.id.custmtablay);
        viewPager = findViewById(R.id.custmpgrvw);
        viewPager.setOnPageChangeListener(new PageChangeListener(this, 2));
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab templateTab = tabLayout.newTab();
        templateTab.setText("Template");
        // The second argument selects a tab only while the layout is still empty, so only the
        // first added tab starts selected.
        tabLayout.addTab(templateTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab backgroundTab = tabLayout.newTab();
        backgroundTab.setText("Background");
        tabLayout.addTab(backgroundTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab textureTab = tabLayout.newTab();
        textureTab.setText("Texture");
        tabLayout.addTab(textureTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab colorTab = tabLayout.newTab();
        colorTab.setText("Color");
        tabLayout.addTab(colorTab, tabLayout.getTabCount() == 0);
        // DelayedAction with code 8 is posted to the main looper 20 ms later, so it runs after
        // initViews returns.
        new Handler().postDelayed(new DelayedAction(8, this), 20);
        tabLayout.addOnTabSelectedListener(new PageSelectListener(this, 0));
        // The pager gets its adapter only after the tabs and both listeners are attached.
        setupPager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            String permissionString;
            // API 33 and above check READ_MEDIA_IMAGES; older versions check
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionString = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permissionString = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            if (ContextCompat.checkSelfPermission(this, permissionString) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog(permissionString);
            } else {
                initViews();
            }
        } else {
            try {
                backgroundImageFragment.onActivityResult(requestCode, resultCode, data);
                cropResultHandler.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
            }

            // -1 is Activity.RESULT_OK; cancelled or failed results stop here after forwarding.
            if (resultCode != -1) {
                return;
            }
            // 9062 passes even with null data because its branch reads the photo from the temp
            // file, not from the Intent.
            if (data != null || requestCode == 9062) {
                if (requestCode == 9072 && fromSource == null) {
                    try {
                        Uri imageUri = data.getData();
                        // The image is decoded with the screen size as bounds and then scaled to
                        // fit it, so very large images are not kept at full size.
                        sourceBitmap = utils.BitmapUtils.decodeScaled(SetPosterBackgroundpagescreen_activity.this, imageUri, screenWidth, screenHeight);
                        sourceBitmap = utils.BitmapUtils.scaleToFit(sourceBitmap, (int) screenWidth, (int) screenHeight);
                        posterBitmap = sourceBitmap;
                        Intent intent = new Intent(SetPosterBackgroundpagescreen_activity.this, SelectRatio_activity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so back on the ratio
                        // screen does not return here.
                        finish();
                    } catch (Exception e) {
                        Toast.makeText(this, "This image is not valid , Try another", Toast.LENGTH_SHORT).show();
                    }
                }
                if (requestCode == 9062 && fromSource == null) {
                    try {
                        // The file name is rebuilt from tempSuffix, which is why that field
                        // survives activity recreation.
                        File temporalfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp" + tempSuffix + ".jpg");
                        sourceBitmap = BitmapFactory.decodeFile(temporalfile.getAbsolutePath());
                        sourceBitmap = BitmapUtils.rotateByExif(sourceBitmap, temporalfile);
                        posterBitmap = sourceBitmap;
                        Intent intent = new Intent(SetPosterBackgroundpagescreen_activity.this, SelectRatio_activity.class);
                        startActivity(intent);
                        finish();
                        // The temp file is deleted only after the bitmap is in memory and the next
                        // screen has been started.
                        temporalfile.delete();
                    } catch (Exception e) {
                        Toast.makeText(this, "This image is not valid , Try another", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == 4) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("profile", "no");
                    Intent result = new Intent();
                    result.putExtras(bundle);
                    setResult(RESULT_OK, result);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(this, "This image is not valid , Try another", Toast.LENGTH_SHORT).show();
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
                SpannableStringBuilder message = new SpannableStringBuilder().append(new SpannableString(getResources().getString(R.string.custmerr)));
                dialogBuilder.setMessage(message.subSequence(0, message.length()));
                SpannableStringBuilder okText = new SpannableStringBuilder().append(new SpannableString(getResources().getString(R.string.strngok)));
                dialogBuilder.setPositiveButton(okText.subSequence(0, okText.length()), new ConfirmDialogClickListener(4));
                AlertDialog dialog = dialogBuilder.create();
                // The window animation must be set before show so it applies when the dialog
                // appears.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                dialog.show();
                WindowStyler.apply(dialog.getWindow());
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
                SpannableStringBuilder message = new SpannableStringBuilder().append(new SpannableString(getResources().getString(R.string.custmerr)));
                dialogBuilder.setMessage(message.subSequence(0, message.length()));
                SpannableStringBuilder okText = new SpannableStringBuilder().append(new SpannableString(getResources().getString(R.string.strngok)));
                dialogBuilder.setPositiveButton(okText.subSequence(0, okText.length()), new ConfirmDialogClickListener(4));
                AlertDialog dialog = dialogBuilder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                dialog.show();
                WindowStyler.apply(dialog.getWindow());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actyback) {
            onBackPressed();
        }
        if (view.getId() == R.id.img_camera) {
            BaseApplication.showAdOnResume = false;
            // The camera permission is requested only on API 23 and above, with the result routed
            // to PosterBackgroundPermissionCallback mode 0.
            if (Build.VERSION.SDK_INT >= 23) {
                PermissionRequester.request(this, new String[]{Manifest.permission.CAMERA}, new PosterBackgroundPermissionCallback(this, 0));

            }
        }

        if (view.getId() == R.id.img_gallery) {
            BaseApplication.showAdOnResume = false;
            // API 34+ opens the picker directly, API 33 asks for READ_MEDIA_IMAGES (callback mode
            // 1), and older versions ask for WRITE_EXTERNAL_STORAGE (mode 2).
            if (Build.VERSION.SDK_INT >= 34) {
                galleryLauncher.launch("image/*");
            } else if (Build.VERSION.SDK_INT == 33) {
                PermissionRequester.request(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new PosterBackgroundPermissionCallback(this, 1));
            } else {
                PermissionRequester.request(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PosterBackgroundPermissionCallback(this, 2));

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            tempSuffix = savedInstanceState.getString("tempSuffix", tempSuffix);
        }
        setContentView(R.layout.setposterbackgroundpagescreen);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tempSuffix", tempSuffix);
    }

    @Override
    public final void onBackPressed() {
        if (!Editorpagescreen_activity.isPickingBackground) {
            savedState = 0;
        }
        Editorpagescreen_activity.isPickingBackground = false;
        finish();
    }

    public final void showPermissionDeniedDialog(String permission) {
        // A rationale-eligible denial gets only a toast; otherwise a non-cancelable dialog offers
        // to open settings or wait.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            Toast.makeText(this, "Please allow the permission", Toast.LENGTH_SHORT).show();


        } else {
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                    .setMessage("Please allow the permission or you can't use this feature")
                    .setPositiveButton("Open settings", new DialogClickListener(1, this))
                    .setNegativeButton("Later", new ConfirmDialogClickListener(5))
                    .create();
            dialog.setCancelable(false);
            dialog.show();
            WindowStyler.apply(dialog.getWindow());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
