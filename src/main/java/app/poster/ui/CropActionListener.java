/*
 * Handles the buttons of the image crop screen, with type choosing the action: 0 goes back, 1
 * rotates the source bitmap 90 degrees clockwise, 2 mirrors it, and any other value finishes
 * cropping. Rotating and mirroring replace the activity's sourceBitmap with a new bitmap and
 * reload cropView, so each edit builds on the previous one. Finishing stores the crop in the
 * static croppedBitmap, then either returns a result or opens a new editor.
 */
package app.poster.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.UserImageCroppagescreen_activity;

public final class CropActionListener
implements View.OnClickListener {
    public final int type;
    public final UserImageCroppagescreen_activity activity;

    public CropActionListener(UserImageCroppagescreen_activity userImageCroppagescreen_activity, int n) {
        this.type = n;
        this.activity = userImageCroppagescreen_activity;
    }

    @Override
    public final void onClick(View view) {
        UserImageCroppagescreen_activity userImageCroppagescreen_activity = this.activity;
        switch (this.type) {
            case 0: {
                userImageCroppagescreen_activity.onBackPressed();
                return;
            }
            case 1: {
                Bitmap source = userImageCroppagescreen_activity.sourceBitmap;
                Matrix matrix = new Matrix();
                matrix.postRotate(90.0f);
                // A 90 degree matrix yields a new bitmap with width and height swapped, e.g.
                // 800x600 becomes 600x800; filter true smooths the resampling.
                userImageCroppagescreen_activity.sourceBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                userImageCroppagescreen_activity.cropView.setImageBitmap(userImageCroppagescreen_activity.sourceBitmap);
                return;
            }
            case 2: {
                Bitmap source = userImageCroppagescreen_activity.sourceBitmap;
                Matrix matrix = new Matrix();
                // mirror horizontally around the image centre
                matrix.postScale(-1.0f, 1.0f, source.getWidth() / 2.0f, source.getHeight() / 2.0f);
                // The scale keeps the size, so the mirrored copy has the same width and height as
                // the source.
                userImageCroppagescreen_activity.sourceBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                userImageCroppagescreen_activity.cropView.setImageBitmap(userImageCroppagescreen_activity.sourceBitmap);
                return;
            }
            default: {
                // The crop becomes both the new sourceBitmap and the static croppedBitmap, which
                // outlives this activity.
                UserImageCroppagescreen_activity.croppedBitmap = userImageCroppagescreen_activity.sourceBitmap = userImageCroppagescreen_activity.cropView.getCroppedImage();
                // When true, the background screen is closed, the flag is reset and RESULT_OK (-1)
                // is set; otherwise a new editor is started with ratio set to cropImg.
                if (Editorpagescreen_activity.isPickingBackground.booleanValue()) {
                    try {
                        // The background screen's static instance may be gone or null, so any
                        // exception from finishing it is ignored.
                        SetPosterBackgroundpagescreen_activity.instance.finish();
                    }
                    catch (Exception exception) {}
                    Editorpagescreen_activity.isPickingBackground = Boolean.FALSE;
                    userImageCroppagescreen_activity.setResult(-1);
                } else {
                    Intent intent = new Intent(userImageCroppagescreen_activity, Editorpagescreen_activity.class);
                    intent.putExtra("ratio", "cropImg");
                    userImageCroppagescreen_activity.startActivity(intent);
                }
                // The crop screen closes in both branches.
                userImageCroppagescreen_activity.finish();
                return;
            }
        }
    }
}
