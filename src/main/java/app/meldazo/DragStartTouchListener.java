/*
 * Starts a drag of this row as soon as a finger touches down, by handing the holder to the
 * activity's ItemTouchHelper; the touch is not consumed, so other handling still runs.
 */
package app.meldazo;

import android.view.MotionEvent;
import android.view.View;

import gkds.skd.miritix.activities.PosterEditActivity;


import editor.MeldaZoState;


public final class DragStartTouchListener implements View.OnTouchListener {
    public final MeldaZoState layerState;
    public final LayerViewHolder holder;

    public DragStartTouchListener(MeldaZoState meldaZoState, LayerViewHolder layerViewHolder) {
        this.layerState = meldaZoState;
        this.holder = layerViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so dragging begins on first contact rather than
        // after a long press.
        if(motionEvent.getAction() == 0) {
            PosterEditActivity posterEditActivity = (PosterEditActivity) this.layerState.selectedIcons;
            posterEditActivity.itemTouchHelper.startDrag(this.holder);
        }
        return false;
    }
}
