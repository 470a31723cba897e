/*
 * PointF used as a 2D vector. getAngle normalizes both arguments in place, which changes the
 * caller's objects, then returns the signed angle from p1 to p2 in degrees: (1,0) to (0,1) gives
 * 90.
 */
package gkds.skd.brabelio.classutils;

import android.graphics.PointF;

public class VectorUtils extends PointF {

    public VectorUtils(float x, float y) {
        super(x, y);
    }

    public VectorUtils() {
        super();
    }

    public void normalize(){
        // A zero-length vector divides 0 by 0, so both components become NaN.
        float distance = (float) Math.sqrt(x*x + y*y);

        x /= distance;
        y /= distance;
    }

    public static float getAngle(VectorUtils p1, VectorUtils p2) {

        p1.normalize();
        p2.normalize();

        double theta = Math.atan2(p2.y, p2.x) - Math.atan2(p1.y, p1.x);


        return (float) (theta * (180 / Math.PI));
    }
}
