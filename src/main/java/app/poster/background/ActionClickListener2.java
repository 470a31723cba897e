/*
 * Turns clicks in three list screens into navigation or a share sheet. The switch on action
 * decides how host and items are cast. Case 0 opens SelectBG_Activity for a tapped category title.
 * Case 2 passes a font category's name and fonts to the owning fragment's callback. The default
 * case builds the preview share sheet. In that sheet a cached preview file decides whether a
 * background task runs first, and the Uri, share button and format chips are set up whatever that
 * choice.
 */
package app.poster.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import eldenex.bpmwI.bpmwnai.posteractivities.SelectBG_Activity;

import com.google.android.material.chip.ChipGroup;

import gkds.skd.miritix.fontfamily.FontFamilyCategoryAdapter;
import gkds.skd.miritix.fontfamily.FontFamilyCategoryModel;
import gkds.skd.miritix.fontfamily.FontFamilyListenerImpl;
import gkds.skd.miritix.fontfamily.FontFamilyModel;
import gkds.skd.brabelio.R;
import app.brabelio.main.activities.PreviewActivity;
import app.brabelio.main.activities.PreviewSaveCallback;
import app.brabelio.main.activities.PreviewShareClickListener;
import gkds.skd.brabelio.utils.StorageUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import tasks.TaskRunner;
import app.util.ViewInflater;
import runnables.ActivityHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One listener class for several screens. action picks how host and items are cast: 0 opens
 * background selection, 2 is a font category, and anything else is the preview share sheet.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        int action = this.action;
        Object items = this.items;
        Object host = this.host;
        switch (action) {
            case 0:
                // Case 0 needs host to be a MixedAdapter whose context is a Context, and items to
                // be a TitledViewHolder. Any other pair throws ClassCastException. The title's
                // current text becomes the "itemTitle" extra.
                MixedAdapter adapter = (MixedAdapter) host;
                RecyclerView.ViewHolder baseViewHolder = (RecyclerView.ViewHolder) items;
                Intent intent = new Intent((Context) adapter.context, SelectBG_Activity.class);
                intent.putExtra("itemTitle", ((TitledViewHolder) baseViewHolder).title.getText());
                ((Context) adapter.context).startActivity(intent);
                return;
            case 2:
                FontFamilyCategoryAdapter categoryAdapter = (FontFamilyCategoryAdapter) host;
                FontFamilyCategoryModel.Alldata alldata = (FontFamilyCategoryModel.Alldata ) items;
                String catName = alldata.getCatName();
                List<FontFamilyModel.Alldata> catData = alldata.getCatData();
                FontFamilyListenerImpl fontFamilyListenerImpl = (FontFamilyListenerImpl) categoryAdapter.listener;
                // Copies the category's fonts into a fresh list, so the callback gets a list of
                // its own rather than the model's list object.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(catData);
                fontFamilyListenerImpl.fragment.callback.onCategoryLoaded(catName, arrayList);
                return;
            default:
                PreviewActivity previewActivity = (PreviewActivity) host;
                Bitmap bitmap = (Bitmap) items;
                int defaultValue = PreviewActivity.defaultValue;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(previewActivity, 0);
                View sheetView = previewActivity.getLayoutInflater().inflate(R.layout.bottomsheet_share_poster, null);
                bottomSheetDialog.setContentView(sheetView);
                LinearLayout shareButton = (LinearLayout) sheetView.findViewById(R.id.btn_share);
                LinearLayout jpgOption = (LinearLayout) sheetView.findViewById(R.id.ll_jpg);
                LinearLayout pngOption = (LinearLayout) sheetView.findViewById(R.id.ll_png);
                LinearLayout pdfOption = (LinearLayout) sheetView.findViewById(R.id.ll_pdf);
                // JPG is marked selected up front, so the sheet opens with one format already
                // chosen.
                jpgOption.setSelected(true);
                ProgressDialog progressDialog = new ProgressDialog(previewActivity, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Preparing...");
                // Looks up the stored preview file under the package directory. Whether it exists
                // decides whether the sheet can be shown straight away.
                File previewFile = StorageUtils.storeToPackageDirectory(previewActivity, "variant", "preview.jpg");
                // When no preview file exists yet, only the progress dialog is shown here. The
                // ActivityHolder task (mode 7) gets the bitmap, target file and both dialogs, so
                // showing the sheet is left to it. When the file exists, the sheet opens at once.
                if (!previewFile.exists()) {
                    progressDialog.show();
                    TaskRunner.execute(new ActivityHolder(previewActivity, bitmap, previewFile, progressDialog, bottomSheetDialog, 7));
                } else {
                    bottomSheetDialog.show();
                }
                // The share Uri is built from parentPath plus "/preview.jpg" via FileProvider,
                // using the authority packageName + ".provider". It is set in step with this
                // click, even while the background task is still running. getUriForFile throws
                // IllegalArgumentException if the file lies outside the provider's configured
                // paths.
                File file = new File(ViewInflater.buildFileName(String.valueOf(previewActivity.parentPath), File.separator, "preview.jpg"));
                previewActivity.shareUri = FileProvider.getUriForFile(previewActivity, previewActivity.getPackageName() + ".provider", file);
                // Both listeners get the same sheet instance, so either one can dismiss it. The
                // chip group's listener also gets the bitmap, the progress dialog and all three
                // format rows.
                shareButton.setOnClickListener(new PreviewShareClickListener(previewActivity, bottomSheetDialog, 0));
                ((ChipGroup) sheetView.findViewById(R.id.cg_choose)).setOnCheckedChangeListener(new PreviewSaveCallback(previewActivity, progressDialog, bitmap, jpgOption, pngOption, pdfOption, shareButton, bottomSheetDialog));
                return;
        }
    }
    public final int action;
    public final Object host;
    public final Object items;

    public ActionClickListener2(Object host, int action, Object items) {
        this.action = action;
        this.host = host;
        this.items = items;
    }
}
