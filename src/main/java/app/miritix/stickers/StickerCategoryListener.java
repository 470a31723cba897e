/*
 * Marker type for the category adapter's listener; it declares no methods.
 */
package app.miritix.stickers;

public interface StickerCategoryListener
{
}
