/*
 * Callback for a search fragment that StickerPickerListener opens from a category. Close and
 * sticker taps go to the owner's activity. Search and category taps do nothing, so no further
 * screen can be stacked from here.
 */
package app.editor.actions;

import gkds.skd.miritix.activities.PosterEditActivity;
import app.miritix.stickers.StickerCallback;
import app.miritix.stickers.StickerModel;

import java.util.ArrayList;

public final class StickerCategorySheetListener implements StickerCallback {

    public final StickerPickerListener owner;

    public StickerCategorySheetListener(StickerPickerListener owner) {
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
