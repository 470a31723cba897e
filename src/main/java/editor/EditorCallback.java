/*
 * Bundles editor references for two lists. Each constructor leaves the other list's data at its
 * default: the layer form has no bitmaps, and the filter form has the fixed tag "filter". The
 * visibility handler updates the poster model, redraws the canvas, and pushes an undo snapshot, in
 * that order.
 */
package editor;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.miritix.models.TextStickerJson;
import sticker.ImageSticker2;
import sticker.StickerItem;
import sticker.TextSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The editor as seen from the layer list (activity and a log tag) and from the filter list
 * (activity and the one-bitmap slot the filtered preview is made from).
 */
public final class EditorCallback {
    public final Object activity;
    public final Object tag;
    /**
     * A one-element array, so the filter list and the editor share the same slot.
     */
    public final Bitmap[] bitmaps;

    public EditorCallback(PosterEditActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
        this.bitmaps = null;
    }

    public EditorCallback(PosterEditActivity activity, Bitmap[] bitmaps) {
        this.activity = activity;
        this.tag = "filter";
        this.bitmaps = bitmaps;
    }

    /**
     * A layer was hidden or shown: the sticker's model entry records it, the canvas is redrawn
     * from the top-first list, and the change can be undone.
     */
    public void onVisibilityChanged(int position, List stickers, boolean hidden) {
        PosterEditActivity editor = (PosterEditActivity) activity;
        // Each item must be a StickerItem; the sticker's index links it to its model entry.
        StickerItem sticker = (StickerItem) stickers.get(position);
        // The sticker type picks the model list: text, SVG image or plain image. Every entry with
        // the same index gets the flag. Any sticker that is not text must be an ImageSticker2, or
        // the cast throws.
        if (sticker instanceof TextSticker) {
            for (TextStickerJson json : editor.poster.getTextstickerjson()) {
                if (json.getIndex() == sticker.index) {
                    json.setInVisibility(hidden);
                }
            }
        } else if (((ImageSticker2) sticker).isSvg) {
            for (SVGSticker svg : editor.poster.getSVGSticker()) {
                if (svg.getIndex() == sticker.index) {
                    svg.setInVisibility(hidden);
                }
            }
        } else {
            for (ImageSticker image : editor.poster.getImagesticker()) {
                if (image.getIndex() == sticker.index) {
                    image.setInVisibility(hidden);
                }
            }
        }
        // The canvas takes the list in the opposite order from the layer list, so a copy is
        // reversed, for example [A, B, C] becomes [C, B, A]. The caller's list keeps its order.
        ArrayList reversed = new ArrayList(stickers);
        Collections.reverse(reversed);
        editor.stickerView.setSticker(reversed);
        // The snapshot is taken after the model change, so an undo restores the state that
        // includes this toggle.
        editor.undoStack.add(new Gson().toJson(editor.poster));
        // A new edit invalidates any redo history.
        editor.redoStack.clear();
        // The icons are refreshed only after both stacks have changed, so they reflect the final
        // state.
        editor.updateUndoIcon();
        editor.updateRedoIcon();
    }
}
