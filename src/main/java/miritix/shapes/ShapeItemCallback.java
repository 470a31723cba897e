/*
 * Declares no methods; ShapeSearchAdapter types its listener field with it.
 */
package miritix.shapes;

public interface ShapeItemCallback {
}
