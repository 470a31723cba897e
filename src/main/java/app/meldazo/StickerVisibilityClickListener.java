/*
 * Toggles the hidden flag of the sticker at a fixed list position and swaps the row's visibility
 * icon. It then reports the new state, together with the whole list, to the editor listener and
 * refreshes the list.
 */
package app.meldazo;

import android.view.View;

import editor.EditorCallback;

import gkds.skd.brabelio.R;

import java.util.List;

import editor.MeldaZoState;

import sticker.StickerItem;

public final class StickerVisibilityClickListener implements View.OnClickListener {
    public final MeldaZoState layerState;
    public final int position;
    public final LayerViewHolder holder;

    public StickerVisibilityClickListener(MeldaZoState meldaZoState, int position, LayerViewHolder layerViewHolder) {
        this.layerState = meldaZoState;
        this.position = position;
        this.holder = layerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Without a listener nothing toggles; only the refresh below runs, unlike the lock toggle,
        // which flips its flag regardless.
        if(this.layerState.listener != null) {
            if(!((StickerItem) ((List) this.layerState.source).get(this.position)).hidden) {
                this.holder.visibilityIcon.setImageResource(R.drawable.layer_invisible);
                ((StickerItem) ((List) this.layerState.source).get(this.position)).hidden = true;
                ((EditorCallback) this.layerState.listener).onVisibilityChanged(this.position, (List) this.layerState.source, true);
            } else {
                this.holder.visibilityIcon.setImageResource(R.drawable.layer_visible);
                ((StickerItem) ((List) this.layerState.source).get(this.position)).hidden = false;
                ((EditorCallback) this.layerState.listener).onVisibilityChanged(this.position, (List) this.layerState.source, false);
            }
        }
        this.layerState.notifyDataSetChanged();
    }
}
