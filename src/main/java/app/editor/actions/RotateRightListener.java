/*
 * Click listener for CropActivity that turns the crop preview a quarter turn to the right with
 * ROTATE_90D; four clicks bring the image back to its starting orientation.
 */
package app.editor.actions;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import gkds.skd.miritix.activities.CropActivity;

/**
 * Rotates the crop preview 90° clockwise.
 */
public final class RotateRightListener implements View.OnClickListener {

    public final CropActivity cropActivity;

    public RotateRightListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        cropActivity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
