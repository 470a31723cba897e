/*
 * Point2D that stores its coordinates as floats. getX and getY widen them to double, and
 * setLocation narrows its arguments, so a value such as 0.1 comes back as the nearest float.
 */
package geometry;

public final class FloatPoint extends Point2D {

    public float x, y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public void setLocation(double x, double y) {
        this.x = (float) x;
        this.y = (float) y;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[x=" + x + "," + "y=" + y + "]";
    }

    public FloatPoint() {
    }
}
