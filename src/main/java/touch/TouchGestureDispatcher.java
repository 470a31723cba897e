/*
 * State carries over between events. When a second finger goes down, the starting span and angle
 * are recorded. Each move then reports the change since the last move and stores the new values.
 * Any finger lifting ends the gesture until two fingers are down again.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the first two pointers of a touch into scale factors (span ratio) and rotation steps (in
 * degrees) for its callback.
 */
public final class TouchGestureDispatcher {
    public final TouchEventCallback callback;
    public float previousSpan;
    public float previousAngle;
    public boolean inProgress;

    public TouchGestureDispatcher(TouchEventCallback callback) {
        this.callback = callback;
    }

    public final void onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A gesture starts only at the moment the second finger lands; a third finger does
                // not reset it.
                if (event.getPointerCount() == 2) {
                    previousSpan = span(event);
                    previousAngle = angle(event);
                    inProgress = true;
                }
                return;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event);
                    // A zero span, with two fingers on one spot, would divide by zero, so that
                    // step is skipped.
                    if (previousSpan > 0) {
                        // For example, a span going from 200 to 220 gives a factor of 1.1, and an
                        // angle going from 30 to 35 gives 5 degrees.
                        this.callback.onScale(view, span / previousSpan, angle - previousAngle);
                    }
                    previousSpan = span;
                    previousAngle = angle;
                }
                return;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                return;
            default:
                return;
        }
    }

    public static float span(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float angle(MotionEvent event) {
        // atan2 gives -180 to 180 degrees, measured from pointer 0 to pointer 1.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
