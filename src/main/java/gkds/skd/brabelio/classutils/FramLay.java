/*
 * Frame layout forced square. onMeasure passes the width measure spec as both measured dimensions,
 * and onSizeChanged reports the width as the new height to the superclass, so the height follows
 * the width.
 */
package gkds.skd.brabelio.classutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FramLay extends FrameLayout {
    public FramLay(Context context) {
        super(context);
    }

    public FramLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
