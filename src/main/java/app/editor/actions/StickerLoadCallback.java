/*
 * Turns a parsed SVG into an ImageSticker2, places it on the editor canvas and adds the SVGSticker
 * model to the poster's sticker list. Mode 0 rebuilds a saved sticker at the position stored in
 * the model. Other modes place a new sticker centred on the canvas, set the model's position to
 * -500 and push a JSON snapshot of the poster onto the undo stack.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import svg.text.ParseListener;
import svg.text.ParsedResult;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.SVGSticker;
import sticker.ImageSticker2;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-mode result callback for loaded SVG stickers.
 *
 * <p>mode 0: restore a saved sticker at its stored position with its
 * opacity, z-index, rotation and visibility.
 * <p>other modes: add a new sticker at the canvas centre and record an
 * undo state.
 */
public final class StickerLoadCallback implements ParseListener {

    public final int mode;
    public final PosterEditActivity activity;
    public final SVGSticker sticker;

    public StickerLoadCallback(PosterEditActivity activity, SVGSticker sticker, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public final void onParsed(ParsedResult result) {
        final int mode = this.mode;
        final SVGSticker sticker = this.sticker;
        final PosterEditActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Bitmap bitmap1 = Bitmap.createBitmap(result.picture);
                int posX = sticker.getPositionX().intValue();
                int posY = sticker.getPositionY().intValue();
                ImageSticker2 sticker1 = PosterEditActivity.createStickerFromBitmap(this.activity, sticker.getWidth().intValue(), sticker.getHeight().intValue(), bitmap1, sticker.getImage(), true);
                // Opacity is stored as a percentage and turned into a 0–255 alpha with integer
                // arithmetic; 50 gives 50 * 255 / 100 = 127.
                sticker1.setAlpha(sticker.getOpacity().intValue() * 255 / 100);
                sticker1.zIndex = sticker.getZindex();
                sticker1.index = sticker.getIndex();
                sticker1.rotation = sticker.getRotation();
                sticker1.hidden = sticker.isInVisibility();
                sticker1.persisted = true;
                // When the poster has no list yet, a new one is created and set back on the
                // poster; otherwise the model is appended to the existing list.
                List<SVGSticker> stickers = activity.poster.getSVGSticker();
                if (stickers == null) stickers = new ArrayList<SVGSticker>();
                stickers.add(sticker);
                activity.poster.setSVGSticker(stickers);
                activity.stickerView.addSticker(sticker1, posX, posY);
                return;
            }
            default: {
                Bitmap bitmap = Bitmap.createBitmap(result.picture);
                // Centres the sticker as half the canvas size minus half the sticker size; a
                // canvas 1080 wide and a sticker 300 wide give 540 - 150 = 390.
                int posX = (int)(activity.canvasContainer.getWidth()/2 - sticker.getWidth()/2.0);
                int posY = (int)(activity.canvasContainer.getHeight()/2 - sticker.getHeight()/2.0);
                // A failure while building or adding the sticker is swallowed, so the undo
                // snapshot below is still taken.
                try {
                    ImageSticker2 sticker2 = PosterEditActivity.createStickerFromBitmap(this.activity, sticker.getWidth().intValue(), sticker.getHeight().intValue(), bitmap, sticker.getImage(), true);
                    sticker2.setAlpha(sticker.getOpacity().intValue() * 255 / 100);
                    // New stickers go on top: z-index is the current sticker count plus one; the
                    // index is the model's.
                    sticker2.zIndex = activity.stickerView.getstickers().size() + 1;
                    sticker2.index = sticker.getIndex();
                    sticker2.persisted = true;
                    sticker.setZindex(sticker.getZindex());
                    sticker2.rotation = sticker.getRotation();
                    sticker2.hidden = sticker.isInVisibility();
                    sticker.setPositionX(-500.0);
                    sticker.setPositionY(-500.0);
                    // A poster with no sticker list yet gets a new list, as in mode 0.
                    List<SVGSticker> stickers = activity.poster.getSVGSticker();
                    if (stickers == null) stickers = new ArrayList<SVGSticker>();
                    stickers.add(sticker);
                    activity.poster.setSVGSticker(stickers);
                    activity.stickerView.addSticker(sticker2, posX, posY);
                } catch (Exception ignored) { }
                // The snapshot is the whole poster as JSON, taken after the new model was added; a
                // new action clears the redo stack, and both toolbar icons are refreshed to match
                // the stacks.
                String json = new Gson().toJson(activity.poster);
                activity.undoStack.add(json);
                activity.redoStack.clear();
                activity.updateUndoIcon();
                activity.updateRedoIcon();
                return;
            }
        }
    }
}
