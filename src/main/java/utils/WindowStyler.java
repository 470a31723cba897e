/*
 * Sets immersive-sticky flags on a window's decor view, so the navigation bar stays hidden until
 * it is swiped in.
 */
package utils;

import android.view.View;
import android.view.Window;

/**
 * Styles a dialog's window once it is shown: the navigation bar hides and comes back on a swipe,
 * as on the screens behind the dialog.
 */
public final class WindowStyler {

    public static void apply(Window window) {
        // A null window is ignored, so callers need not check it first.
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
