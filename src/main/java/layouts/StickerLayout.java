/*
 * The enum has a single constant, so every value of this type is portrait.
 */
package layouts;

/**
 * Orientation of a poster's sticker layout, stored in the poster JSON as "StickerType".
 */
public enum StickerLayout {
    PORTRAIT
}
