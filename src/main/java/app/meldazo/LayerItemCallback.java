/*
 * Drives drag-to-reorder for the layer list: rows move only vertically, each move swaps entries in
 * the shared source list, and the new order is written back when the drag ends. On release, every
 * sticker's z-index is rewritten so the first row is topmost. That value is mirrored into the
 * poster's text, SVG or image record with the same index. The reversed list is then pushed to the
 * sticker view and the poster JSON is recorded as a new undo step. The activityRef flag is true
 * while rows move and false after release.
 */
package app.meldazo;

import android.util.Log;

import com.google.gson.Gson;

import editor.EditorCallback;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.Poster;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.miritix.models.TextStickerJson;
import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import editor.MeldaZoState;

import sticker.ImageSticker2;
import sticker.StickerItem;
import sticker.TextSticker;


public final class LayerItemCallback extends ItemTouchHelper.Callback {
    public final MeldaZoState layerState;

    public LayerItemCallback(MeldaZoState meldaZoState) {
        this.layerState = meldaZoState;
    }

    /** Rows move up and down only; there is no swipe. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** The dragged row swaps places with the row it passes. */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        layerState.activityRef = Boolean.TRUE;
        // Each step swaps two entries, so a dragged item moves one slot at a time; dragging A from
        // row 0 to row 2 in A, B, C gives B, A, C and then B, C, A.
        Collections.swap((List) layerState.source, from.getAdapterPosition(), to.getAdapterPosition());
        // Only this single move is announced here; the full refresh waits until the drag ends in
        // clearView.
        layerState.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    /**
     * getMovementFlags gives no swipe directions, so there is nothing to handle here.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Undoes what the drag did to the row view (elevation, translation).
        super.clearView(recyclerView, viewHolder);
        // Only layer rows trigger the z-index write-back and undo entry.
        if (viewHolder instanceof LayerViewHolder) {
            MeldaZoState meldaZoState = this.layerState;
            meldaZoState.activityRef = Boolean.FALSE;
            try {
                // A refresh that throws IllegalStateException is only logged, so the write-back
                // below still runs.
                meldaZoState.notifyDataSetChanged();
            } catch (IllegalStateException e) {
                Log.d("layer", "onRowClear IllegalStateException:" + e);
            }
            EditorCallback callback = (EditorCallback) meldaZoState.listener;
            // Without a listener the list order changes but nothing is written to the poster or
            // the undo history.
            if (callback != null) {
                List list = (List) meldaZoState.source;
                String str = (String) callback.tag;
                Log.d(str, "onScrollFinish");
                PosterEditActivity posterEditActivity = (PosterEditActivity) callback.activity;
                Poster poster = posterEditActivity.poster;
                // Row i gets z-index size-1-i: with three rows, row 0 gets 2, row 1 gets 1 and row
                // 2 gets 0, so the top row has the highest value.
                for (int i = 0; i < list.size(); i++) {
                    StickerItem stickerItem = (StickerItem) list.get(i);
                    if (stickerItem instanceof TextSticker) {
                        // Counts text records until one carries the sticker's index; that position
                        // is then given the new z-index.
                        Iterator<TextStickerJson> textIterator = poster.getTextstickerjson().iterator();
                        int textIndex = 0;
                        while (true) {
                            if (!textIterator.hasNext()) {
                                textIndex = 0;
                                break;
                            } else if (textIterator.next().getIndex() == stickerItem.index) {
                                break;
                            } else {
                                textIndex++;
                            }
                        }
                        poster.getTextstickerjson().get(textIndex).setZindex((list.size() - i) - 1);
                    } else if (((ImageSticker2) stickerItem).isSvg) {
                        Iterator<SVGSticker> svgIterator = poster.getSVGSticker().iterator();
                        while (true) {
                            if (!svgIterator.hasNext()) {
                                break;
                            }
                            SVGSticker svgSticker = svgIterator.next();
                            if (svgSticker.getIndex() == stickerItem.index) {
                                // The search stops at the first SVG record with a matching index;
                                // if none matches, no record changes, but the sticker's own zIndex
                                // is still set below.
                                poster.getSVGSticker().get(poster.getSVGSticker().indexOf(svgSticker)).setZindex((list.size() - i) - 1);
                                break;
                            }
                        }
                    } else {
                        Iterator<ImageSticker> imageIterator = poster.getImagesticker().iterator();
                        while (true) {
                            if (!imageIterator.hasNext()) {
                                break;
                            }
                            ImageSticker imageSticker = imageIterator.next();
                            if (imageSticker.getIndex() == stickerItem.index) {
                                poster.getImagesticker().get(poster.getImagesticker().indexOf(imageSticker)).setZindex((list.size() - i) - 1);
                                break;
                            }
                        }
                    }
                    // The in-memory item gets the same value as its poster record, so the two stay
                    // in step.
                    stickerItem.zIndex = (list.size() - i) - 1;
                }
                ArrayList arrayList = new ArrayList(list);
                // The sticker view receives the items in reverse row order, so the top row comes
                // last.
                Collections.reverse(arrayList);
                posterEditActivity.stickerView.setSticker(arrayList);
                // The serialized poster becomes a new undo entry and the redo stack is cleared,
                // since a fresh edit ends any redo chain; both icons are then refreshed.
                String toJson = new Gson().toJson(poster);
                ((PosterEditActivity) callback.activity).undoStack.add(toJson);
                ((PosterEditActivity) callback.activity).redoStack.clear();
                ((PosterEditActivity) callback.activity).updateUndoIcon();
                ((PosterEditActivity) callback.activity).updateRedoIcon();
                ((PosterEditActivity) callback.activity).saveDebugLog(new Gson().toJson(poster));
            }
        }
    }
}
