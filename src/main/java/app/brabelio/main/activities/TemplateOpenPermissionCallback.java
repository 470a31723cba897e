/*
 * Result handler for the permission request made by TemplatePermissionListener. On a grant it
 * calls fetchToken and, if a template was given, opens TemplatePreviewBeforeEditActivity. The
 * extras are the category name, a copy of the category's templates and the chosen template, and a
 * decoded message is logged afterwards. On a denial where a decoded permission name is among those
 * reported, it either shows a toast or shows a non-cancelable dialog. Which one depends on whether
 * Android says a rationale should be shown; the dialog's positive button goes to
 * DialogClickListener with code 4.
 */
package app.brabelio.main.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.poster.ui.ConfirmDialogClickListener;
import app.poster.ui.DialogClickListener;

import app.strings.EncodedStringTable;

import utils.ActivityUtils;

import gkds.skd.brabelio.R;

import permissions.PermissionResultListener;

import brabelio.main.models.CategoryTemplateModel;
import brabelio.main.models.TemplateModel;

import java.util.ArrayList;

import decoder.StringDecoder;

public final class TemplateOpenPermissionCallback implements PermissionResultListener {

    /**
     * May be null; then only the token is fetched and the log written, and no screen opens.
     */
    public final TemplateModel.Alldata template;
    /**
     * Index into the activity's templateList, which holds categories, not into the selected
     * category's own list of templates.
     */
    public final int position;
    public final TemplatePermissionListener owner;

    public TemplateOpenPermissionCallback(TemplatePermissionListener templatePermissionListener, TemplateModel.Alldata template, int position) {
        this.owner = templatePermissionListener;
        this.template = template;
        this.position = position;
    }


    @Override
    public final void onPermissionResult(boolean granted, ArrayList permissions) {
        TemplatePermissionListener owner = this.owner;
        TemplateModel.Alldata alldata = this.template;

        int position = this.position;


        String[] strArr = EncodedStringTable.encodedTableTwo;
        MainCategoryActivity mainCategoryActivity = owner.activity;
        if (granted) {
            // fetchToken runs on every grant, even when no template is opened.
            MainCategoryActivity.fetchToken(mainCategoryActivity);
            if (alldata != null) {
                // position must be a valid index in templateList, and the element is cast, so the
                // list must hold CategoryTemplateModel.Alldata.
                CategoryTemplateModel.Alldata category = (CategoryTemplateModel.Alldata) mainCategoryActivity.templateList.get(position);
                // The category's templates are copied into a new ArrayList, the form
                // putParcelableArrayListExtra takes.
                ArrayList<TemplateModel.Alldata> arrayList = new ArrayList<>(category.getCatData());
                Intent intent = new Intent(mainCategoryActivity, TemplatePreviewBeforeEditActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                String nameKey =
                        StringDecoder.decode(-6265883695204L, strArr);
                String catName = category.getCatName();
                intent.putExtra(nameKey, catName);

                String listKey =
                        StringDecoder.decode(-6326013237348L, strArr);
                intent.putParcelableArrayListExtra(listKey, arrayList);
                String templateKey =
                        StringDecoder.decode(-6386142779492L, strArr);
                intent.putExtra(templateKey, alldata);
                mainCategoryActivity.startActivity(intent);
                ActivityUtils.applyTransition(mainCategoryActivity);
            }

            String logTag =
                    StringDecoder.decode(-6446272321636L, strArr);
            String logMessage =
                    StringDecoder.decode(-6536466634852L, strArr);

            Log.d(logTag, logMessage);
            // Returning here keeps the granted path out of the denial handling below.
            return;
        }


        // permissions is read only on denial, so it must be non-null there; the direct call from
        // TemplatePermissionListener passes an empty list together with a grant.
        String permissionName = StringDecoder.decode(-6596596176996L, strArr);
        if (permissions.contains(permissionName)) {

            String rationalePermission =
                    StringDecoder.decode(-6759804934244L, strArr);
            mainCategoryActivity.getClass();
            // After an ordinary denial this returns true and a toast is enough. After a permanent
            // denial it returns false, because requesting again would show no prompt, so the
            // dialog is used.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mainCategoryActivity, rationalePermission)) {
                String toastText =
                        StringDecoder.decode(-8464906950756L, strArr);
                Toast.makeText(mainCategoryActivity, toastText, Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog dialog =
                        (new AlertDialog.Builder(mainCategoryActivity, R.style.AppCompatAlertDialogStyle))
                                .setMessage(StringDecoder.decode(-8585166035044L, strArr)).setPositiveButton(StringDecoder.decode(-8851454007396L, strArr),
                                        new DialogClickListener(4, mainCategoryActivity)).setNegativeButton(StringDecoder.decode(-8911583549540L, strArr),
                                        new ConfirmDialogClickListener(7)).create();
                // Back and outside taps do not close this dialog; only its two buttons do.
                dialog.setCancelable(false);
                dialog.show();
                utils.WindowStyler.apply((dialog.getWindow()));
            }
        }
    }
}
