/*
 * Toggles the lock flag of the sticker at a fixed list position, sets the row's lock icon to
 * match, then recomputes the editor-wide lock state. When every sticker is locked, the sticker
 * view is locked, the activity's static allStickersLocked is set and the lock-all button shows a
 * locked icon. Otherwise all three are reset. The sticker view also receives a reversed copy of
 * the list, so it reflects the new flag.
 */
package app.meldazo;

import android.util.Log;
import android.view.View;

import com.xiaopo.flying.sticker.StickerView;

import editor.EditorCallback;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import editor.MeldaZoState;

import sticker.StickerItem;

public final class StickerLockClickListener implements View.OnClickListener {
    public final MeldaZoState layerState;
    /**
     * The position is fixed when the listener is built and indexes the source list directly.
     */
    public final int position;
    public final LayerViewHolder holder;

    public StickerLockClickListener(MeldaZoState meldaZoState, int position, LayerViewHolder layerViewHolder) {
        this.layerState = meldaZoState;
        this.position = position;
        this.holder = layerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MeldaZoState meldaZoState = this.layerState;
        // The flag and the icon change in the same branch, so the row icon always matches the new
        // state.
        if(!((StickerItem) ((List) meldaZoState.source).get(this.position)).locked) {
            this.holder.lockIcon.setImageResource(R.drawable.ic_lock);
            ((StickerItem) ((List) meldaZoState.source).get(this.position)).locked = true;
        } else {
            this.holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            ((StickerItem) ((List) meldaZoState.source).get(this.position)).locked = false;
        }
        EditorCallback callback = (EditorCallback) meldaZoState.listener;
        if(callback != null) {
            List list = (List) meldaZoState.source;
            String str = (String) callback.tag;
            Log.d(str, "onStickerLockClick : " + ((StickerItem) list.get(this.position)).locked);
            ArrayList arrayList = new ArrayList(list);
            Collections.reverse(arrayList);
            ((PosterEditActivity) callback.activity).stickerView.setSticker(arrayList);
            Log.d((String) callback.tag, " sticker size :: " + list.size());
            int lockedCount = 0;
            for(int i = 0; i < arrayList.size(); i++) {
                if(((StickerItem) arrayList.get(i)).locked) {
                    lockedCount++;
                }
            }
            // With three stickers of which one is unlocked, lockedCount is 2, so the else branch
            // unlocks the whole view.
            if(lockedCount == arrayList.size()) {
                StickerView stickerView = ((PosterEditActivity) callback.activity).stickerView;
                stickerView.setLocked(true);
                PosterEditActivity.allStickersLocked = true;
                ((PosterEditActivity) callback.activity).lockAllButton.setImageResource(R.drawable.ic_lock);
                Log.e((String) callback.tag, " out if count and size same ");
            } else {
                StickerView stickerView = ((PosterEditActivity) callback.activity).stickerView;
                stickerView.setLocked(false);
                PosterEditActivity.allStickersLocked = false;
                ((PosterEditActivity) callback.activity).lockAllButton.setImageResource(R.drawable.ic_unlock);
                Log.e((String) callback.tag, " size not same ");
            }
        }
        // The refresh runs even without a listener, so the toggled row redraws either way.
        meldaZoState.notifyDataSetChanged();
    }
}
