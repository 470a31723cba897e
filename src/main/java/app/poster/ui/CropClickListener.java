/*
 * Handles the buttons of the sticker crop screen, with each instance fixed to one integer action
 * code: 0 goes back, 1 rotates the working bitmap 90 degrees, 2 mirrors it horizontally, and any
 * other code crops and returns. Rotate and flip replace activity.bitmap with a new bitmap and push
 * it into cropImageView, so a later crop sees the transformed image. The crop path stores its
 * result in both the activity field and the static sharedBitmap before finishing.
 */
package app.poster.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import eldenex.bpmwI.bpmwnai.posteractivities.ImageStickerCroppagescreen_activity;

public final class CropClickListener implements View.OnClickListener {
    public final ImageStickerCroppagescreen_activity activity;

    public final int action;

    public CropClickListener(ImageStickerCroppagescreen_activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageStickerCroppagescreen_activity activity = this.activity;
        switch (action) {
            case 0:
                Bitmap bmp1 = ImageStickerCroppagescreen_activity.sharedBitmap;
                activity.onBackPressed();
                break;
            case 1:
                Bitmap originalBitmap = activity.bitmap;
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // The rotation swaps width and height, e.g. a 400x300 image becomes 300x400; the
                // true flag asks for filtering while resampling.
                activity.bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                activity.cropImageView.setImageBitmap(activity.bitmap);
                break;
            case 2:
            {
                Bitmap bmp = activity.bitmap;
                Matrix m = new Matrix();
                // Scaling x by -1 about the horizontal centre mirrors the image left to right
                // while the height stays the same.
                m.postScale(-1, 1, bmp.getWidth() / 2f, bmp.getHeight() / 2f);
                activity.bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
                activity.cropImageView.setImageBitmap(activity.bitmap);
                break;
            }
            default:
                ImageStickerCroppagescreen_activity.sharedBitmap = activity.bitmap = activity.cropImageView.getCroppedImage();
                // When valueTxt is "image" the crop is handed back only through the static
                // sharedBitmap and RESULT_OK; otherwise it is added to activity.obj as a 140 by
                // 140 sticker.
                if (activity.valueTxt.equals("image")) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.obj.addSticker(ImageStickerCroppagescreen_activity.sharedBitmap, 140, 140);
                    activity.finish();
                }
        }
    }
}
