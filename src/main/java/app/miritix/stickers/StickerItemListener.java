/*
 * Marker type for a sticker cell adapter's listener; it declares no methods.
 */
package app.miritix.stickers;

public interface StickerItemListener
{
}
