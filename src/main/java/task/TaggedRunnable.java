/*
 * Posted once the background picture is in place, run() reads the picture's intrinsic pixel size
 * and writes it into the canvas's layout params, so the canvas is laid out again at exactly that
 * size; with no picture yet it does nothing.
 */
package task;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

/**
 * Delayed step of the old editor. Kind 7, after a background is set: the poster canvas takes the
 * size of the background picture it shows, so a saved poster is exactly that picture with its
 * stickers.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaggedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be the editor activity; any other object throws ClassCastException here.
        Editorpagescreen_activity editor = (Editorpagescreen_activity) this.target;
        Drawable background = editor.backgroundImageView.getDrawable();
        // With no picture to size to, the canvas keeps its current size.
        if (background == null) {
            return;
        }
        // The params object is changed in place and then set back, because setLayoutParams is what
        // asks for a new layout pass.
        ViewGroup.LayoutParams params = editor.posterCanvas.getLayoutParams();
        params.width = background.getIntrinsicWidth();
        params.height = background.getIntrinsicHeight();
        editor.posterCanvas.setLayoutParams(params);
    }
}
