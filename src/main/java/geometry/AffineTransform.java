/*
 * Stores a 2D affine matrix as six doubles, maps points through it and classifies it as a set of
 * bit flags. The six-argument constructor takes coefficients in column order (m00, m10, m01, m11,
 * m02, m12) and leaves the type uncomputed; the no-argument one builds the identity with its type
 * already known. equals and hashCode compare only the six coefficients and leave out the transient
 * type cache.
 */
package geometry;

import java.io.Serializable;

import java.util.Arrays;

public final class AffineTransform implements Cloneable, Serializable {

    /**
     * FLAG_NOT_COMPUTED (-1) makes getType classify the coefficients; getType reads this cache but
     * never writes it.
     */
    public transient int typeCache;

    public double scaleX;
    public double shearY;
    public double shearX;
    public double scaleY;
    public double translateX;
    public double translateY;

    // Classifies the transform as a set of FLAG_* bits; a cached value is returned unless it is FLAG_NOT_COMPUTED.
    public int getType() {
        int type = typeCache;
        if (type != 0xFFFF_FFFF) return type;
        double sx = scaleX;
        double shx = shearX;
        double shy = shearY;
        double sy = scaleY;
        // The columns (scaleX, shearY) and (shearX, scaleY) must be perpendicular; a nonzero dot
        // product means skew, which is reported as general with no other bits.
        if (sx * shx + shy * sy != 0.0) {
            return FLAG_GENERAL_TRANSFORM;
        }
        type = (translateX == 0.0) && (translateY == 0.0) ? FLAG_IDENT : FLAG_TRANSLATE;
        if (sx != 1.0 || sy != 1.0 || shx != 0.0 || shy != 0.0) {
            if ((sx * sy - shx * shy) < 0.0) {
                type |= FLAG_FLIP;
            }
            double norm = sx * sx + shy * shy;
            double norm2 = shx * shx + sy * sy;
            // Unequal column lengths give a general scale; equal lengths other than 1 give a
            // uniform scale. For example, scaleX = scaleY = 2 gives 4 and 4, which is
            // FLAG_UNIFORM_SCALE (2).
            if (norm != norm2) {
                type |= FLAG_GENERAL_SCALE;
            } else if (norm != 1.0) {
                type |= FLAG_UNIFORM_SCALE;
            }
            // Example: scaleX = scaleY = 0, shearX = -1, shearY = 1 has both column lengths 1 and
            // determinant 1, so only FLAG_ROTATE_90 (8) is set. Diagonal matrices with a negative
            // entry also take this branch.
            if ((sx == 0 && sy == 0) || (shy == 0 && shx == 0 && (sx < 0 || sy < 0))) {
                type |= FLAG_ROTATE_90;
            } else if (shx != 0 || shy != 0) {
                type |= FLAG_ROTATE;
            }
        }
        return type;
    }

    // Always maps exactly the first four source points.
    public void transformPoints(Point2D[] ptSrc, Point2D[] ptDst) {
        // Both arrays need at least four entries. Each source point is read before its destination
        // is written, so passing one array as both updates the points in place.
        int i = 0;
        int k = 0;
        int n = 4;

        while (--n >= 0) {
            Point2D pointSrc = ptSrc[i++];
            double px = pointSrc.getX();
            double py = pointSrc.getY();
            Point2D pointDst = ptDst[k];
            // An empty destination slot gets a new point: a DoublePoint for a DoublePoint source,
            // a FloatPoint for any other.
            if (pointDst == null) {
                if (pointSrc instanceof DoublePoint) {
                    pointDst = new DoublePoint();
                } else {
                    pointDst = new FloatPoint();
                }
            }
            pointDst.setLocation(scaleX * px + shearX * py + translateX, shearY * px + scaleY * py + translateY);
            ptDst[k] = pointDst;
            ++k;
        }
    }

    @Override
    public Object clone() {
        try {
            // All fields are primitives, so the copy, cache included, shares nothing with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AffineTransform)) return false;
        AffineTransform affineT = (AffineTransform) obj;
        return (scaleX == affineT.scaleX && shearX == affineT.shearX &&
                translateX == affineT.translateX && shearY == affineT.shearY &&
                scaleY == affineT.scaleY && translateY == affineT.translateY);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new double[] {scaleX, shearX, translateX, shearY, scaleY, translateY});
    }

    @Override
    public String toString() {
        return getClass().getName() + "[[" + scaleX + ", " + shearX + ", " + translateX + "], [" + shearY + ", " + scaleY + ", " + translateY + "]]";
    }

    public AffineTransform(double m00, double m10, double m01, double m11, double m02, double m12) {
        typeCache = FLAG_NOT_COMPUTED;
        scaleX = m00;
        shearY = m10;
        shearX = m01;
        scaleY = m11;
        translateX = m02;
        translateY = m12;
    }

    public AffineTransform() {
        typeCache = FLAG_IDENT;
        scaleX = 1.0;
        scaleY = 1.0;
        shearY = 0.0;
        shearX = 0.0;
        translateX = 0.0;
        translateY = 0.0;
    }

    // Leaves every coefficient and the type cache at zero.
    public AffineTransform(int ignored) {
    }

    private static final int FLAG_IDENT = 0;
    private static final int FLAG_TRANSLATE = 1;
    private static final int FLAG_UNIFORM_SCALE = 2;
    private static final int FLAG_GENERAL_SCALE = 4;
    private static final int FLAG_ROTATE_90 = 8;
    private static final int FLAG_ROTATE = 16;
    private static final int FLAG_GENERAL_TRANSFORM = 32;
    private static final int FLAG_FLIP = 64;

    private static final int FLAG_NOT_COMPUTED = 0xFFFF_FFFF;
}
