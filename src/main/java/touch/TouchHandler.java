/*
 * onTouch feeds every event first to the dispatcher and the gesture detector, then handles it
 * itself. One finger moves the view by the raw screen delta since the last event, and a lifted
 * finger hands the drag to the one left. It always returns true, so the view keeps receiving the
 * rest of the gesture.
 */
package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.sticker2.TouchCallback;

/**
 * Drags a sticker with one finger and hands two-finger gestures to its dispatcher. On touch down the
 * sticker's editor is told first (it clears the other borders), then the sticker shows its border;
 * the editor is told again when the finger lifts.
 */
public final class TouchHandler implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public boolean enabled;
    public TouchTarget listener;
    /**
     * -1 means no finger is down.
     */
    public int activePointerId = -1;
    public TouchGestureDispatcher gestureDispatcher;
    public View target;
    public boolean isDragging;
    /**
     * Raw screen coordinates are used, so moving the view under the finger does not distort the
     * next delta.
     */
    public float lastRawX;
    public float lastRawY;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // gestureDispatcher must be set before the first touch, or this throws.
        this.gestureDispatcher.onTouchEvent(view, event);
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = event.getPointerId(0);
                this.lastRawX = event.getRawX();
                this.lastRawY = event.getRawY();
                this.isDragging = false;
                TouchCallback downCallback = callbackOf(view);
                if (downCallback != null) {
                    downCallback.onTouchDown(view);
                }
                // With no listener, the target view itself must be a TouchTarget; a null or
                // different view throws here.
                TouchTarget touched = this.listener != null ? this.listener : (TouchTarget) this.target;
                touched.setBorderVisibility(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the first finger drags; while a second is down the dispatcher has the move.
                if (this.enabled && event.getPointerCount() == 1 && event.getPointerId(0) == this.activePointerId) {
                    // For example, raw x going from 300 to 312 moves the view 12 pixels to the
                    // right.
                    float dx = event.getRawX() - this.lastRawX;
                    float dy = event.getRawY() - this.lastRawY;
                    view.setX(view.getX() + dx);
                    view.setY(view.getY() + dy);
                    this.isDragging = true;
                }
                // These are updated even when no move was applied, so a later drag starts from
                // here instead of jumping.
                this.lastRawX = event.getRawX();
                this.lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down becomes the dragging one, from where it is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // With two fingers, whichever did not lift is kept: if index 0 lifts, index 1
                // stays.
                this.activePointerId = event.getPointerId(remaining);
                // The fingers' offset is in the view's own coordinates; its matrix turns it to the
                // screen's, as the view may be rotated and scaled.
                float[] offset = {event.getX(remaining) - event.getX(0), event.getY(remaining) - event.getY(0)};
                // getX values are in the view's own frame; the view's matrix turns the offset into
                // screen terms, accounting for rotation and scale.
                view.getMatrix().mapVectors(offset);
                // getRawX is pointer 0's screen position, and adding the mapped offset gives the
                // remaining finger's: raw 400 plus an offset of -50 gives 350.
                this.lastRawX = event.getRawX() + offset[0];
                this.lastRawY = event.getRawY() + offset[1];
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing these here lets the next down start fresh.
                this.activePointerId = -1;
                this.isDragging = false;
                TouchCallback upCallback = callbackOf(view);
                if (upCallback != null) {
                    upCallback.onTouchUp(view);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The editor that listens to the touched sticker, text or image.
     */
    public static TouchCallback callbackOf(View view) {
        // Only these two sticker view classes have a callback; any other view returns null, and
        // onTouch then skips the editor calls.
        if (view instanceof app.sticker2.StickerView) {
            return ((app.sticker2.StickerView) view).editorListener;
        }
        if (view instanceof sticker.StickerView) {
            return ((sticker.StickerView) view).stickerListener;
        }
        return null;
    }
}
