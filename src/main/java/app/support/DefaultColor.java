package app.support;

/**
 * The default color, in color space 0.
 */

public final class DefaultColor
extends ColorBase
{
    // ---------------------------------------------- Constructors

    /**
     * Initialize a new default color instance.
     */
    protected DefaultColor() {
        // Space 0 equals DEFAULT_SPACE. The color is black from ColorBase(int).
        super(0);
    }

    @Override
    public int hashCode() {
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object obj) {
        // Any other argument, null included, returns false.
        if (obj instanceof DefaultColor) {
            throw new NullPointerException();
        }
        return false;
    }
}
