/*
 * Shared by the filters: map reads all pixels into an int array, passes each channel through its
 * lookup table, and writes the array back. All table values must lie in 0..255, or the channel
 * bits spill into each other.
 */
package effects;

import android.graphics.Bitmap;

/**
 * Per-pixel helpers shared by the filters: read the ARGB pixels of a bitmap and write them back
 * into a mutable bitmap of the same size.
 */
final class Pixels {
    private Pixels() {
    }

    /**
     * Width times height ints, read row by row with the width as the stride.
     */
    static int[] read(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    static Bitmap write(Bitmap bitmap, int[] pixels) {
        // A mutable ARGB_8888 input is overwritten in place and returned. Any other input is
        // copied first, and the caller's bitmap is left unchanged.
        Bitmap out = bitmap.isMutable() && bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
        return out;
    }

    static int clamp(float value) {
        // The cast truncates toward zero, so 72.9 becomes 72. Values outside the range clamp, so
        // -3 becomes 0 and 300 becomes 255.
        return value < 0 ? 0 : (value > 255 ? 255 : (int) value);
    }

    /** Applies one lookup table per channel; a null table leaves that channel unchanged. */
    static Bitmap map(Bitmap bitmap, int[] red, int[] green, int[] blue) {
        int[] pixels = read(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Unpacks the ARGB int. For example, 0xFF336699 gives r = 0x33, g = 0x66 and b = 0x99.
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            if (red != null) r = red[r];
            if (green != null) g = green[g];
            if (blue != null) b = blue[b];
            // The alpha byte is carried over unchanged, and the channels are repacked into their
            // positions.
            pixels[i] = (p & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
        return write(bitmap, pixels);
    }
}
