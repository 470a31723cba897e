/*
 * The dispatcher calls onScale with a relative scale factor and a rotation step, and both are
 * applied on top of the view's current scale and rotation.
 */
package touch;

import android.view.View;

/**
 * Applies a two-finger gesture to the dragged view: scale in both directions (kept between 0.5 and
 * 10) and rotation, while the handler's moves are enabled.
 */
public final class TouchEventCallback {
    public final TouchHandler handler;

    public TouchEventCallback(TouchHandler handler) {
        this.handler = handler;
    }

    public final void onScale(View view, float scaleFactor, float deltaAngle) {
        if (!this.handler.enabled) {
            return;
        }
        // Scale X is the base and both axes get the result: at 8, a factor of 1.5 gives 12, which
        // is clamped to 10.
        float scale = Math.max(0.5f, Math.min(10.0f, view.getScaleX() * scaleFactor));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setRotation(view.getRotation() + deltaAngle);
    }
}
