/*
 * Drives resize and rotation from a drag on one handle. ACTION_DOWN records the sticker's screen
 * centre, the finger's distance and angle from it, and the starting size and margins. Each
 * ACTION_MOVE then derives the new size or angle from the current raw touch point against that
 * centre. The size and margin snapshot belongs to this listener, while the centre, last point,
 * base distance and rotation offset are kept on the shared StickerView. isMoving is true from the
 * press until up or cancel.
 */
package sticker;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

/**
 * Touch on an image sticker's handles: mode 0 (scale handle) resizes the sticker about its centre,
 * keeping its shape; mode 1 (rotate handle) turns it about its centre. The editor's options are
 * hidden while the handle is held.
 */
public final class StickerGestureListener implements View.OnTouchListener {
    public final StickerView sticker;
    /**
     * 0 selects resizing; every other value rotates.
     */
    public final int mode;
    /**
     * Size and margins at ACTION_DOWN. Every move scales from these rather than from the previous
     * move, so rounding does not build up over many moves.
     */
    public int startWidth;
    public int startHeight;
    public int startLeftMargin;
    public int startTopMargin;

    public StickerGestureListener(StickerView sticker, int mode) {
        this.sticker = sticker;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        StickerView sticker = this.sticker;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The centre is taken in screen coordinates, like the raw touch points.
                Rect rect = new Rect();
                sticker.getGlobalVisibleRect(rect);
                sticker.centerX = rect.exactCenterX();
                sticker.centerY = rect.exactCenterY();
                sticker.lastX = event.getRawX();
                sticker.lastY = event.getRawY();
                // The finger's distance from the centre at the press; later distances are divided
                // by it to give the scale factor.
                sticker.baseScale = Math.hypot(sticker.lastX - sticker.centerX, sticker.lastY - sticker.centerY);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
                this.startWidth = sticker.getWidth();
                this.startHeight = sticker.getHeight();
                this.startLeftMargin = params.leftMargin;
                this.startTopMargin = params.topMargin;
                // The offset keeps the angle the sticker already has, so it does not jump.
                sticker.initialRotation = (float) (sticker.getRotation()
                        - Math.toDegrees(Math.atan2(sticker.lastY - sticker.centerY, sticker.lastX - sticker.centerX)));
                sticker.isMoving = true;
                if (sticker.stickerListener != null) {
                    ((Editorpagescreen_activity) sticker.stickerListener).setOptionsVisibility(sticker, "gone");
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = event.getRawX();
                float y = event.getRawY();
                if (this.mode == 0) {
                    // A press exactly on the centre gives a zero distance, and dividing by it
                    // would give an infinite or NaN factor, so such moves are ignored.
                    if (sticker.baseScale <= 0) {
                        return true;
                    }
                    // Pressing 50 px from the centre and dragging out to 75 px gives a factor of
                    // 1.5, so a 200x100 sticker becomes 300x150.
                    double factor = Math.hypot(x - sticker.centerX, y - sticker.centerY) / sticker.baseScale;
                    int width = (int) (this.startWidth * factor);
                    int height = (int) (this.startHeight * factor);
                    // A side never shrinks below two handles.
                    if (width > sticker.buttonSize * 2 && height > sticker.buttonSize * 2) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
                        params.width = width;
                        params.height = height;
                        // Each margin moves back by half the growth so the centre stays put:
                        // growing from 200 to 300 wide moves the left margin 50 px to the left.
                        params.leftMargin = this.startLeftMargin - (width - this.startWidth) / 2;
                        params.topMargin = this.startTopMargin - (height - this.startHeight) / 2;
                        sticker.setLayoutParams(params);
                    }
                } else {
                    // atan2 gives the finger's angle from the centre in degrees, -180 to 180.
                    // Adding the offset from the press turns the sticker by the same amount the
                    // finger has turned.
                    double angle = Math.toDegrees(Math.atan2(y - sticker.centerY, x - sticker.centerX));
                    sticker.setRotation((float) (angle + sticker.initialRotation));
                }
                // The sizes and angles above are computed from the centre and press snapshots, not
                // from these stored last points.
                sticker.lastX = x;
                sticker.lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sticker.isMoving = false;
                if (sticker.stickerListener != null) {
                    ((Editorpagescreen_activity) sticker.stickerListener).setOptionsVisibility(sticker, "view");
                }
                return true;
            default:
                // Returning true for every action, ACTION_DOWN included, keeps the rest of the
                // gesture coming to this handle.
                return true;
        }
    }
}
