package app.meldazo;

import android.util.Log;
import android.view.View;

import ea.n_2;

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
import java.util.WeakHashMap;

import r0.l0_2;
import r0.x0_2;

import state.StickerLayerState;

import stickers.ImageSticker2;
import stickers.StickerItem;
import stickers.TextSticker;

import u1.l1_2;
import u1.v_2;

/**
 * Drag-and-drop callback for the sticker layer list; when a row is released it writes the new
 * layer order back into the poster and records an undo step.
 */
public final class LayerItemCallback extends v_2 {
    public final StickerLayerState layerState;

    public LayerItemCallback(StickerLayerState meldaZoState) {
        // inherited callback field starts unset
        a = -1;
        this.layerState = meldaZoState;
    }

    @Override
    public final void a(l1_2 viewHolder) {
        // Undoes what the drag did to the row view: restores the saved elevation, clears the tag
        // and resets the translation so a recycled row is not drawn offset.
        View view = viewHolder.a;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = x0_2.a;
            l0_2.s(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Only layer rows trigger the reorder and save; any other holder is only reset visually.
        if (viewHolder instanceof LayerViewHolder) {
            StickerLayerState meldaZoState = this.layerState;
            meldaZoState.dragging = Boolean.FALSE;
            // A refresh can throw IllegalStateException while the list is still computing layout,
            // so it is logged instead of ending the drop.
            try {
                meldaZoState.refresh();
            } catch (IllegalStateException e) {
                Log.d("layer", "onRowClear IllegalStateException:" + e);
            }
            EditorCallback callback = (EditorCallback) meldaZoState.callback;
            if (callback != null) {
                List list = (List) meldaZoState.stickers;
                String str = (String) callback.tag;
                Log.d(str, "onScrollFinish");
                PosterEditActivity posterEditActivity = (PosterEditActivity) callback.activity;
                Poster poster = posterEditActivity.poster;
                // The list holds the top layer first, so z-index counts down from the top, e.g.
                // with 4 stickers position 0 gets zIndex 3 and position 3 gets zIndex 0.
                for (int i = 0; i < list.size(); i++) {
                    StickerItem stickerItem = (StickerItem) list.get(i);
                    if (stickerItem instanceof TextSticker) {
                        Iterator<TextStickerJson> textIterator = poster.getTextstickerjson().iterator();
                        // With no matching text entry, the index falls back to 0 and the first
                        // text entry gets this z-index; an empty text list throws here.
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
                    } else if (((ImageSticker2) stickerItem).svg) {
                        Iterator<SVGSticker> svgIterator = poster.getSVGSticker().iterator();
                        while (true) {
                            if (!svgIterator.hasNext()) {
                                break;
                            }
                            SVGSticker svgSticker = svgIterator.next();
                            if (svgSticker.getIndex() == stickerItem.index) {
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
                    stickerItem.zIndex = (list.size() - i) - 1;
                }
                // The canvas takes stickers bottom-first, so a reversed copy is passed and the
                // layer list itself keeps its order.
                ArrayList arrayList = new ArrayList(list);
                Collections.reverse(arrayList);
                posterEditActivity.stickerView.setSticker(arrayList);
                // The poster is saved after z-indexes change so that undo returns to this order; a
                // new action clears the redo history.
                String toJson = new n_2().f(poster);
                ((PosterEditActivity) callback.activity).undoStack.add(toJson);
                ((PosterEditActivity) callback.activity).redoStack.clear();
                ((PosterEditActivity) callback.activity).updateUndoIcon();
                ((PosterEditActivity) callback.activity).updateRedoIcon();
                ((PosterEditActivity) callback.activity).saveDebugLog(new n_2().f(poster));
            }
        }
    }
}
