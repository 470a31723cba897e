/*
 * Carries the adapter and category of one bound category row; it is given to that row's sticker
 * adapter as its listener and defines no methods.
 */
package app.miritix.stickers;

public final class CategoryStickerListener implements StickerItemListener {
    public final StickerCategoryAdapter adapter;
    public final StickerCategoryModel.Alldata category;

    public CategoryStickerListener(StickerCategoryAdapter adapter, StickerCategoryModel.Alldata category) {
        this.adapter = adapter;
        this.category = category;
    }

}
