/*
 * Hands a callback to its owner only once the container has a parent. The listener waits for a
 * layout pass in which the container is attached, then unregisters itself and passes the callback
 * on.
 */
package app.ui.lifecycle;

import android.view.View;
import android.widget.FrameLayout;

public final class LayoutAttachListener implements View.OnLayoutChangeListener {
    public final LayoutOwner owner;
    public final FrameLayout container;
    public final LayoutCallback callback;

    public LayoutAttachListener(LayoutOwner layoutOwner, FrameLayout container, LayoutCallback callback) {
        this.owner = layoutOwner;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Wait until the container is attached before handing over the callback.
        if (container.getParent() != null) {
            // Removing itself first stops later layout passes from attaching the same callback
            // again.
            container.removeOnLayoutChangeListener(this);
            owner.attachCallback(callback);
        }

    }
}
