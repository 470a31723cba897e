/*
 * Holds the grid row's square image view, reused along with the row.
 */
package app.sticker;

import gkds.skd.brabelio.classutils.ImgviewSquare;

/**
 * Row holder of the sticker grid, kept in the row's tag.
 */
public final class StickerViewHolder {
    public ImgviewSquare imageView;
}
