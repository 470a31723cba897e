// Stand-in for the HSV colour-picker dialog (an AmbilWarna-style dialog that no registry serves): a
// saturation/value square, a hue bar and a preview; OK hands the colour to the listener.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerDialog {
    public final AlertDialog dialog;
    public final float[] hsv = new float[3];
    public final View preview;

    public ColorPickerDialog(Context context, int color, ColorPickerListener listener) {
        Color.colorToHSV(color, hsv);
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        int barHeight = (int) (32 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        SquareView square = new SquareView(context);
        layout.addView(square, new LinearLayout.LayoutParams(size, size));
        HueView hue = new HueView(context, square);
        layout.addView(hue, new LinearLayout.LayoutParams(size, barHeight));
        preview = new View(context);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        layout.addView(preview, new LinearLayout.LayoutParams(size, barHeight));
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onColorSelected(Color.HSVToColor(hsv)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public final int getColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * Saturation grows to the right and value upwards, for the current hue.
     */
    public final class SquareView extends View {
        public final Paint paint = new Paint();

        public SquareView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int hueColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
            paint.setShader(new LinearGradient(0, 0, w, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(new LinearGradient(0, 0, 0, h, 0x00000000, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(hsv[1] * w, (1f - hsv[2]) * h, 12, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            hsv[1] = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            hsv[2] = Math.max(0f, Math.min(1f, 1f - event.getY() / getHeight()));
            preview.setBackgroundColor(getColor());
            invalidate();
            return true;
        }
    }

    /**
     * Hue from 0 to 360 degrees, left to right.
     */
    public final class HueView extends View {
        public final Paint paint = new Paint();
        public final View square;

        public HueView(Context context, View square) {
            super(context);
            this.square = square;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            for (int x = 0; x < w; x++) {
                paint.setColor(Color.HSVToColor(new float[]{360f * x / w, 1f, 1f}));
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            paint.setColor(Color.BLACK);
            float cx = hsv[0] / 360f * w;
            canvas.drawRect(cx - 3, 0, cx + 3, getHeight(), paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            hsv[0] = Math.max(0f, Math.min(359.9f, 360f * event.getX() / getWidth()));
            preview.setBackgroundColor(getColor());
            invalidate();
            square.invalidate();
            return true;
        }
    }
}
