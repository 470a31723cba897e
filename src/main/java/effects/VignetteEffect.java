package effects;

import android.content.Context;
import android.graphics.Bitmap;

import app.bitmap.BitmapFilter;

/**
 * Darkens the image towards its edges; alpha (0..255) is the darkness reached at the corners.
 */
public final class VignetteEffect implements BitmapFilter {
    public final Context context;
    public final int alpha;

    public VignetteEffect(Context context, int alpha) {
        this.context = context;
        this.alpha = alpha;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = Pixels.read(bitmap);
        float cx = width / 2f;
        float cy = height / 2f;
        float maxDistance = (float) Math.hypot(cx, cy);
        float strength = Math.min(255, Math.max(0, alpha)) / 255f;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // No darkening inside half the radius, rising smoothly to full strength at the corners.
                float d = (float) Math.hypot(x - cx, y - cy) / maxDistance;
                float t = Math.max(0f, (d - 0.5f) / 0.5f);
                float keep = 1f - strength * t * t * (3f - 2f * t);
                int i = y * width + x;
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000) | (Pixels.clamp(((p >> 16) & 0xFF) * keep) << 16)
                        | (Pixels.clamp(((p >> 8) & 0xFF) * keep) << 8) | Pixels.clamp((p & 0xFF) * keep);
            }
        }
        return Pixels.write(bitmap, pixels);
    }
}
