package app.meldazo;

import android.view.View;

import editor.EditorCallback;

import gkds.skd.brabelio.R;

import java.util.List;

import state.StickerLayerState;

import stickers.StickerItem;

/**
 * Toggles hide/show for one layer and tells the editor which sticker changed.
 */
public final class StickerVisibilityClickListener implements View.OnClickListener {
    public final StickerLayerState layerState;
    public final int position;
    public final LayerViewHolder holder;

    public StickerVisibilityClickListener(StickerLayerState meldaZoState, int position, LayerViewHolder layerViewHolder) {
        this.layerState = meldaZoState;
        this.position = position;
        this.holder = layerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no callback nothing is toggled and the click only refreshes the list.
        if(this.layerState.callback != null) {
            if(!((StickerItem) ((List) this.layerState.stickers).get(this.position)).hidden) {
                this.holder.visibilityIcon.setImageResource(R.drawable.layer_invisible);
                ((StickerItem) ((List) this.layerState.stickers).get(this.position)).hidden = true;
                ((EditorCallback) this.layerState.callback).onVisibilityChanged(this.position, (List) this.layerState.stickers, true);
            } else {
                this.holder.visibilityIcon.setImageResource(R.drawable.layer_visible);
                ((StickerItem) ((List) this.layerState.stickers).get(this.position)).hidden = false;
                ((EditorCallback) this.layerState.callback).onVisibilityChanged(this.position, (List) this.layerState.stickers, false);
            }
        }
        this.layerState.refresh();
    }
}
