/*
 * Orders StickerItem objects by zIndex, highest first, for sorting the sticker list in EditorTask.
 * The mode only chooses between Integer.compare and Double.compare. Every branch compares the
 * second item's zIndex with the first's, so all modes give descending order.
 */
package app.editor.actions;

import java.util.Comparator;

import sticker.StickerItem;

public final class StickerComparator implements Comparator {

    public final int mode;

    public StickerComparator(int mode) {
        this.mode = mode;
    }

    public final int compareByOrder(StickerItem first, StickerItem second) {
        switch (this.mode) {
            case 0:
                return Integer.compare(second.zIndex, first.zIndex);
            case 1:
                return Double.compare(second.zIndex, first.zIndex);
            case 2:
                return Integer.compare(second.zIndex, first.zIndex);
            case 3:
                return Double.compare(second.zIndex, first.zIndex);
            case 4:
                return Integer.compare(second.zIndex, first.zIndex);
            default:
                return Double.compare(second.zIndex, first.zIndex);
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        // The casts are unchecked, so the list being sorted must hold only StickerItem objects.
        return compareByOrder((StickerItem) first, (StickerItem) second);
    }

}
