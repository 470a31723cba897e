/*
 * Receives the Uri from a photo picker launch and passes it to one of three crop methods of
 * PosterEditActivity, chosen by which picking flag is set.
 */
package app.editor.actions;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import gkds.skd.miritix.activities.PosterEditActivity;

/**
 * Routes the photo selected in the system picker to the crop flow of the
 * item currently being picked.
 */
public final class PhotoPickerCallback implements ActivityResultCallback<Uri> {

    public final PosterEditActivity activity;

    public PhotoPickerCallback(PosterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        String[] perms = PosterEditActivity.storagePermissions;
        PosterEditActivity a = activity;
        // A null Uri, as when the picker closes with nothing chosen, does nothing.
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            // The flags are checked in order, so if several are set the background one wins; with
            // none set the user only sees a toast.
            if (a.pickingBackground) {
                a.cropBackgroundImage(uri);
            } else if (a.pickingSticker) {
                a.cropGalleryImage(uri);
            } else if (a.pickingImage) {
                a.cropStickerImage(uri);
            } else {
                Toast.makeText(a, "Something went wrong!", 0).show();
            }
        }
    }
}
