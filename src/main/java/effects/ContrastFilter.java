/*
 * Maps each channel through a contrast lookup table built around the centre 127.5.
 */
package effects;

import android.graphics.Bitmap;

import app.bitmap.BitmapFilter;

/**
 * Stretches every channel about mid-grey by the given factor; 1 leaves the image unchanged.
 */
public final class ContrastFilter implements BitmapFilter {
    public final float contrast;

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // With contrast 2, level 200 gives 272.5 and clamps to 255, while 100 gives 72.5 and
            // truncates to 72. With contrast 0, every level becomes 127.
            table[i] = Pixels.clamp((i - 127.5f) * contrast + 127.5f);
        }
        return Pixels.map(bitmap, table, table, table);
    }
}
