/*
 * Handles the two buttons of an image source dialog in the editor: kind 0 takes a camera photo and
 * any other kind picks an image. Each branch clears the resume ad flag, then either requests the
 * permissions the running Android version needs through PermissionRequester or acts directly on
 * old versions. The request carries an EditorPermissionCallback whose code, 0 to 3, must match a
 * case in that class. The dialog is dismissed afterwards.
 */
package app.poster.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;
import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import permissions.PermissionRequester;

public final class DialogPermissionClickListener
implements View.OnClickListener {
    public final int kind;
    public final Editorpagescreen_activity editorActivity;
    public final Dialog dialog;

    public DialogPermissionClickListener(Editorpagescreen_activity editorActivity, Dialog dialog, int n) {
        this.kind = n;
        this.editorActivity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Editorpagescreen_activity editorActivity = this.editorActivity;
        switch (this.kind) {
            case 0: {
                // Set to false before the permission prompt, camera or picker comes to the
                // foreground.
                BaseApplication.showAdOnResume = false;
                int sdkInt = Build.VERSION.SDK_INT;
                // API 33 and above ask for READ_MEDIA_IMAGES; 23 to 32 ask for WRITE_EXTERNAL_STORAGE,
                // and below 23 no runtime request is made.
                if (sdkInt >= 33) {
                    String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
                    // Code 2 makes the callback call captureImage once everything is granted.
                    PermissionRequester.request(editorActivity, permissions, new EditorPermissionCallback(editorActivity, 2));
                } else if (sdkInt >= 23) {
                    String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    // Code 3 runs the same camera follow-up, naming the storage permission if it
                    // is denied.
                    PermissionRequester.request(editorActivity, permissions, new EditorPermissionCallback(editorActivity, 3));
                } else {
                    editorActivity.captureImage();
                }
                // The dialog closes whichever branch ran.
                this.dialog.dismiss();
                return;
            }
            default: {
                BaseApplication.showAdOnResume = false;
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 34 and above the picker is opened without asking for a permission.
                if (sdkInt >= 34) {
                    // The activity's launcher is started with an image MIME filter.
                    editorActivity.activityResultLauncher.launch("image/*");
                } else if (sdkInt == 33) {
                    String[] permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                    // Code 0 makes the callback call pickImage once granted; code 1 below does the
                    // same with the storage permission.
                    PermissionRequester.request(editorActivity, permissions, new EditorPermissionCallback(editorActivity, 0));
                } else if (sdkInt >= 23) {
                    String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    PermissionRequester.request(editorActivity, permissions, new EditorPermissionCallback(editorActivity, 1));
                } else {
                    editorActivity.pickImage();
                }
                this.dialog.dismiss();
                return;
            }
        }
    }
}
