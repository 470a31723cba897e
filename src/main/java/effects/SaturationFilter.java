package effects;

import android.graphics.Bitmap;

import app.bitmap.BitmapFilter;

/**
 * Scales colour saturation by the given level; 1 leaves the image unchanged and any level of 0 or
 * below gives grey.
 */
public final class SaturationFilter implements BitmapFilter {
    public final float level;

    public SaturationFilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        float s = Math.max(0f, level);
        int[] pixels = Pixels.read(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xFF000000) | (Pixels.clamp(grey + (r - grey) * s) << 16)
                    | (Pixels.clamp(grey + (g - grey) * s) << 8) | Pixels.clamp(grey + (b - grey) * s);
        }
        return Pixels.write(bitmap, pixels);
    }
}
