/*
 * Events a sticker screen reports to its host: search, close, opening a category, and picking a
 * sticker.
 */
package app.miritix.stickers;

import java.util.ArrayList;

public interface StickerCallback
{
void onSearchClick();

void onCloseClick();

void onCategoryClick(String categoryName, ArrayList<StickerModel.Alldata> stickers);

void onStickerClick(StickerModel.Alldata selectedSticker);
}
