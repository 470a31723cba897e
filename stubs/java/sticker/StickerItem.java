// Stand-in for the sticker-view fork (com.xiaopo.flying:sticker, customised; not served by any
// registry): the base sticker, a drawable placed on the canvas by its own matrix.
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class StickerItem {
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    // Position of the sticker's model entry in the poster lists, and its layer order.
    public int index;
    public int zIndex;
    // Rotation in degrees applied when the sticker is added to the view.
    public int rotation;
    public boolean locked;
    public boolean hidden;
    /**
     * Only a horizontal flip exists here; the library's sticker also keeps a vertical flip flag
     * that its bound points honour.
     */
    public boolean flippedHorizontally;
    // Set for stickers whose geometry is written back into the poster when it is saved.
    public boolean persisted;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public final float getMatrixValue(int i) {
        matrix.getValues(matrixValues);
        return matrixValues[i];
    }

    public final float getCurrentScale() {
        float x = getMatrixValue(Matrix.MSCALE_X);
        float y = getMatrixValue(Matrix.MSKEW_Y);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Read from the matrix's y column, which a horizontal flip leaves as it is. */
    public final float getCurrentAngle() {
        // The library's sticker takes atan2 against MSCALE_X, so the two give different angles
        // once a sticker is flipped.
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(Matrix.MSKEW_X), getMatrixValue(Matrix.MSCALE_Y)));
    }

    /** The four corners (x,y pairs: top-left, top-right, bottom-left, bottom-right) before mapping. */
    public final void getBoundPoints(float[] points) {
        if (!flippedHorizontally) {
            points[0] = 0f; points[1] = 0f; points[2] = getWidth(); points[3] = 0f;
            points[4] = 0f; points[5] = getHeight(); points[6] = getWidth(); points[7] = getHeight();
        } else {
            points[0] = getWidth(); points[1] = 0f; points[2] = 0f; points[3] = 0f;
            points[4] = getWidth(); points[5] = getHeight(); points[6] = 0f; points[7] = getHeight();
        }
    }

    public final void getMappedBoundPoints(float[] dst) {
        float[] src = new float[8];
        getBoundPoints(src);
        matrix.mapPoints(dst, src);
    }

    public final PointF getMappedCenterPoint() {
        float[] p = new float[]{getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    public final RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    public final boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = new float[]{x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }
}
