/*
 * Gesture callbacks for a sticker: down, double tap and double-tap events all report handled, and
 * long press keeps the default behaviour. The true from onDown becomes
 * GestureDetector.onTouchEvent's result for the down event.
 */
package app.sticker2;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final StickerView sticker;

    public StickerGestureListener(StickerView sticker) {
        super();
        this.sticker = sticker;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
    }
}
