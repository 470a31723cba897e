/*
 * Notified with the touched view on touch down and on touch up.
 */
package app.sticker2;

import android.view.View;

public interface TouchCallback {
    void onTouchDown(View touchedView);

    void onTouchUp(View touchedView);
}
