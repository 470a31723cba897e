package refresh;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.miritix.stickers.StickerSearchFragment;
import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.fontfamily.FontSearchFragment;
import miritix.shapes.ShapeSearchFragment;

/**
 * Pull-to-refresh of a sheet's search or category grid: paging restarts at page 1 and the first
 * page replaces the list, by category when the sheet was opened with arguments, else by search.
 * kind picks the sheet: 25 FontSearchFragment, 26 BackgroundByCategoryFragment, 28 ShapeSearchFragment,
 * 29 StickerSearchFragment.
 */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final Object fragment;
    public final Bundle args;
    public final int kind;

    public RefreshHandler(Object fragment, Bundle args, int kind) {
        this.fragment = fragment;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 25: {
                FontSearchFragment fragment = (FontSearchFragment) this.fragment;
                fragment.pageNumber = 1;
                if (this.args != null) {
                    fragment.loadCategoryPage(true);
                } else {
                    fragment.searchFonts(true);
                }
                return;
            }
            case 26: {
                BackgroundByCategoryFragment fragment = (BackgroundByCategoryFragment) this.fragment;
                fragment.currentPage = 1;
                if (this.args != null) {
                    fragment.loadBackgrounds(true);
                } else {
                    fragment.searchBackgrounds(true);
                }
                return;
            }
            case 28: {
                ShapeSearchFragment fragment = (ShapeSearchFragment) this.fragment;
                fragment.page = 1;
                if (this.args != null) {
                    fragment.loadCategoryShapes(true);
                } else {
                    fragment.searchShapes(true);
                }
                return;
            }
            case 29: {
                StickerSearchFragment fragment = (StickerSearchFragment) this.fragment;
                fragment.mCurrentPage = 1;
                if (this.args != null) {
                    fragment.loadStickersByCategory(true);
                } else {
                    fragment.searchStickers(true);
                }
                return;
            }
            default:
                return;
        }
    }
}
