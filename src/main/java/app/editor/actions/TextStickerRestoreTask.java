package app.editor.actions;

import android.os.Bundle;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.TextStickerJson;

import com.google.gson.Gson;

/**
 * Finds the position of the current text sticker in the poster's
 * {@link TextStickerJson} list, opens the text editor with the given values,
 * passes that sticker's JSON (or null when the list is empty) and opacity to
 * the text fragment and shows it in the bottom panel.
 */
public final class TextStickerRestoreTask implements Runnable {

    public final PosterEditCallbacks restorer;
    public final int leftPos;
    public final int topPos;
    public final int width;
    public final String path;
    public final int alpha;

    public TextStickerRestoreTask(PosterEditCallbacks restorer, int leftPos, int topPos, int width, String path, int alpha) {
        this.restorer = restorer;
        this.leftPos = leftPos;
        this.topPos = topPos;
        this.width = width;
        this.path = path;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        PosterEditCallbacks r = restorer;
        // If no sticker index matches, textStickerIndex keeps its previous value.
        if (r.activity.poster.getTextstickerjson() != null) {
            int idx = 0;
            for (TextStickerJson json : r.activity.poster.getTextstickerjson()) {
                if (json.getIndex() == r.activity.currentTextSticker.index) {
                    r.activity.textStickerIndex = idx;
                    break;
                }
                idx++;
            }
        }
        // A missing list is treated like an empty one, as in the loop above.
        if (r.activity.poster.getTextstickerjson() != null && !r.activity.poster.getTextstickerjson().isEmpty()) {
            r.activity.showTextStickerEditor(leftPos, topPos, width, alpha, path);
            // Reads the entry at textStickerIndex, which must be valid for the list.
            String jsonAttr = new Gson().toJson(r.activity.poster.getTextstickerjson().get(r.activity.textStickerIndex));
            Bundle b = new Bundle();
            b.putString("paths", jsonAttr);
            // Opacity comes from the sticker paint's alpha, 0..255, not from the alpha field.
            b.putInt("opacity", r.activity.currentTextSticker.textPaint.getAlpha());
            r.activity.textStickerFragment.setArguments(b);
        } else {
            r.activity.showTextStickerEditor(leftPos, topPos, width, alpha, path);
            // An empty list sends null as the stored attributes.
            Bundle b = new Bundle();
            b.putString("paths", null);
            b.putInt("opacity", r.activity.currentTextSticker.textPaint.getAlpha());
            r.activity.textStickerFragment.setArguments(b);
        }
        PosterEditActivity activity = r.activity;
        // The fragment is added after its arguments are set.
        activity.addBottomFragment(activity.textStickerFragment, "TextFragment", "TextFragment");
    }
}
