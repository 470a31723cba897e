// Stand-in for the sticker-view fork's StickerView.OnStickerOperationListener (not served by any
// registry): the sticker gestures the editor is told about.
package sticker;

public interface StickerListener {
    /**
     * Only three of the library listener's callbacks.
     */
    void onStickerClicked(StickerItem sticker);

    void onStickerDragFinished(StickerItem sticker);

    void onStickerZoomFinished(StickerItem sticker);
}
