/*
 * Proceed/cancel action for one tapped sticker. Proceeding either shows the premium dialog or
 * downloads the sticker; cancelling leaves everything unchanged.
 */
package app.editor.actions;

import gkds.skd.miritix.activities.PosterEditActivity;
import app.miritix.stickers.StickerModel;
import premium.PremiumAction;

public final class StickerClickAction implements PremiumAction {

    public final PosterEditActivity activity;
    public final StickerModel.Alldata sticker;

    @Override
    public final void onCancel() {
    }

    public StickerClickAction(PosterEditActivity activity, StickerModel.Alldata sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public final void onProceed() {
        StickerModel.Alldata data = this.sticker;
        // Only the exact string "1" marks a sticker as premium. A null flag or any other value
        // goes straight to the download with the sticker's URL.
        if (data.getStickerPremium() != null && data.getStickerPremium().equals("1")) {
            this.activity.showPremiumDialog(data.getStickerUrl(), EditorItemType.STICKER);
        } else {
            PosterEditActivity host = this.activity;
            String stickerUrl = data.getStickerUrl();
            String[] permissions = PosterEditActivity.storagePermissions;
            host.downloadSticker(stickerUrl);
        }

    }


}
