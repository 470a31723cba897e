/*
 * Drives a sticker's resize and rotate handles: mode 0 resizes and any other mode rotates,
 * matching how StickerView attaches them. On touch down each mode records its starting state in
 * public fields of the sticker and makes it the editor's current text sticker. Move events then
 * derive new layout parameters or a new rotation from the raw position relative to that start.
 * Every event is consumed by returning true.
 */
package app.sticker2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

public final class StickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final StickerView sticker;

    public StickerTouchListener(StickerView sticker, int mode) {
        this.mode = mode;

        this.sticker = sticker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StickerView sticker = this.sticker;
        switch (mode) {
            case 0:
                // Raw coordinates are screen based, so the handle moving under the finger does not
                // shift the reference point.
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sticker.invalidate();
                        sticker.startX = x;
                        sticker.startY = y;
                        sticker.width = sticker.getWidth();
                        sticker.height = sticker.getHeight();
                        Editorpagescreen_activity.currentTextSticker = sticker;
                        int[] location = new int[2];
                        sticker.getLocationOnScreen(location);
                        sticker.startLeftMargin = lparams.leftMargin;
                        sticker.startTopMargin = lparams.topMargin;
                        return true;
                    case MotionEvent.ACTION_UP:
                        // On release the final layout size becomes the box size that setBgDrawable
                        // tiles into.
                        sticker.boxWidth = sticker.getLayoutParams().width;
                        sticker.boxHeight = sticker.getLayoutParams().height;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Drag angle from the down point, moved into 0–360 degrees; subtracting
                        // the sticker's rotation below expresses the drag in the sticker's own
                        // axes.
                        float degrees = (float) Math.toDegrees(Math.atan2(y - sticker.startY, x - sticker.startX));
                        if (degrees < 0.0f) {
                            degrees += 360.0f;
                        }
                        int dx = x - sticker.startX;
                        int dy = y - sticker.startY;
                        int dxSquared = dx * dx;
                        int dySquared = dy * dy;
                        // cos and sin are the drag length projected on the sticker's width and
                        // height axes. Example: at rotation 0, a drag of 20 px to the right gives
                        // angle 0, length 20, cos 20 and sin 0. At rotation 90 the same drag gives
                        // cos 0 and sin -20.
                        int cos = (int) (Math.cos(Math.toRadians(degrees - sticker.getRotation())) * Math.sqrt(dxSquared + dySquared));
                        int sin = (int) (Math.sin(Math.toRadians(degrees - sticker.getRotation())) * Math.sqrt(dxSquared + dySquared));
                        // The size changes by twice the projection while the margin moves back by
                        // it, so the centre stays put: the 20 px drag adds 40 to the width and
                        // takes 20 from the left margin.
                        int newWidth = (cos * 2) + sticker.width;
                        int newHeight = (sin * 2) + sticker.height;
                        // A value at or below the handle size is skipped, so that dimension keeps
                        // its previous size.
                        if (newWidth > sticker.handleSize) {
                            lparams.width = newWidth;
                            lparams.leftMargin = sticker.startLeftMargin - cos;
                        }
                        if (newHeight > sticker.handleSize) {
                            lparams.height = newHeight;
                            lparams.topMargin = sticker.startTopMargin - sin;
                        }
                        sticker.setLayoutParams(lparams);
                        // With a bitmap background the box size is refreshed first, so the bitmap
                        // is retiled to the new size; otherwise only the text is redrawn.
                        if (sticker.bgBitmap != null) {
                            sticker.boxWidth = sticker.getLayoutParams().width;
                            sticker.boxHeight = sticker.getLayoutParams().height;
                            Bitmap bitmap = sticker.bgBitmap;
                            sticker.setBgDrawable(bitmap);
                        } else {
                            sticker.textView.invalidate();
                        }
                    default:
                        return true;
                }
            // This is the rotate mode. Every resize branch above returns, so control never falls
            // through to here.
            default:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Rect rect = new Rect();
                        ((View) view.getParent()).getGlobalVisibleRect(rect);

                        // The pivot is the centre of the sticker's visible rectangle in global
                        // coordinates; the handle's parent is the sticker.
                        sticker.pivotX = rect.exactCenterX();
                        sticker.pivotY = rect.exactCenterY();

                        Editorpagescreen_activity.currentTextSticker = sticker;

                        sticker.startRotation = ((View) view.getParent()).getRotation();
                        // The offset keeps the current rotation until the finger moves. Example: a
                        // start rotation of 10 and a finger angle of 45 give an offset of -35; a
                        // later finger angle of 75 gives a rotation of 40.
                        sticker.rotationOffset = sticker.startRotation
                                - Math.atan2(sticker.pivotY - motionEvent.getRawY(), sticker.pivotX - motionEvent.getRawX()) * 180.0 / Math.PI;

                        TouchCallback callback = sticker.editorListener;
                        // The editor's options are hidden while rotating and shown again on
                        // release.
                        if (callback != null) {
                            ((Editorpagescreen_activity) callback).setOptionsVisibility(sticker, "gone");
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        TouchCallback callback2 = sticker.editorListener;
                        if (callback2 != null) {
                            ((Editorpagescreen_activity) callback2).setOptionsVisibility(sticker, "view");
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        sticker.rotation = Math.atan2(sticker.pivotY - motionEvent.getRawY(), sticker.pivotX - motionEvent.getRawX()) * 180.0 / Math.PI;
                        ((View) view.getParent()).setRotation((float) (sticker.rotation + sticker.rotationOffset));

                        ((View) view.getParent()).invalidate();
                        ((View) view.getParent()).requestLayout();
                    default:
                        return true;
                }
        }
    }
}
