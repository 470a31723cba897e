/*
 * Mirrors the sticker's displayed bitmap on each tap of the flip handle, so two taps restore the
 * original orientation.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/**
 * Flip handle: mirrors the sticker's picture left to right.
 */
public final class StickerFlipClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public StickerFlipClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = this.sticker.getMainImageBitmap();
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Scaling x by -1 about the bitmap's centre keeps the mirrored image in the same bounds;
        // for a 200 px wide bitmap the pivot is at 100.
        matrix.postScale(-1.0f, 1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        // The new bitmap replaces the shown one, so the next tap flips the already flipped
        // picture.
        this.sticker.mainImage.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
