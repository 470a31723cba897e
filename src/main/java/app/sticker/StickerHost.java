/*
 * Callback the sticker grids call with two indexes, image first and category second.
 */
package app.sticker;

/**
 * The editor that hosts the sticker tabs: a tapped sticker is added by its index in the category's
 * list and the category's tab index.
 */
public interface StickerHost {
    void loadCategoryImage(int imageIndex, int categoryIndex);
}
