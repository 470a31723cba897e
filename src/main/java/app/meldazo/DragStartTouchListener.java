package app.meldazo;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.miritix.activities.PosterEditActivity;

import java.util.WeakHashMap;

import r0.g0_2;
import r0.x0_2;

import state.StickerLayerState;

import u1.l1_2;
import u1.v_2;
import u1.x_2;

/**
 * Starts a drag as soon as a row's handle is touched, so no long press is needed.
 */
public final class DragStartTouchListener implements View.OnTouchListener {
    public final StickerLayerState layerState;
    public final LayerViewHolder holder;

    public DragStartTouchListener(StickerLayerState meldaZoState, LayerViewHolder layerViewHolder) {
        this.layerState = meldaZoState;
        this.holder = layerViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        x_2 itemTouchHelper;
        RecyclerView recyclerView;
        boolean dragEnabled;
        // Action 0 is ACTION_DOWN; only the first touch of a gesture begins a drag.
        if(motionEvent.getAction() == 0) {
            PosterEditActivity posterEditActivity = (PosterEditActivity) this.layerState.dragListener;
            itemTouchHelper = posterEditActivity.itemTouchHelper;
            recyclerView = itemTouchHelper.q;
            WeakHashMap weakHashMap = x0_2.a;
            // The drag bits of the movement flags sit in the high byte, so a nonzero result means
            // dragging is allowed.
            if((v_2.b(196611, g0_2.d(recyclerView)) & 0xff0000) != 0) {
                dragEnabled = true;
            } else {
                dragEnabled = false;
            }
            if(!dragEnabled) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else {
                l1_2 viewHolder = this.holder;
                // A holder from another RecyclerView cannot be dragged by this helper.
                if(viewHolder.a.getParent() == itemTouchHelper.q) {
                    // A fresh velocity tracker and zeroed offsets let the new drag start from the
                    // touch point and not from any earlier gesture.
                    VelocityTracker velocityTracker = itemTouchHelper.s;
                    if(velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    itemTouchHelper.s = VelocityTracker.obtain();
                    itemTouchHelper.i = 0.0f;
                    itemTouchHelper.h = 0.0f;
                    itemTouchHelper.q(viewHolder, 2);
                } else {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                }
            }
        }
        motionEvent.getAction();
        // Returning false leaves the event to the row's other listeners.
        return false;
    }
}
