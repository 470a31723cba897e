/*
 * Base for points with double-valued accessors. equals and hashCode are final and use only getX
 * and getY, so a FloatPoint and a DoublePoint at the same coordinates are equal and hash alike.
 * clone returns a shallow field copy.
 */
package geometry;

import java.util.Arrays;

public abstract class Point2D implements Cloneable {

    public abstract double getX();

    public abstract double getY();

    public abstract void setLocation(double x, double y);

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new InternalError();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Point2D) {
            Point2D pt = (Point2D)obj;
            return (getX() == pt.getX()) && (getY() == pt.getY());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new double[] {getX(), getY()});
    }
}
