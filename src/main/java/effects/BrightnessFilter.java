/*
 * Shifts every colour channel by a fixed amount using a lookup table; a negative amount darkens.
 */
package effects;

import android.graphics.Bitmap;

import app.bitmap.BitmapFilter;

/**
 * Adds a fixed amount to every colour channel, clamped to 0..255.
 */
public final class BrightnessFilter implements BitmapFilter {
    public final int brightness;

    public BrightnessFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        // The table is built once per call, so each pixel then needs only three lookups.
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // With brightness 40, level 230 becomes 270 and clamps to 255, while 10 becomes 50.
            table[i] = Pixels.clamp(i + brightness);
        }
        // The same table is used for all three channels, and alpha is kept.
        return Pixels.map(bitmap, table, table, table);
    }
}
