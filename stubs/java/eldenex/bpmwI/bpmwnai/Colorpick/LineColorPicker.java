// Stand-in for the line colour picker (a copy of uz.shift.colorpicker.LineColorPicker, which no
// registry serves): a row of colour cells; a tap selects one and tells the listener.
package eldenex.bpmwI.bpmwnai.Colorpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {
    public int[] colors = new int[]{Color.BLACK};
    public int selectedColor = Color.BLACK;
    public OnColorChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only View reads the layout attributes here, so an orientation or colours set in XML have no
     * effect and the row is always horizontal in this stub, unlike the library view, which reads
     * its orientation attribute.
     */
    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        float cell = (float) getWidth() / colors.length;
        float h = getHeight();
        for (int i = 0; i < colors.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            // The selected cell is drawn full height, the others leave a band above and below.
            float inset = colors[i] == selectedColor ? 0 : h / 6;
            canvas.drawRect(i * cell, inset, (i + 1) * cell, h - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0) {
            return false;
        }
        int index = (int) (event.getX() / getWidth() * colors.length);
        index = Math.max(0, Math.min(colors.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            if (colors[index] != selectedColor || event.getAction() == MotionEvent.ACTION_UP) {
                selectedColor = colors[index];
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onColorChanged(selectedColor);
                }
            }
        }
        return true;
    }
}
