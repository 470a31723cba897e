/*
 * Cancels a queued task when a lifecycle ends. On ON_DESTROY it removes the task from the
 * handler's queue, so a still-pending post does not run, and then detaches itself; every other
 * event is ignored.
 */
package app.ui.lifecycle;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import tasks.DeferredTask;

public final class LifecycleRemovalObserver
        implements LifecycleEventObserver {
    public final Handler handler;
    public final Runnable task;

    public LifecycleRemovalObserver(Handler handler, DeferredTask runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(task);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
