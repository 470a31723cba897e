/*
 * Handles the picked image: it is decoded at about screen size, scaled to fit the screen, and
 * stored in static fields of the background screen, where the ratio screen opens and reads it. The
 * static fields are the only hand-off between the two screens, so they must be assigned before
 * startActivity. A decode or scale failure leaves the user on the picker screen with a message.
 */
package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import eldenex.bpmwI.bpmwnai.posteractivities.SelectRatio_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

/**
 * Result of the background screen's photo picker (kind 1, API 34 and up): the picture becomes the
 * poster background as on the gallery result 9072, then the ratio screen opens. Nothing picked
 * (a null Uri) does nothing.
 */
public final class GalleryResultCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final SetPosterBackgroundpagescreen_activity activity;

    public GalleryResultCallback(int kind, SetPosterBackgroundpagescreen_activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // A local copy of the field keeps the body short. The picker gives null when the user
        // backs out, and the method then returns before touching any state.
        SetPosterBackgroundpagescreen_activity activity = this.activity;
        if (uri == null) {
            return;
        }
        try {
            // The decode uses the screen size as its target, and the next line fits the result to
            // the same size truncated to int, so the stored bitmap is bounded by the screen.
            SetPosterBackgroundpagescreen_activity.sourceBitmap = utils.BitmapUtils.decodeScaled(activity, uri, activity.screenWidth, activity.screenHeight);
            SetPosterBackgroundpagescreen_activity.sourceBitmap = utils.BitmapUtils.scaleToFit(SetPosterBackgroundpagescreen_activity.sourceBitmap, (int) activity.screenWidth, (int) activity.screenHeight);
            // Both statics point at the same Bitmap object, so the poster starts as the unedited
            // source.
            SetPosterBackgroundpagescreen_activity.posterBitmap = SetPosterBackgroundpagescreen_activity.sourceBitmap;
            activity.startActivity(new Intent(activity, SelectRatio_activity.class));
            // The background screen finishes, so Back from the ratio screen skips it.
            activity.finish();
        } catch (Exception e) {
            // Any exception from decoding or scaling lands here. Both statics keep whatever the
            // failing step last assigned, and the screen stays open so another image can be
            // picked.
            Toast.makeText(activity, "This image is not valid , Try another", Toast.LENGTH_SHORT).show();
        }
    }
}
