/*
 * Produces grey by handing the work to SaturationFilter with saturation 0.
 */
package effects;

import android.graphics.Bitmap;

import app.bitmap.BitmapFilter;

/**
 * Turns the image grey by luminance.
 */
public final class GrayscaleEffect implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap bitmap) {
        return new SaturationFilter(0f).apply(bitmap);
    }
}
