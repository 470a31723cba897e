// Stand-in for the sticker-view fork's TextSticker (not served by any registry): text laid out
// with a StaticLayout over a background drawable that gives the sticker its size.
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends StickerItem {
    public final TextPaint textPaint;
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public Drawable drawable;
    public StaticLayout textLayout;
    public int fillColor;
    public int strokeColor;
    public int textColor;
    public int gradientColor;
    public boolean gradientEnabled;
    public int backgroundColor;
    public int backgroundAlpha;
    public float letterSpacing;
    public float shadowDx;
    public float shadowDy;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra;
    public String fontName;

    public TextSticker(Context context) {
        this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(0xFF000000);
        resizeText();
    }

    @Override
    public int getWidth() {
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            return drawable.getIntrinsicWidth();
        }
        return Math.max(1, (int) textPaint.measureText(text));
    }

    @Override
    public int getHeight() {
        if (drawable != null && drawable.getIntrinsicHeight() > 0) {
            return drawable.getIntrinsicHeight();
        }
        return Math.max(1, textLayout.getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        resizeText();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        resizeText();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        resizeText();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        resizeText();
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        textPaint.setLetterSpacing(letterSpacing);
        resizeText();
    }

    public void setShadowOffset(int dx, int dy) {
        this.shadowDx = dx;
        this.shadowDy = dy;
    }

    public void setShadowColor(int color) {
        textPaint.setShadowLayer(1.0f, shadowDx, shadowDy, color);
    }

    /** A horizontal gradient from textColor to gradientColor while gradientEnabled, else plain colour. */
    public void applyGradient() {
        if (gradientEnabled) {
            textPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, textColor, gradientColor, Shader.TileMode.CLAMP));
        } else {
            textPaint.setShader(null);
        }
    }

    /** Lays the text out again at the sticker's width. */
    public void resizeText() {
        // Keeps the font size as set; the library's TextSticker instead shrinks the text size step
        // by step toward its minimum until the text fits the bounds.
        int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, (int) textPaint.measureText(text));
        textLayout = new StaticLayout(text, textPaint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        // Rebuilt when the paint changed since the last layout (size, alpha, shader).
        if (textLayout.getWidth() != getWidth()) {
            resizeText();
        }
        canvas.translate(0, (getHeight() - textLayout.getHeight()) / 2f);
        textLayout.draw(canvas);
        canvas.restore();
    }
}
