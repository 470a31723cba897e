/*
 * Holds the ShapeFragment that created it, acting as the ShapeCallback the fragment hands to its
 * category adapter.
 */
package miritix.shapes;

public final class ShapeAdapterListener implements ShapeCallback {
    public final ShapeFragment fragment;

    public ShapeAdapterListener(ShapeFragment fragment) {
        this.fragment = fragment;
    }
}
