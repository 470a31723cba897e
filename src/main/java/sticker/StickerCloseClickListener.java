/*
 * Removes an image sticker from its parent once the shrink animation ends; the editor's list and
 * options panel are updated at once, before the animation finishes.
 */
package sticker;

import android.view.View;
import android.view.ViewGroup;

import animation.RemoveViewOnAnimationEnd;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

/**
 * Close handle: plays the shrinking zoom-in animation, then removes the sticker; the editor
 * forgets it (so it is not saved) and hides the image options.
 */
public final class StickerCloseClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public StickerCloseClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onClick(View view) {
        StickerView sticker = this.sticker;
        ViewGroup parent = (ViewGroup) sticker.getParent();
        // The parent is captured now and the listener is attached before the animation starts, so
        // the end callback can still detach the sticker.
        sticker.zoomInAnimation.setAnimationListener(new RemoveViewOnAnimationEnd(sticker, parent, 0));
        sticker.mainImage.startAnimation(sticker.zoomInAnimation);
        sticker.setBorderVisibility(false);
        if (sticker.stickerListener != null) {
            // This cast means stickerListener must be the editor activity whenever it is non-null.
            Editorpagescreen_activity editor = (Editorpagescreen_activity) sticker.stickerListener;
            editor.stickerViews.remove(sticker);
            editor.optionsPanel.setVisibility(View.GONE);
        }
    }
}
