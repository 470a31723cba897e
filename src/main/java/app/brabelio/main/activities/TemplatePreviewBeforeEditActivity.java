/*
 * Shows one template before editing, together with the other templates of its category. onCreate
 * reads the category name, the category list and the chosen template from the intent. It loads the
 * preview image and sets the edit button to either Buy Premium or Use Template. downloadTemplate
 * clears the shared unzip folder, recreates it, shows a loading dialog that cannot be cancelled,
 * and starts TemplateDownloadTask. loadingDialog and useTemplateTask are public so code holding
 * this activity can reach them, and UseTemplateTask dismisses that dialog before opening the
 * editor.
 */
package app.brabelio.main.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import callbacks.ItemActionListener;
import templatelist.PreviewTemplateAdapter;
import ads.ActivityUtils;
import gkds.skd.brabelio.R;
import brabelio.main.models.TemplateModel;
import helpers.ParcelUtils;
import prefs.SessionManager;
import tasks.TemplateDownloadTask;

import java.io.File;
import java.util.ArrayList;

public class TemplatePreviewBeforeEditActivity extends AppCompatActivity {

    /**
     * Log tag taken from the runtime class name.
     */
    public final String tag = this.getClass().getSimpleName();
    public SessionManager sessionManager;
    public ImageView previewImage;
    public Dialog loadingDialog;
    public ArrayList categoryData;
    /**
     * The chosen template, read from the intent; downloadTemplate and UseTemplateTask read its zip
     * URL and id.
     */
    public TemplateModel.Alldata templateData;
    public String templateZipUrl;
    public ConstraintLayout premiumBanner;
    public Button editButton;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built once with this activity; running it dismisses loadingDialog, sends a download event
     * and opens the editor.
     */
    public final UseTemplateTask useTemplateTask;

    public TemplatePreviewBeforeEditActivity() {
        this.useTemplateTask = new UseTemplateTask(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_preview_before_edit);
        ActivityUtils.showSmallNativeAd(this, this, (FrameLayout) findViewById(R.id.ad_view_container));
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.ad_view_container));
        this.sessionManager = new SessionManager(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        this.previewImage = findViewById(R.id.iv_template_image);
        RecyclerView recyclerView = findViewById(R.id.rvStaggered);
        ImageView backIcon = findViewById(R.id.iv_back);
        this.editButton = findViewById(R.id.btn_edit);
        this.premiumBanner = findViewById(R.id.cl_premium);

        backIcon.setOnClickListener(new TemplatePreviewClickListener(this, 0));

        // Points the shared static unzip path at this app's data folder; this must run before
        // downloadTemplate, which uses it.
        ParcelUtils.unzipFolderPath = ParcelUtils.getDataFolderPath(this) + File.separator + this.getResources().getString(R.string.unzipfilename);

        Intent intent = getIntent();
        // The category list and template are read only when the category name extra is present.
        if (intent.hasExtra("category_name")) {
            tvTitle.setText(intent.getStringExtra("category_name"));
            this.categoryData = intent.getParcelableArrayListExtra("category_data");
            this.templateData = (TemplateModel.Alldata) intent.getParcelableExtra("template_data");

            // The image is centre-cropped and then given corners of radius 25 px, in that order,
            // so the rounding applies to the cropped image.
            Glide.with(this)
                    .load(this.templateData.getTemplateUrl())
                    .transform(new CenterCrop(), new RoundedCorners(25))
                    .into(this.previewImage);

            // Only a template marked "1" shown to a user who is not premium gets the premium
            // banner and the Buy Premium label; any other value counts as free.
            if (!sessionManager.isPremium() && this.templateData.getTemplatePremium().equals("1")) {
                premiumBanner.setVisibility(View.VISIBLE);
                editButton.setBackgroundTintList(getResources().getColorStateList(R.color.change_to_pro_button_tint_press_unpress));
                editButton.setText("Buy Premium");
            } else {
                premiumBanner.setVisibility(View.GONE);
                editButton.setBackgroundTintList(getResources().getColorStateList(R.color.button_tint_press_unpress));
                editButton.setText("Use Template");
            }

            // One listener class serves the back icon (mode 0) and the edit button (mode 1).
            editButton.setOnClickListener(new TemplatePreviewClickListener(this, 1));
        }

        // Taps on other templates in the category go to ItemActionListener with this activity.
        recyclerView.setAdapter(new PreviewTemplateAdapter(getApplicationContext(), this.categoryData, new ItemActionListener(26, this)));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only upgrades the screen, for example after a purchase; the buy state set in onCreate is
        // never restored here.
        if (this.sessionManager.isPremium()) {
            ParcelUtils.updateBannerContainer(this, findViewById(R.id.ad_view_container));
            this.premiumBanner.setVisibility(View.GONE);
            this.editButton.setBackgroundTintList(this.getResources().getColorStateList(R.color.button_tint_press_unpress));
            this.editButton.setText("Use Template");
        }
    }

    /**
     * Takes the file name from the URL: for .../zips/abc.zip it is abc.zip, and a URL with no
     * slash is used whole, because lastIndexOf returns -1.
     */
    public final void downloadTemplate() {
        String templateZipUrl = this.templateData.getTemplateZipUrl();
        String path = templateZipUrl.substring(templateZipUrl.lastIndexOf('/') + 1);
        try {
            // A failure to clear the old files is only logged, and the download still goes ahead.
            clearDirectory(ParcelUtils.unzipFolderPath);
        } catch (Exception e) {
            String message = "inside of exception:" + e.getMessage();
            Log.d(tag, message);
        }

        File dataFile = new File(ParcelUtils.unzipFolderPath + "/");

        // mkdirs also creates any missing parent folders and returns false if the folder already
        // exists.
        dataFile.mkdirs();

        loadingDialog = new Dialog(this, R.style.DialogTheme);
        loadingDialog.setContentView(R.layout.save_poster_dialog);
        // The dialog cannot be closed by back or by an outside tap, so it stays up until code
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        utils.WindowStyler.apply(loadingDialog.getWindow());
        ((TextView) loadingDialog.findViewById(R.id.progresstext)).setText("Loading Poster...");

        // The task receives a path built from the folder and the file name, the folder, the URL
        // and the bare file name, in that order.
        new TemplateDownloadTask(this, 1).execute(new String[]{ParcelUtils.unzipFolderPath + "/ " + path, ParcelUtils.unzipFolderPath + "/", templateZipUrl, path});
    }

    /**
     * Deletes files at every depth but leaves the folders themselves; a path that is missing or is
     * a plain file is left untouched.
     */
    public static void clearDirectory(String str) {
        File dir = new File(str);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String file : children) {
                    if (!(new File(dir, file)).isDirectory()) {
                        (new File(dir, file)).delete();
                    } else {
                        clearDirectory((new File(dir, file)).getAbsolutePath());
                    }
                }
            }
        }
    }
}
