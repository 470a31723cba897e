/*
 * Click listener for CropActivity that turns the crop preview a quarter turn to the left by
 * passing ROTATE_M90D to its CropImageView; each click adds one more turn.
 */
package app.editor.actions;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import gkds.skd.miritix.activities.CropActivity;

/**
 * Rotates the crop preview 90° counter-clockwise.
 */
public final class RotateLeftListener implements View.OnClickListener {

    public final CropActivity cropActivity;

    public RotateLeftListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        cropActivity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }
}
