package app.support;

import graphics.RgbColor;

/**
 * ColorBase is a color that also records the color space it belongs to.
 */

public abstract class ColorBase extends RgbColor {
    static public final int DEFAULT_SPACE = 0;
    /**
     * The color space to which the color is
     * assigned.
     */
    public final int colorSpace;

    /**
     * Generates an opaque ColorBase from red, green and blue intensities.
     * Each intensity is clamped to the range 0.0f to 1.0f.
     *
     * @param red the intensity of the red component in the ColorBase
     * @param green the intensity of the green component in the ColorBase
     * @param blue the intensity of the blue component in the ColorBase
     * @param colorSpace the color space to which the color is assigned
     */
    public ColorBase(float red, float green, float blue, int colorSpace) {
        // Each clamped intensity is scaled to 0..255 and rounded. For example, 0.5 gives 128.
        // clamp(255.0F) is 1, so alpha is always 255.
        super(
                (int) (255.0F * (clamp(red)) + 0.5),
                (int) (255.0F * (clamp(green)) + 0.5),
                (int) (255.0F * (clamp(blue)) + 0.5),
                (int) (255.0F * clamp(255.0F) + 0.5)
        );
        this.colorSpace = colorSpace;
    }

    /**
     * Out of range values are pinned to 0 or 1. NaN passes through unchanged, and (int) of NaN is
     * 0.
     */
    public static final float clamp(float c) {
        if (c < 0.0F) {
            return 0.0F;
        } else if (c > 1.0F) {
            return 1.0F;
        } else {
            return c;
        }
    }

    /**
     * Generate a black ColorBase in the given color space.
     *
     * @param colorSpace the color space to which the color is assigned
     */
    public ColorBase(int colorSpace) {
        super(0, 0, 0);
        this.colorSpace = colorSpace;
    }
}
