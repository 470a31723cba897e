/*
 * Icon handler for the sticker view's flip button; only the release does any work, and down and
 * move are ignored. On release it flips the current sticker in the view. When the view's listener
 * is the editor's PosterEditCallbacks, it also copies the sticker's on-screen position and size
 * into the matching poster model, so the poster and the undo snapshot see the same geometry as the
 * screen.
 */
package app.editor.actions;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.miritix.models.TextStickerJson;

import sticker.IconEvent;
import sticker.ImageSticker2;
import sticker.StickerItem;
import sticker.TextSticker;

/**
 * The flip icon of the selected sticker: a tap mirrors the sticker, then the editor selects it,
 * opens its panel, writes its geometry into the poster and records the poster for undo.
 */
public final class FlipIconEvent implements IconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Precondition: a sticker is selected, since the result is used without a null check.
        StickerItem sticker = stickerView.getCurrentSticker();
        // Mirrored about its own centre, so it stays in place; the flag is toggled, so a second
        // flip turns it back.
        sticker.matrix.preScale(-1f, 1f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        sticker.flippedHorizontally = !sticker.flippedHorizontally;
        // With no listener only the view changes; the poster and its history stay as they are.
        if (stickerView.getOnStickerOperationListener() != null) {
            // The cast requires the listener to be a PosterEditCallbacks; any other listener type
            // throws ClassCastException.
            PosterEditCallbacks callbacks = (PosterEditCallbacks) stickerView.getOnStickerOperationListener();
            PosterEditActivity activity = callbacks.activity;
            // Selects it and opens its panel (text, SVG or image) with the values stored before
            // this flip; this also finds its position in the poster lists.
            callbacks.onStickerClicked(sticker);
            // Read after onStickerClicked so the list indices it sets are current; the float
            // positions are truncated to whole pixels, so for example 120.7 becomes 120.
            activity.savedStickerX = (int) stickerView.getCurrentStickerpositionX();
            activity.savedStickerY = (int) stickerView.getCurrentStickerpositionY();
            activity.savedStickerWidth = stickerView.getcurrentstickerwidth();
            activity.savedStickerHeight = stickerView.getcurrentstickerheight();
            if (sticker instanceof TextSticker) {
                TextStickerJson model = activity.poster.getTextstickerjson().get(activity.textStickerIndex);
                model.setWidth(activity.savedStickerWidth);
                model.setHeight(activity.savedStickerHeight);
                model.setXposition((double) activity.savedStickerX);
                model.setYposition((double) activity.savedStickerY);
            } else if (((ImageSticker2) sticker).isSvg) {
                SVGSticker model = activity.poster.getSVGSticker().get(activity.svgStickerIndex);
                model.setWidth(activity.savedStickerWidth);
                model.setHeight(activity.savedStickerHeight);
                model.setPositionX((double) activity.savedStickerX);
                model.setPositionY((double) activity.savedStickerY);
            } else {
                ImageSticker model = activity.poster.getImagesticker().get(activity.imageStickerIndex);
                model.setWidth(activity.savedStickerWidth);
                model.setHeight(activity.savedStickerHeight);
                model.setPositionX((double) activity.savedStickerX);
                model.setPositionY((double) activity.savedStickerY);
            }
            // Pushes the poster for undo, drops the redo history and refreshes both icons.
            activity.pushUndoSnapshot();
            activity.hideKeyboardAndCollapseSheet();
        }
        // Redraws in both cases, so the mirrored matrix shows even when there is no listener.
        stickerView.invalidate();
    }
}
