/*
 * An empty type that the category adapter holds as its listener; it declares no methods.
 */
package gkds.skd.miritix.fontfamily;

public interface FontFamilyListener {}
