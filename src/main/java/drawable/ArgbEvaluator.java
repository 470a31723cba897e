/*
 * Converts a fraction and two packed ARGB integers into a blended ARGB integer for Android
 * animators. Each of the two values is split into channels, the color channels are decoded with a
 * 2.2 power before blending and re-encoded with the reciprocal power afterwards, and each channel
 * is then rounded and packed back into one int.
 */
package drawable;

import android.animation.TypeEvaluator;

import util.PathUtils;

public final class ArgbEvaluator implements TypeEvaluator {
    /**
     * Holds no state, so one shared instance can serve every animator.
     */
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    // Color channels are blended in linear space (gamma 2.2 decoded), alpha is blended directly.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer objects, or the cast throws ClassCastException; the mask
        // after each shift keeps only one byte, since the right shift keeps the sign bit.
        int startInt = ((Integer) startValue).intValue();
        float startAlpha = ((startInt >> 24) & 255) / 255.0f;
        float startRed = (float) Math.pow(((startInt >> 16) & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startInt >> 8) & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((startInt & 255) / 255.0f, 2.2d);
        int endInt = ((Integer) endValue).intValue();
        // Each end channel is passed to PathUtils.lerp together with the matching start channel
        // and the fraction.
        float alpha = PathUtils.lerp(((endInt >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = PathUtils.lerp((float) Math.pow(((endInt >> 16) & 255) / 255.0f, 2.2d), startRed, fraction, startRed);
        float green = PathUtils.lerp((float) Math.pow(((endInt >> 8) & 255) / 255.0f, 2.2d), startGreen, fraction, startGreen);
        float blue = PathUtils.lerp((float) Math.pow((endInt & 255) / 255.0f, 2.2d), startBlue, fraction, startBlue);
        // The exponent is 1/2.2, which undoes the decode: channel 128 gives 128/255≈0.502, decodes
        // to about 0.2196, and re-encodes to about 0.502, which rounds back to 128.
        return Integer.valueOf(Math.round((float) Math.pow(blue, 0.45454545454545453d) * 255.0f) | (Math.round(alpha * 255.0f) << 24) | (Math.round((float) Math.pow(red, 0.45454545454545453d) * 255.0f) << 16) | (Math.round((float) Math.pow(green, 0.45454545454545453d) * 255.0f) << 8));
    }
}
