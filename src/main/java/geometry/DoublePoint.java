/*
 * Point2D that holds double coordinates. With no explicit constructor it starts at (0, 0), and it
 * is the kind transformPoints creates for DoublePoint sources.
 */
package geometry;

public final class DoublePoint extends Point2D {

    public double x, y;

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
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[x=" + x + "," + "y=" + y + "]";
    }
}
