package app.miritix.stickers;

import java.util.ArrayList;

/**
 * Events from sticker screens back to their host.
 */
public interface StickerCallback
{
void onRefresh();

void onClose();

void onCategoryClicked(String categoryName, ArrayList<StickerModel.Alldata> stickers);

void onStickerSelected(StickerModel.Alldata selectedSticker);
}
