/*
 * Reads and writes a view's transition alpha, falling back to the plain alpha when the platform
 * method is missing. The static flag is shared by all instances: the first NoSuchMethodError turns
 * it off, and from then on every call goes straight to getAlpha or setAlpha.
 */
package transition;

import android.view.View;

import viewutils.ViewUtilsBase;

public abstract class ViewUtilsApi19
extends ViewUtilsBase {
    public static boolean sTransitionAlphaSupported;

    static {
        sTransitionAlphaSupported = true;
    }

    public float getTransitionAlpha(View view) {
        boolean supported = sTransitionAlphaSupported;
        if (supported) {
            try {
                return view.getTransitionAlpha();
            }
            catch (NoSuchMethodError noSuchMethodError) {
                // The failed call is not retried; this call and every later one use the plain
                // alpha.
                sTransitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        boolean supported = sTransitionAlphaSupported;
        if (supported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            }
            catch (NoSuchMethodError noSuchMethodError) {
                sTransitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    public ViewUtilsApi19() {
    }
}
