/*
 * Builds a 256-entry lookup table per curve and chains the rgb table into each channel's table.
 * Pixels.map then applies the combined tables in a single pass. When both a channel's curve and
 * the rgb curve are null, that channel's table is null and the channel keeps its values.
 */
package effects;

import android.graphics.Bitmap;

import app.bitmap.BitmapFilter;
import curve.CurvePoint;

/**
 * Tone curves: the rgb curve is applied to all channels first, then each channel's own curve. A
 * null curve is skipped. Knots are joined by a smooth (Catmull-Rom) spline.
 */
public final class CurveEffect implements BitmapFilter {
    public final CurvePoint[] rgb;
    public final CurvePoint[] red;
    public final CurvePoint[] green;
    public final CurvePoint[] blue;

    public CurveEffect(CurvePoint[] rgb, CurvePoint[] red, CurvePoint[] green, CurvePoint[] blue) {
        this.rgb = rgb;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int[] all = table(rgb);
        // The rgb table is built once and reused for all three compositions.
        return Pixels.map(bitmap, compose(all, table(red)), compose(all, table(green)), compose(all, table(blue)));
    }

    /**
     * Returns a table equal to applying first and then second. If either table is null, the other
     * is returned unchanged.
     */
    private static int[] compose(int[] first, int[] second) {
        if (first == null) return second;
        if (second == null) return first;
        int[] out = new int[256];
        for (int i = 0; i < 256; i++) {
            // For example, if first maps 100 to 120 and second maps 120 to 90, then level 100 ends
            // at 90.
            out[i] = second[first[i]];
        }
        return out;
    }

    /**
     * Returns null for no knots. Every entry is clamped to 0..255, so composed lookups stay inside
     * the table.
     */
    private static int[] table(CurvePoint[] knots) {
        if (knots == null || knots.length == 0) {
            return null;
        }
        int[] out = new int[256];
        int n = knots.length;
        for (int i = 0; i < 256; i++) {
            // Levels before the first knot, or after the last one below, take that knot's y, so
            // the curve is flat beyond its ends.
            if (i <= knots[0].x) {
                out[i] = Pixels.clamp(knots[0].y);
                continue;
            }
            if (i >= knots[n - 1].x) {
                out[i] = Pixels.clamp(knots[n - 1].y);
                continue;
            }
            int k = 0;
            // Moves k up to the segment whose right knot is at or above i. The search relies on
            // knots sorted by ascending x.
            while (k < n - 2 && i > knots[k + 1].x) {
                k++;
            }
            CurvePoint p1 = knots[k];
            CurvePoint p2 = knots[k + 1];
            // At the ends, the missing neighbour is replaced by the end knot itself, so the end
            // tangent uses the one segment available.
            CurvePoint p0 = k > 0 ? knots[k - 1] : p1;
            CurvePoint p3 = k + 2 < n ? knots[k + 2] : p2;
            float span = p2.x - p1.x;
            // t runs from 0 at p1 to 1 at p2. A zero-width segment uses t = 0.
            float t = span == 0 ? 0 : (i - p1.x) / span;
            // Tangents as slopes per input unit, scaled to the segment.
            float m1 = (p2.y - p0.y) / Math.max(1e-3f, p2.x - p0.x) * span;
            float m2 = (p3.y - p1.y) / Math.max(1e-3f, p3.x - p1.x) * span;
            float t2 = t * t;
            float t3 = t2 * t;
            // A Hermite blend of p1, p2 and the two tangents. For knots (0,0) and (255,255), both
            // tangents are 255 and y equals i, so the table is the identity.
            float y = (2 * t3 - 3 * t2 + 1) * p1.y + (t3 - 2 * t2 + t) * m1 + (-2 * t3 + 3 * t2) * p2.y + (t3 - t2) * m2;
            out[i] = Pixels.clamp(y);
        }
        return out;
    }
}
