/*
 * Sends a tap in one sticker tab's grid to that tab's host editor, passing the tapped position
 * together with the tab's category index. Each fragment's host field must be set before taps
 * arrive, because it is dereferenced here without a check.
 */
package listener;

import android.view.View;
import android.widget.AdapterView;

import app.sticker.StickerMusicFragment;
import app.sticker.StickerOfferFragment;
import app.sticker.StickerRibbonFragment;
import app.sticker.StickerSaleFragment;
import app.sticker.StickerSportsFragment;

/**
 * Sticker grid tap: the fragment's host editor adds the sticker at that position. Kinds 13 to 17
 * are the Offer, Ribbon, Sale, Music and Sports tabs, which are categories 10, 12, 11, 14 and 13 of
 * the editor's pager.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object fragment;

    public GridItemClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Kind order and category order differ: kind 14 (Ribbon) maps to 12 and kind 15 (Sale)
        // maps to 11, which matches PosterPagerAdapter, where Sale is page 11 and Ribbon page 12.
        switch (this.kind) {
            case 13:
                ((StickerOfferFragment) this.fragment).host.loadCategoryImage(position, 10);
                return;
            case 14:
                ((StickerRibbonFragment) this.fragment).host.loadCategoryImage(position, 12);
                return;
            case 15:
                ((StickerSaleFragment) this.fragment).host.loadCategoryImage(position, 11);
                return;
            case 16:
                ((StickerMusicFragment) this.fragment).host.loadCategoryImage(position, 14);
                return;
            // Every kind other than 13 to 16 lands here and is cast to the Sports tab.
            default:
                ((StickerSportsFragment) this.fragment).host.loadCategoryImage(position, 13);
                return;
        }
    }
}
