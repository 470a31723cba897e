/*
 * Continues a permission request from the poster background screen once the result arrives: type 0
 * opens the camera, while type 1 and any other type open the gallery picker. On grant it starts
 * the matching intent for a result, with code 9062 for the camera and 9072 for the picker. On
 * denial it shows the activity's denied dialog only when the list contains the permission tied to
 * that type.
 */
package app.poster.ui;

import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import permissions.PermissionResultListener;

import app.util.ViewInflater;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class PosterBackgroundPermissionCallback
implements PermissionResultListener {
    public final int type;
    public final SetPosterBackgroundpagescreen_activity activity;

    public PosterBackgroundPermissionCallback(SetPosterBackgroundpagescreen_activity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onPermissionResult(boolean bl, ArrayList arrayList) {
        SetPosterBackgroundpagescreen_activity setPosterBackgroundpagescreen_activity = this.activity;
        switch (this.type) {
            case 0: {
                if (bl) {
                    // The timestamp suffix is stored on the activity, so the temp file's name is
                    // available outside this method.
                    setPosterBackgroundpagescreen_activity.tempSuffix = String.valueOf(System.currentTimeMillis());
                    // The file goes in the shared Pictures directory, named by
                    // ViewInflater.buildFileName from "temp", the suffix and ".jpg".
                    File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ViewInflater.buildFileName("temp", setPosterBackgroundpagescreen_activity.tempSuffix, ".jpg"));
                    try {
                        // Creation can fail, e.g. when the directory does not exist; the error is
                        // only printed and the camera is launched anyway.
                        target.createNewFile();
                    }
                    catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The camera writes to a FileProvider content URI whose authority is the
                    // package name plus ".provider", which has to match the declared provider.
                    intent.putExtra("output", FileProvider.getUriForFile(setPosterBackgroundpagescreen_activity, setPosterBackgroundpagescreen_activity.getPackageName() + ".provider", target));
                    // lets the camera app write to the shared file URI
                    intent.addFlags(1);
                    // 9062 is the request code the camera result comes back with.
                    setPosterBackgroundpagescreen_activity.startActivityForResult(intent, 9062);
                    return;
                }
                if (!arrayList.contains("android.permission.CAMERA")) return;
                setPosterBackgroundpagescreen_activity.showPermissionDeniedDialog("android.permission.CAMERA");
                return;
            }
            case 1: {
                if (bl) {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    // 9072 is the picker's request code; type 1 and the default launch the same
                    // intent and differ only in the permission the denial names.
                    setPosterBackgroundpagescreen_activity.startActivityForResult(intent, 9072);
                    return;
                }
                if (!arrayList.contains("android.permission.READ_MEDIA_IMAGES")) return;
                setPosterBackgroundpagescreen_activity.showPermissionDeniedDialog("android.permission.READ_MEDIA_IMAGES");
                return;
            }
            default: {
                if (bl) {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    setPosterBackgroundpagescreen_activity.startActivityForResult(intent, 9072);
                    return;
                }
                if (!arrayList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) return;
                setPosterBackgroundpagescreen_activity.showPermissionDeniedDialog("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
        }
    }
}
