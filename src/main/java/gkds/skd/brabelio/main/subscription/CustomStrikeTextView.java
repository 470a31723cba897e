/*
 * Draws the normal text first and then lays a 4-pixel coloured line over it at roughly mid-height,
 * sized to the measured width of the current text so the line covers only the glyphs and not the
 * whole view.
 */
package gkds.skd.brabelio.main.subscription;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomStrikeTextView extends AppCompatTextView {

    public final Paint strikePaint = new Paint();

    public CustomStrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strikePaint.setColor(Color.parseColor("#E83360"));
        strikePaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        strikePaint.setStrokeWidth(4);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float measureText = getPaint().measureText(getText().toString());
        // Integer halving happens before the offset, so a measured height of 41 gives 41/2 = 20,
        // plus 5, and the line is drawn at y = 25.
        float measuredHeight = (getMeasuredHeight() / 2) + 5;
        // For a 300-pixel canvas and 100-pixel text this gives 150 - 50 = 100, so the line runs
        // from x 100 to x 200.
        int width = (int) ((canvas.getWidth() / 2) - (measureText / 2.0f));
        // Centred text gets a centred line, otherwise the line starts at the left edge
        if (getGravity() == 17) {
            float f = width;
            canvas.drawLine(f, measuredHeight, f + measureText, measuredHeight, strikePaint);
        } else {
            canvas.drawLine(0.0f, measuredHeight, measureText, measuredHeight, strikePaint);
        }
    }
}
