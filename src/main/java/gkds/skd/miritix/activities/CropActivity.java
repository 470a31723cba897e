/*
 * Shows a crop screen for one image. onCreate reads a source Uri, a result file path and an
 * optional target width, height and "round" flag from the launching intent. It then either fixes
 * the CropImageView to a circle or to a width:height ratio, or shows a horizontal list of choices
 * backed by a MeldaZoState adapter. The image loads asynchronously with cropCallback and reuses a
 * saved crop rectangle if there is one. onSaveInstanceState stores the rectangle and source under
 * "FrameRect" and "SourceUri", the keys onCreate reads back.
 */
package gkds.skd.miritix.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;

import dialogs.ProgressDialogFragment;

import ads.ActivityUtils;

import gkds.skd.brabelio.R;

import java.io.File;
import java.util.Objects;

import app.editor.actions.CropSaveListener;
import app.editor.actions.RotateLeftListener;
import app.editor.actions.RotateRightListener;

import editor.MeldaZoState;

import callbacks.CropListener;

import helpers.ParcelUtils;

import callbacks.ItemActionListener;

public class CropActivity extends AppCompatActivity {
    public Uri resultUri;
    public ImageView doneButton;
    public ImageView redoButton;
    public ImageView undoButton;
    public CropImageView cropImageView;
    public RecyclerView resolutionRecyclerView;
    public MeldaZoState resolutionAdapter;
    public final CropListener cropCallback = new CropListener(8, this);
    public final CropListener svgListener = new CropListener(8, this);
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    /**
     * Crop rectangle read back from saved state; it is null on a fresh start, in which case
     * onCreate sets the initial frame scale to 0 before loading.
     */
    public RectF frameRect = null;
    public Uri sourceUri = null;

    public static final int DEFAULT_FLAG;


    /**
     * Ratio parts; both stay 1 unless the intent carries a "width" extra.
     */
    public int targetWidth = 1, targetHeight = 1;
    public final CropListener cropListener = new CropListener(8, this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        ActivityUtils.showNativeAd(this, this, (FrameLayout)findViewById(R.id.ad_view_container));
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.ll_ad_view_container));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        this.doneButton = (ImageView) findViewById(R.id.btn_done);
        this.undoButton = (ImageView) findViewById(R.id.lin_undo);
        this.redoButton = (ImageView) findViewById(R.id.lin_redo);
        this.doneButton.setOnClickListener(new CropSaveListener(this));
        this.undoButton.setOnClickListener(new RotateLeftListener(this));
        this.redoButton.setOnClickListener(new RotateRightListener(this));
        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        this.resolutionRecyclerView = (RecyclerView) findViewById(R.id.resolutionrecyclview);
        cropImageView.setDebug(false);
        // On re-creation, the rectangle and source saved by onSaveInstanceState are read back
        // under the same keys.
        if (bundle != null) {
            this.frameRect = bundle.getParcelable("FrameRect");
            this.sourceUri = bundle.getParcelable("SourceUri");
        }
        // The intent must carry "resultpath", because a null string makes the File constructor
        // throw NullPointerException.
        String filePath = getIntent().getStringExtra("resultpath");
        File file = new File(filePath);
        this.resultUri = Uri.fromFile(file);
        // This runs after the saved-state read, so sourceUri always comes from the intent and only
        // frameRect survives from the bundle.
        this.sourceUri = getIntent().getParcelableExtra("sourcepath");

        // -1 is the default for a missing "width", so this branch runs when any other width was
        // sent. The floats are truncated, so 1080.9 becomes 1080, and a missing "height" leaves
        // targetHeight at 1.
        if (getIntent().getFloatExtra("width", -1) != -1) {
            targetWidth = (int) getIntent().getFloatExtra("width", 1);
            targetHeight = (int) getIntent().getFloatExtra("height", 1);
            Log.e("crop", " w :: " + targetWidth);
            Log.e("crop", " h :: " + targetHeight);
            // Circle mode replaces the ratio only when "round" is present and true. Otherwise the
            // sent width and height become the ratio, so 1080 and 1920 give a 9:16 frame.
            if (getIntent().hasExtra("round") && getIntent().getBooleanExtra("round", false)) {
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                Log.e("crop", " is round :: " + getIntent().getBooleanExtra("round", false));
            } else {
                cropImageView.setCustomRatio(targetWidth, targetHeight);
            }

            resolutionRecyclerView.setVisibility(View.GONE);
        } else {
            // Without a target size the user picks from a horizontal list; the adapter's
            // ItemActionListener, which holds this activity, is set after the adapter is attached.
            resolutionRecyclerView.setVisibility(View.VISIBLE);
            Context context = this.getApplicationContext();
            resolutionAdapter = new MeldaZoState(context);
            this.resolutionRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            this.resolutionRecyclerView.setAdapter(resolutionAdapter);
            resolutionAdapter.activityRef = new ItemActionListener(18, this);
        }

        CropImageView view = cropImageView;
        Uri uri = sourceUri;
        RectF frame = frameRect;
        CropListener callback = cropCallback;
        // With no saved rectangle the initial frame scale is set to 0 before loading. With one,
        // the scale is left as it is and the rectangle goes to loadAsync.
        if (frame == null) {
            view.setInitialFrameScale(0.0f);
        }
        view.loadAsync(uri, true, frame, callback);
    }

    /**
     * Removes the fragment tagged "ProgressDialog" if it is present and does nothing otherwise.
     */
    public final void dismissProgressDialog() {
        ProgressDialogFragment dialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        if (dialog != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(dialog);
            // Allowing state loss lets this run after onSaveInstanceState without the
            // IllegalStateException a plain commit would throw at that point.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item id other than 16908332 goes to the default handling; that one id goes back
        // through onBackPressed and reports the event as handled.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Both values are read from the crop view at save time, so the rectangle the user had is
        // kept across re-creation.
        bundle.putParcelable("FrameRect", this.cropImageView.getActualCropRect());
        bundle.putParcelable("SourceUri", this.cropImageView.getSourceUri());
    }

    static {
        DEFAULT_FLAG = 0;
    }

}
