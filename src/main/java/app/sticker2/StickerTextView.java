/*
 * Text view that chooses its own font size. Whenever its box, text, maximum or minimum changes,
 * refreshText binary-searches between the minimum and the maximum. It measures with a copy of the
 * view's paint and applies the largest size that fits, in pixels. maxTextSize starts as the view's
 * initial size, and both bounds are in pixels.
 */
package app.sticker2;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a text sticker, sized to fill its box: the largest size from the one set down to the
 * minimum at which the text fits the box.
 */
public final class StickerTextView extends AppCompatTextView {
    public float maxTextSize;
    public float minTextSize;
    public final TextPaint measurePaint = new TextPaint();

    public StickerTextView(Context context) {
        super(context);
        this.maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(float size) {
        // Callers pass sp, which is converted to pixels here; the later super.setTextSize(unit,
        // size) is a different overload, so fitting never re-enters this method.
        this.maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        refreshText();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        refreshText();
    }

    /**
     * Fits the text again, for instance after the typeface changed.
     */
    public void refreshText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the box size is 0, so nothing is fitted until onSizeChanged;
        // empty text keeps the current size.
        if (width <= 0 || height <= 0 || getText().length() == 0) {
            return;
        }
        measurePaint.set(getPaint());
        float low = this.minTextSize;
        float high = this.maxTextSize;
        // Binary search to half a pixel.
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            if (fits(mid, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // Only low is ever applied, so the result is a size that fitted, or the minimum itself
        // when nothing fitted; for example, min 10 and max 40 try 25, then 32.5 or 17.5, and so on
        // until the gap is at most 0.5.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    public final boolean fits(float size, int width, int height) {
        measurePaint.setTextSize(size);
        // Lines wrap at the available width; the box counts as too small when the wrapped height
        // exceeds it or any line is wider than it.
        StaticLayout layout = new StaticLayout(getText(), measurePaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        if (layout.getHeight() > height) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            refreshText();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor too, before the fields are set.
        if (this.measurePaint != null) {
            refreshText();
        }
    }
}
