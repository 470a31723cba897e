/*
 * Runs paging for four search sheets by sharing state with each host fragment.
 * onScrollStateChanged arms the host's isLoading flag when a drag starts. onScrolled writes the
 * visible counts into the host's fields and then requests the next page only when four things
 * hold: the flag is armed, a page model has loaded, more pages remain, and the end of the list is
 * reached. Before requesting, it disarms the flag and advances the page counter. Because of the
 * flag, one drag sends at most one page request even though onScrolled fires many times.
 */
package handlers;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.miritix.stickers.StickerModel;
import app.miritix.stickers.StickerSearchFragment;
import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.backgrounds.BackgroundModel;
import gkds.skd.miritix.fontfamily.FontFamilyModel;
import gkds.skd.miritix.fontfamily.FontSearchFragment;
import miritix.shapes.ShapeModel;
import miritix.shapes.ShapeSearchFragment;

/**
 * Pages a sheet's search or category grid (was com.google.android.material.datepicker.j_2): once
 * the user has dragged the list and its last item is in view, the next page loads, by category
 * when the sheet was opened with arguments, else by search. kind picks the sheet: 1
 * BackgroundByCategoryFragment (staggered grid), 2 FontSearchFragment, 3 ShapeSearchFragment, 4
 * StickerSearchFragment.
 */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object fragment;
    /**
     * This must be the manager attached to the list, of the type each kind casts to:
     * StaggeredGridLayoutManager for kind 1, GridLayoutManager for kind 2, and LinearLayoutManager
     * for kinds 3 and 4.
     */
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Only whether it is null matters, because that picks the loader; its contents are never read
     * here.
     */
    public final Bundle args;

    public SearchScrollListener(Object fragment, RecyclerView.LayoutManager layoutManager, Bundle args, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.args = args;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a user drag arms loading, so a list that is filled or scrolled from
        // code never pages until the user touches it.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        switch (this.kind) {
            case 1:
                ((BackgroundByCategoryFragment) this.fragment).isLoading = true;
                return;
            case 2:
                ((FontSearchFragment) this.fragment).isLoading = true;
                return;
            case 3:
                ((ShapeSearchFragment) this.fragment).isLoading = true;
                return;
            case 4:
                ((StickerSearchFragment) this.fragment).isLoading = true;
                return;
            // Unknown kinds neither arm loading nor page.
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 1: {
                BackgroundByCategoryFragment fragment = (BackgroundByCategoryFragment) this.fragment;
                StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) this.layoutManager;
                fragment.visibleItemCount = grid.getChildCount();
                fragment.totalItems = grid.getItemCount();
                // findFirstVisibleItemPositions returns one position per span, and only span 0 is
                // used; it is stored in the field named lastVisibleItem. Example: 3 children
                // visible, span 0 starting at position 17 and 20 items in total gives 3 + 17 ==
                // 20, so the end counts as reached.
                fragment.lastVisibleItem = grid.findFirstVisibleItemPositions(null)[0];
                BackgroundModel model = fragment.backgroundModel;
                // The sum must equal the total exactly. Example: at currentPage 2 of a
                // getTotalpage() of 3, with the end reached, the flag is cleared, currentPage
                // becomes 3 and one load starts. At page 3 of 3 the test fails and no request is
                // sent.
                if (fragment.isLoading && model != null && fragment.currentPage < model.getTotalpage()
                        && fragment.visibleItemCount + fragment.lastVisibleItem == fragment.totalItems) {
                    // The flag is cleared before the request, so further onScrolled calls during
                    // the same drag do not send another page; only a new drag sets it again.
                    fragment.isLoading = false;
                    fragment.currentPage++;
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    // args is captured at construction, so the choice between the category loader
                    // and the search loader is fixed for this listener's lifetime.
                    if (this.args != null) {
                        fragment.loadBackgrounds(false);
                    } else {
                        fragment.searchBackgrounds(false);
                    }
                }
                return;
            }
            case 2: {
                FontSearchFragment fragment = (FontSearchFragment) this.fragment;
                GridLayoutManager manager = (GridLayoutManager) this.layoutManager;
                fragment.visibleItemCount = manager.getChildCount();
                fragment.totalItemCount = manager.getItemCount();
                // The end test is the same as for kind 1: the children on screen plus the first
                // visible adapter position equal the item count once the last item is in view.
                fragment.firstVisibleItem = manager.findFirstVisibleItemPosition();
                FontFamilyModel model = fragment.fontModel;
                if (fragment.isLoading && model != null && fragment.pageNumber < model.getTotalpage()
                        && fragment.visibleItemCount + fragment.firstVisibleItem == fragment.totalItemCount) {
                    fragment.isLoading = false;
                    fragment.pageNumber++;
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    if (this.args != null) {
                        fragment.loadCategoryPage(false);
                    } else {
                        fragment.searchFonts(false);
                    }
                }
                return;
            }
            case 3: {
                LinearLayoutManager manager = (LinearLayoutManager) this.layoutManager;
                ShapeSearchFragment fragment = (ShapeSearchFragment) this.fragment;
                fragment.visibleItemCount = manager.getChildCount();
                fragment.totalItemCount = manager.getItemCount();
                fragment.firstVisibleItem = manager.findFirstVisibleItemPosition();
                ShapeModel model = fragment.shapeModel;
                // Nothing pages before a first page has come from the server.
                if (fragment.isLoading && model != null && fragment.page < model.getTotalpage()
                        && fragment.visibleItemCount + fragment.firstVisibleItem == fragment.totalItemCount) {
                    fragment.isLoading = false;
                    fragment.page++;
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    if (this.args != null) {
                        fragment.loadCategoryShapes(false);
                    } else {
                        fragment.searchShapes(false);
                    }
                }
                return;
            }
            case 4: {
                LinearLayoutManager manager = (LinearLayoutManager) this.layoutManager;
                StickerSearchFragment fragment = (StickerSearchFragment) this.fragment;
                fragment.visibleItemCount = manager.getChildCount();
                fragment.totalItemCount = manager.getItemCount();
                fragment.firstVisibleItem = manager.findFirstVisibleItemPosition();
                // The page total for the sticker sheet comes from stickerModel2, and no page loads
                // while that field is null.
                StickerModel model = fragment.stickerModel2;
                if (fragment.isLoading && model != null && fragment.mCurrentPage < model.getTotalpage()
                        && fragment.visibleItemCount + fragment.firstVisibleItem == fragment.totalItemCount) {
                    fragment.isLoading = false;
                    fragment.mCurrentPage++;
                    // The sticker sheet's spinner is progressLoad, not progressBar as in the other
                    // sheets.
                    fragment.progressLoad.setVisibility(View.VISIBLE);
                    if (this.args != null) {
                        fragment.loadStickersByCategory(false);
                    } else {
                        fragment.searchStickers(false);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
