/*
 * Links a lifecycle's destroy event to a LifecycleAction: once this observer is added to a
 * Lifecycle, the annotated method runs the stored action when ON_DESTROY arrives.
 */
package ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Runs the action (destroying the shown native ad) when the owner is destroyed.
 */
public final class NativeAdActionObserver implements LifecycleObserver {
    public final LifecycleAction action;

    public NativeAdActionObserver(LifecycleAction action) {
        this.action = action;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.action.run();
    }
}
