/*
 * Declares no methods; FontClickEvent implements it as a shared type.
 */
package gkds.skd.miritix.fontfamily;

public interface FontClickAction {
}
