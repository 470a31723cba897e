/*
 * Declares no methods; ShapeCategoryItemListener implements it and ShapeCategoryAdapter2 receives
 * it.
 */
package miritix.shapes;

public interface CategoryShapeCallback {
}
