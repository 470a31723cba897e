/*
 * A PointF treated as a 2D vector, with in-place scaling to unit length and the signed angle in
 * degrees from one vector to a second one.
 */
package gkds.skd.brabelio.mainimagestckr.custmimgstckr.lstnrclasses;

import android.graphics.PointF;

public class TwoDimVctr extends PointF {

    public TwoDimVctr(float x1, float y1) {
        super(x1, y1);
    }

    public TwoDimVctr() {
        super();
    }

    /**
     * Divides both parts by the length, so a zero vector ends up with NaN in both parts.
     */
    public void normalize() {
        float magnitude = (float) Math.sqrt(x * x + y * y);
        x = x / magnitude;
        y = y / magnitude;
    }

    /**
     * Normalizes both arguments in place, so the caller's vectors change. For example, (1,0) to
     * (0,1) gives atan2 values 0 and π/2, which is 90 degrees.
     */
    public static float getAngle(TwoDimVctr vctrOne,
                                 TwoDimVctr vctrTwo) {
        vctrOne.normalize();
        vctrTwo.normalize();
        // difference of the two direction angles, not wrapped into (-180, 180]
        double radian = Math.atan2(vctrTwo.y, vctrTwo.x) - Math.atan2(vctrOne.y, vctrOne.x);
        return (float) (radian * (180 / Math.PI));
    }

}
