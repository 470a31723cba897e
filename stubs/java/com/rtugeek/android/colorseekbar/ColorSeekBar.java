// Stand-in for ColorSeekBar (com.github.rtugeek:colorseekbar, JitPack only, not served here): a
// horizontal bar of colour seeds with a thumb; dragging it picks the colour under the thumb. Only
// the members the app calls are here, with the library's 1.7 names.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private int[] colorSeeds = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF};
    private int maxPosition = 100;
    private int colorBarPosition;
    private int color = colorSeeds[0];
    private float thumbHeightPx;
    private float barHeightPx;
    private OnColorChangeListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbHeightPx = dp(30);
        barHeightPx = dp(2);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setColorSeeds(int[] colors) {
        this.colorSeeds = colors;
        this.color = colorAt(colorBarPosition);
        invalidate();
    }

    public void setMaxPosition(int value) {
        this.maxPosition = value;
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        invalidate();
    }

    public void setThumbHeight(float dp) {
        this.thumbHeightPx = dp(dp);
        requestLayout();
    }

    public void setBarHeight(float dp) {
        this.barHeightPx = dp(dp);
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    /**
     * Moves the thumb to the position whose colour is nearest, keeps the given colour and tells the
     * listener, as the library does.
     */
    public void setColor(int color) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int p = 0; p <= maxPosition; p++) {
            int c = colorAt(p);
            long dr = Color.red(c) - Color.red(color);
            long dg = Color.green(c) - Color.green(color);
            long db = Color.blue(c) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        colorBarPosition = best;
        this.color = color;
        invalidate();
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onColorChangeListener(colorBarPosition, 255, color);
        }
    }

    /**
     * The colour at a bar position, interpolated between the two nearest seeds.
     */
    private int colorAt(int position) {
        if (colorSeeds.length == 1 || maxPosition <= 0) {
            return colorSeeds[0];
        }
        float unit = (float) position / maxPosition * (colorSeeds.length - 1);
        int i = Math.min((int) unit, colorSeeds.length - 2);
        float t = unit - i;
        int a = colorSeeds[i];
        int b = colorSeeds[i + 1];
        return Color.argb(255,
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (Math.max(thumbHeightPx, barHeightPx) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbHeightPx / 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbHeightPx / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float left = barLeft();
        float right = Math.max(left + 1, barRight());
        barRect.set(left, centerY - barHeightPx / 2, right, centerY + barHeightPx / 2);
        barPaint.setShader(new LinearGradient(left, 0, right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRect(barRect, barPaint);
        float x = left + (right - left) * colorBarPosition / Math.max(1, maxPosition);
        thumbPaint.setColor(color);
        canvas.drawCircle(x, centerY, thumbHeightPx / 2, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float left = barLeft();
                float width = Math.max(1, barRight() - left);
                float fraction = Math.max(0, Math.min(1, (event.getX() - left) / width));
                colorBarPosition = Math.round(fraction * maxPosition);
                color = colorAt(colorBarPosition);
                invalidate();
                notifyListener();
                if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
