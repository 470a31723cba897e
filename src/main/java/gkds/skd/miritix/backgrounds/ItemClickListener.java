/*
 * Marker interface with no methods; CategoryItemClickListener implements it and
 * BackgroundThumbAdapter stores one.
 */
package gkds.skd.miritix.backgrounds;

public interface ItemClickListener {
}
