// Stand-in for com.shopgun.android:zoomlayout (not served by any registry): a frame whose content
// can be pinch-zoomed (1x to 4x) while zooming is allowed (on, as in the library, until setAllowZoom(false)).
package com.shopgun.android.zoomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {
    private boolean allowZoom = true;
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setScale(scale * d.getScaleFactor());
                return true;
            }
        });
    }

    public boolean isAllowZoom() {
        return allowZoom;
    }

    public void setAllowZoom(boolean allowZoom) {
        this.allowZoom = allowZoom;
        if (!allowZoom) {
            setScale(1f);
        }
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float value) {
        scale = Math.max(1f, Math.min(4f, value));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowZoom && ev.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowZoom) {
            return false;
        }
        detector.onTouchEvent(event);
        return true;
    }
}
