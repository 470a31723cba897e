/*
 * Deletes a sticker when its close handle is tapped. It plays the hide animation on the text and
 * background and hides the border and handles. When an editor callback is set, it also removes the
 * current text sticker from the editor's shared list and hides the editor's option panels.
 */
package app.sticker2;

import android.view.View;
import android.view.ViewGroup;

import animation.RemoveViewOnAnimationEnd;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

public final class StickerDeleteClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public StickerDeleteClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        StickerView sticker = this.sticker;
        View parent = (View) sticker.getParent();

        final ViewGroup viewGroup = (ViewGroup) parent;
        // The listener is attached before the animation starts, so its end is seen; it is given
        // the sticker's parent group.
        sticker.hideAnimation.setAnimationListener(new RemoveViewOnAnimationEnd(this, viewGroup, 1));

        sticker.textView.startAnimation(sticker.hideAnimation);
        sticker.bgImageView.startAnimation(sticker.hideAnimation);
        sticker.setBorderVisibility(false);

        TouchCallback callback = sticker.editorListener;
        if (callback != null) {
            // The callback is assumed to be the editor activity; any other TouchCallback would
            // throw ClassCastException here.
            Editorpagescreen_activity activity = (Editorpagescreen_activity) callback;
            Editorpagescreen_activity.textStickers.remove(Editorpagescreen_activity.currentTextSticker);
            activity.optionsPanel.setVisibility(8);
            Editorpagescreen_activity.mainEditOptions.setVisibility(8);
        }
    }
}
