/*
 * Callback for the plain search fragment that StickerPickerListener opens. It forwards close and
 * sticker taps to the owner's activity and ignores search and category taps, so a search screen
 * cannot open another screen on top of itself.
 */
package app.editor.actions;

import gkds.skd.miritix.activities.PosterEditActivity;
import app.miritix.stickers.StickerCallback;
import app.miritix.stickers.StickerModel;

import java.util.ArrayList;

public final class StickerSheetListener implements StickerCallback {

    public final StickerPickerListener owner;

    public StickerSheetListener(StickerPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSearchClick() {
    }

    @Override
    public final void onCloseClick() {
        PosterEditActivity.openStickerSheet(owner.activity);
    }

    @Override
    public final void onCategoryClick(String categoryName, ArrayList categoryData) {
    }

    @Override
    public final void onStickerClick(StickerModel.Alldata sticker) {
        PosterEditActivity.onStickerClicked(owner.activity, sticker);
    }

}
