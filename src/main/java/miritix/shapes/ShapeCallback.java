/*
 * Empty interface with no methods; ShapeAdapterListener implements it.
 */
package miritix.shapes;

public interface ShapeCallback {}
