/*
 * Holds the owning StickerCategoryFragment so the more-button listener can reach its
 * StickerCallback.
 */
package app.miritix.stickers;

public final class StickerCategoryListenerImpl implements StickerCategoryListener {
    public final StickerCategoryFragment fragment;

    public StickerCategoryListenerImpl(StickerCategoryFragment fragment) {
        this.fragment = fragment;
    }

}
