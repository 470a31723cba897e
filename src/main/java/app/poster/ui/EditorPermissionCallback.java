/*
 * Receives the outcome of a permission request started from the editor and continues the action
 * that asked for it. When everything is granted, codes 0 and 1 call pickImage and codes 2 and 3
 * call captureImage. Otherwise it opens the activity's permission dialog, naming the media
 * permission for codes 0 and 2 and the storage permission for 1 and 3, but only when the list
 * passed in holds a relevant permission.
 */
package app.poster.ui;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import permissions.PermissionResultListener;

import java.util.ArrayList;

public final class EditorPermissionCallback
implements PermissionResultListener {
    public final int type;
    public final Editorpagescreen_activity activity;

    public EditorPermissionCallback(Editorpagescreen_activity editorActivity, int n) {
        this.type = n;
        this.activity = editorActivity;
    }

    @Override
    public final void onPermissionResult(boolean bl, ArrayList arrayList) {
        switch (this.type) {
            case 0: {
                if (bl) {
                    this.activity.pickImage();
                    return;
                }
                // The dialog is shown only when the list contains this permission; otherwise
                // nothing happens.
                if (!arrayList.contains("android.permission.READ_MEDIA_IMAGES")) return;
                this.activity.showPermissionDialog("android.permission.READ_MEDIA_IMAGES");
                return;
            }
            case 1: {
                if (bl) {
                    this.activity.pickImage();
                    return;
                }
                if (!arrayList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) return;
                this.activity.showPermissionDialog("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            case 2: {
                if (bl) {
                    this.activity.captureImage();
                    return;
                }
                // Either the media or the camera permission in the list opens the dialog, but the
                // dialog always names the media permission.
                if (!arrayList.contains("android.permission.READ_MEDIA_IMAGES") && !arrayList.contains("android.permission.CAMERA")) return;
                this.activity.showPermissionDialog("android.permission.READ_MEDIA_IMAGES");
                return;
            }
            default: {
                if (bl) {
                    this.activity.captureImage();
                    return;
                }
                // Same rule as code 2, with the storage permission named instead.
                if (!arrayList.contains("android.permission.WRITE_EXTERNAL_STORAGE") && !arrayList.contains("android.permission.CAMERA")) return;
                this.activity.showPermissionDialog("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
        }
    }
}
