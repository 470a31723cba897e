/*
 * Declares no methods; FontSearchAdapter holds its listener as this type.
 */
package gkds.skd.miritix.fontfamily;

public interface FontItemClickListener {
}
