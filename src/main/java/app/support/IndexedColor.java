package app.support;

/**
 * An indexed color. Instances cannot be created: the constructor always fails.
 */

public final class IndexedColor
extends ColorBase
{
    // ----------------------------------------------- Constructors

    /**
     * Always fails with a NullPointerException.
     */
    public IndexedColor() {
        // The superclass constructor runs with color space 6 before the throw.
        super(6);
        throw new NullPointerException();
    }

    @Override
    public int hashCode() {
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object o) {
        // Any other argument, null included, returns false without throwing.
        if (o instanceof IndexedColor) {
            throw new NullPointerException();
        }
        return false;
    }
}
