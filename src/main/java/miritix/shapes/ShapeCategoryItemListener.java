/*
 * Pairs the outer adapter with the category whose nested shape list it serves; it adds no methods.
 */
package miritix.shapes;

public final class ShapeCategoryItemListener implements CategoryShapeCallback {
    public final ShapeCategoryAdapter adapter;
    public final ShapeCategoryModel.Alldata category;

    public ShapeCategoryItemListener(ShapeCategoryAdapter adapter, ShapeCategoryModel.Alldata category) {
        this.adapter = adapter;
        this.category = category;
    }
}
