/*
 * Builds one SVG text element from its XML attributes and draws it on a Canvas. The constructor
 * inherits position, paints and alignment from an optional parent. It creates its own TextPaint
 * copies only when the TextContext accepts a stroke or fill from the element's style. draw asks
 * the context, via beginText, for the element to render, draws its text as one run or one
 * character per listed x position, then calls afterText.
 */
package svg.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.google.android.gms.internal.measurement.b5_2;

import org.xml.sax.Attributes;

public final class TextElement {
    public TextPaint fillPaint;
    public TextPaint strokePaint;
    public final TextContext context;
    public final String id;
    public final float x;
    public final float y;
    /**
     * Per-character x positions from a comma- or space-separated x attribute; otherwise inherited
     * from the parent, or null.
     */
    public final String[] xs;
    public float dx;
    public float dy;
    /**
     * 0 left by default, 1 center, 2 right; baselineAlign uses 0 default, 1 middle, 2 top.
     */
    public int textAlign;
    public int baselineAlign;
    public String text;
    public final RectF bounds;
    
    public TextElement( final TextContext context, final Attributes attributes, final TextElement parent) {
        this.context       = context;
        fillPaint       = null;
        strokePaint     = null;
        textAlign       = 0;
        baselineAlign   = 0;
        bounds          = new RectF();
        id              = SvgParser.getAttr("id", attributes);
        
        final String s0 = SvgParser.getAttr("x", attributes);
        // A list value such as "10,20 30" splits into "10", "20" and "30", and x falls back to the
        // parent's x, or 0 without a parent.
        if (s0 != null && (s0.contains(",") || s0.contains(" "))) {
            this.x  = ((parent == null) ? 0f : parent.x);
            this.xs = s0.split("[, ]");
        } else {
            // A single value sets x, with the parent's x (or 0) as the parse fallback, and keeps
            // the parent's position list.
            this.x  =  SvgParser.parseFloat(s0, (parent == null) ? 0f : parent.x);
            this.xs = (parent == null) ? null : parent.xs;
        }
        
        this.y         = SvgParser.parseFloat(SvgParser.getAttr("y", attributes), (parent == null) ? 0f : parent.y);
        this.text      = null;
        final b5_2 styles = new b5_2(attributes, 0);
        // A stroke paint is made only when the context accepts the style's stroke. It copies the
        // parent's stroke paint if there is one, else the context's, then applies this element's
        // text style.
        if (context.setupStroke(styles, null)) {
            final Paint basePaint = (parent == null || parent.strokePaint == null) ? context.strokePaint : parent.strokePaint;
            final TextPaint strokePaint = new TextPaint(basePaint);
            strokePaint.setLinearText(true);
             this.strokePaint = strokePaint;
            TextContext.applyTextStyle(context, attributes, styles, strokePaint);
        }
        
        if (context.setupFill(styles, null)) {
            final TextPaint fillPaint2 = new TextPaint((parent == null || parent.fillPaint == null) ? context.fillPaint : parent.fillPaint);
            fillPaint2.setLinearText(true);
             this.fillPaint = fillPaint2;
                 TextContext.applyTextStyle(context, attributes, styles, fillPaint2);
        }
        
        String value = SvgParser.getAttr("text-align", attributes);
        if (value == null) {
            value = styles.s("text-align");
        }
        // The attribute wins over the style entry. With neither set, the parent's value is
        // inherited. An unrecognized value such as "left" keeps 0 rather than inheriting, and the
        // baseline below follows the same rule.
        if (value == null && (parent != null)) {
            this.textAlign =  parent.textAlign;
        } else if ("center".equals(value)) {
            this.textAlign = 1;
        } else if ("right".equals(value)) {
            this.textAlign = 2;
        }
        
        String value2 = SvgParser.getAttr("alignment-baseline", attributes);
        if (value2 == null) {
            value2 = styles.s("alignment-baseline");
        }
        if (value2 == null && (parent != null)) {
            this.baselineAlign = parent.baselineAlign;
        } else if ("middle".equals(value2)) {
            this.baselineAlign = 1;
        } else if ("top".equals(value2)) {
            this.baselineAlign = 2;
        }
    }
    
    /**
     * b selects the stroke paint, otherwise the fill paint. beginText may return another element
     * or null, and null skips both drawing and afterText.
     */
    public void draw(final Canvas canvas, final TextElement textElement, final boolean b) {
        final TextPaint paint = b ? textElement.strokePaint : textElement.fillPaint;
        final TextElement textElement2 = (TextElement)this.context.beginText(this.id, textElement, textElement.bounds, paint);
        if (textElement2 != null) {
            final String[] xs = textElement2.xs;
            final float n = textElement2.y;
            if (xs != null && xs.length > 0) {
                int i = 0;
                final Float first = SvgParser.parseFloat(xs[0], (Float)null);
                Float value = 0.0f;
                if (first != null) {
                    // one character per listed x position
                    float position = first;
                    // Example: xs of "10","20" with text "abc" draws 'a' at 10 and 'b' at 20, then
                    // breaks because no position is left for 'c'. An entry that does not parse
                    // also stops the loop.
                    while (i < textElement2.text.length()) {
                        if (i < xs.length) {
                            final int index = i + 1;
                            if (index >= xs.length || (value = SvgParser.parseFloat(xs[index], (Float)null)) != null) {
                                canvas.drawText(new String(new char[] { textElement2.text.charAt(i) }), position + textElement2.dx, n + textElement2.dy, (Paint) paint);
                                position = value;
                                i = index;
                                continue;
                            }
                        }
                        break;
                    }
                }
                // Whatever the loop did not draw, including all the text when the first entry does
                // not parse, goes out as one run at this element's x rather than the returned
                // element's.
                if (i < textElement2.text.length()) {
                    final String substring = textElement2.text.substring(i);
                    final float x = this.x;
                    canvas.drawText(substring, x + textElement2.dx, n + textElement2.dy, (Paint) paint);
                }
            } else {
                // Without a position list, the whole text uses the returned element's x and y plus
                // its dx and dy offsets.
                canvas.drawText(textElement2.text, (float)(textElement2.x + textElement2.dx), (float)(n + textElement2.dy), (Paint)paint);
            }
            this.context.afterText(textElement2.id, textElement2, paint);
        }
    }
}
