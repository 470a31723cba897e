/*
 * Chooses a ViewUtilsImpl for the running Android version once, when the class loads, and routes
 * view helpers such as setLeftTopRightBottom through it. The class also defines an IndexedProperty
 * named translationAlpha.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import property.IndexedProperty;

public abstract class ViewUtils {
    public static final ViewUtilsImpl impl;
    public static final IndexedProperty TRANSLATION_ALPHA;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int minSdk = 29;
        // Example: SDK 26 fails the 29 test and passes 23, so ViewUtilsApi23 is used; SDK 21 gets
        // the base ViewUtilsImpl.
        if (sdkInt >= minSdk) {
            ViewUtilsApi29 viewUtilsApi29 = new ViewUtilsApi29();
            impl = viewUtilsApi29;
        } else if (sdkInt >= (minSdk = 23)) {
            ViewUtilsApi23 viewUtilsApi23 = new ViewUtilsApi23();
            impl = viewUtilsApi23;
        } else if (sdkInt >= (minSdk = 22)) {
            ViewUtilsApi22 viewUtilsApi22 = new ViewUtilsApi22();
            impl = viewUtilsApi22;
        } else {
            ViewUtilsImpl viewUtilsImpl = new ViewUtilsImpl();
            impl = viewUtilsImpl;
        }
        IndexedProperty translationAlpha = new IndexedProperty(Float.class, "translationAlpha", 6);
        TRANSLATION_ALPHA = translationAlpha;
        IndexedProperty clipBounds = new IndexedProperty(Rect.class, "clipBounds", 7);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        ViewUtilsImpl viewUtilsImpl = impl;
        viewUtilsImpl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
