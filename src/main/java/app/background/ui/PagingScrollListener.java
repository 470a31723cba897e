/*
 * Drives endless paging for six scrolling screens from one listener class, picking the screen by a
 * type code. onScrollStateChanged raises the screen's flag when a drag starts. onScrolled copies
 * the child count, item count and first visible position into the screen's fields. If the flag is
 * up, more pages remain and the last item is in view, it lowers the flag, advances the page
 * counter, shows a progress view and asks the screen to load. So each drag start allows at most
 * one load request. Types 0 to 4 expect a LinearLayoutManager; type 5 and every other type expect
 * a StaggeredGridLayoutManager.
 */
package app.background.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import gkds.skd.miritix.backgrounds.BackgroundCategoryModel;
import gkds.skd.miritix.backgrounds.BackgroundFragment;
import gkds.skd.miritix.fontfamily.FontFamilyCategoryModel;
import gkds.skd.miritix.fontfamily.FontFamilyFragment;
import miritix.shapes.ShapeCategoryModel;
import miritix.shapes.ShapeFragment;
import app.miritix.stickers.StickerCategoryModel;
import app.miritix.stickers.StickerCategoryFragment;
import gkds.skd.brabelio.R;
import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.TemplateByCategoryActivity;
import brabelio.main.models.CategoryTemplateModel;
import brabelio.main.models.TemplateModel;
import gkds.skd.brabelio.search.activities.SearchPosterMainActivity;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    // Selects which screen the target is and how it is paged.
    public final int type;
    public final Object target;
    public final RecyclerView.LayoutManager layoutManager;

    /**
     * The layout manager must be the one attached to the observed RecyclerView and of the kind the
     * chosen case casts to, and the target must be the matching fragment or activity.
     */
    public PagingScrollListener(Object target, RecyclerView.LayoutManager layoutManager, int type) {
        this.type = type;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    /**
     * Only a new state of 1 sets the screen's scrolling flag; no state here clears it, so it is
     * cleared only when onScrolled starts a page load.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Each case casts the target to its own screen type; a type that does not match the
        // target's class throws ClassCastException here.
        Object target = this.target;
        switch (this.type) {
            // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a touch drag arms loading; a
            // fling or a programmatic scroll on its own leaves the flag as it was.
            case 0:
                if (newState == 1) {
                    ((BackgroundFragment) target).loading = true;
                }
                return;
            case 1:
                if (newState == 1) {
                    ((FontFamilyFragment) target).isLoading = true;
                }
                return;
            case 2:
                if (newState == 1) {
                    ((ShapeFragment) target).isScrolling = true;
                }
                return;
            case 3:
                if (newState == 1) {
                    ((StickerCategoryFragment) target).isScrolling = true;
                }
                return;
            case 4:
                if (newState == 1) {
                    ((MainCategoryActivity) target).isScrolling = true;
                }
                return;
            case 5:
                if (newState == 1) {
                    ((TemplateByCategoryActivity) target).isScrolling = true;
                }
                return;
            // Any type other than 0 to 5 is treated as the search poster screen.
            default:
                if (newState == 1) {
                    ((SearchPosterMainActivity) target).isScrolling = true;
                }
                return;
        }
    }

    // Loads the next page once the last item has scrolled into view.
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        Object target = this.target;
        switch (this.type) {
            case 0: {
                BackgroundFragment fragment = (BackgroundFragment) target;
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                // These counts are written to the fragment on every scroll callback, even when no
                // load follows.
                fragment.visibleItemCount = manager.getChildCount();
                fragment.totalItemCount = manager.getItemCount();
                fragment.pastVisibleItems = manager.findFirstVisibleItemPosition();
                // Clearing the flag before loading stops repeated callbacks from requesting the
                // same page twice; a new page needs a fresh state-1 event first.
                if (fragment.loading) {
                    BackgroundCategoryModel model = fragment.categoryModel;
                    // Worked case: 5 children visible, first visible position 15 and 20 items in
                    // total give 5 + 15 == 20, so with currentPage 2 and getTotalpage 3 the page
                    // becomes 3 and loads; on the next pass 3 < 3 fails and paging stops. The sum
                    // must equal the total exactly.
                    if (model != null && fragment.currentPage < model.getTotalpage()
                            && fragment.visibleItemCount + fragment.pastVisibleItems == fragment.totalItemCount) {
                        fragment.loading = false;
                        // The page is incremented before loading, so the load sees the page to
                        // fetch, not the one already shown.
                        fragment.currentPage++;
                        // 0 is View.VISIBLE, so the loading bar shows before the request starts.
                        fragment.loadingBar.setVisibility(0);
                        fragment.loadCategories(false);
                    }
                }
                return;
            }
            case 1: {
                FontFamilyFragment fragment = (FontFamilyFragment) target;
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                fragment.visibleItemCount = manager.getChildCount();
                fragment.totalItemCount = manager.getItemCount();
                fragment.pastVisibleItems = manager.findFirstVisibleItemPosition();
                if (fragment.isLoading) {
                    FontFamilyCategoryModel model = fragment.categoryModel;
                    // Same rule as the background case, but using this fragment's page counter; a
                    // null category model blocks paging.
                    if (model != null && fragment.page < model.getTotalpage()
                            && fragment.visibleItemCount + fragment.pastVisibleItems == fragment.totalItemCount) {
                        fragment.isLoading = false;
                        fragment.page++;
                        fragment.progressBar.setVisibility(0);
                        fragment.loadFontFamilies(false);
                    }
                }
                return;
            }
            case 2: {
                ShapeFragment fragment = (ShapeFragment) target;
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                fragment.visibleItemCount = manager.getChildCount();
                fragment.totalItemCount = manager.getItemCount();
                fragment.pastVisibleItems = manager.findFirstVisibleItemPosition();
                if (fragment.isScrolling) {
                    ShapeCategoryModel model = fragment.categoryModel;
                    // Shapes page by the same check; here the scrolling flag plays the role that
                    // loading plays for backgrounds.
                    if (model != null && fragment.page < model.getTotalpage()
                            && fragment.visibleItemCount + fragment.pastVisibleItems == fragment.totalItemCount) {
                        fragment.isScrolling = false;
                        fragment.page++;
                        fragment.progressBar.setVisibility(0);
                        fragment.loadShapes(false);
                    }
                }
                return;
            }
            case 3: {
                StickerCategoryFragment fragment = (StickerCategoryFragment) target;
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                fragment.visibleItemCount = manager.getChildCount();
                fragment.totalItemCount = manager.getItemCount();
                fragment.pastVisibleItems = manager.findFirstVisibleItemPosition();
                if (fragment.isScrolling) {
                    StickerCategoryModel model = fragment.categoryModel;
                    if (model != null && fragment.page < model.getTotalpage()
                            && fragment.visibleItemCount + fragment.pastVisibleItems == fragment.totalItemCount) {
                        fragment.isScrolling = false;
                        fragment.page++;
                        fragment.progressBar.setVisibility(0);
                        // Sticker categories page by calling loadCategories again with the
                        // advanced page number.
                        fragment.loadCategories(false);
                    }
                }
                return;
            }
            case 4: {
                MainCategoryActivity activity = (MainCategoryActivity) target;
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                activity.visibleItemCount = manager.getChildCount();
                activity.totalItemCount = manager.getItemCount();
                activity.pastVisibleItems = manager.findFirstVisibleItemPosition();
                // The main category screen pages its templates through categoryTemplateModel and
                // loadData.
                if (activity.isScrolling) {
                    CategoryTemplateModel model = activity.categoryTemplateModel;
                    if (model != null && activity.page < model.getTotalpage()
                            && activity.visibleItemCount + activity.pastVisibleItems == activity.totalItemCount) {
                        activity.isScrolling = false;
                        activity.page++;
                        // The progress view is looked up on the activity by id each time instead
                        // of being held in a field.
                        activity.findViewById(R.id.progress_load).setVisibility(0);
                        activity.loadData(false);
                    }
                }
                return;
            }
            case 5: {
                TemplateByCategoryActivity activity = (TemplateByCategoryActivity) target;
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                activity.visibleItemCount = manager.getChildCount();
                activity.totalItemCount = manager.getItemCount();
                // findFirstVisibleItemPositions needs an array at least as long as the span count,
                // so this case assumes at most two spans; only the first span's position is
                // compared.
                int pastVisibleItems = activity.pastVisibleItems = manager.findFirstVisibleItemPositions(new int[2])[0];
                boolean isScrolling = activity.isScrolling;
                TemplateModel model;
                int nextPage;
                // With a model, both the page limit and the end-of-list test must pass; if either
                // fails the method returns and leaves the flag raised.
                if (isScrolling && (model = activity.templateModel) != null) {
                    if (activity.page >= model.getTotalpage()
                            || activity.visibleItemCount + activity.pastVisibleItems != activity.totalItemCount) {
                        return;
                    }
                    activity.isScrolling = false;
                    // nextPage is set in each branch and written once below, so the page counter
                    // changes only when a load is about to start.
                    nextPage = activity.page + 1;
                } else {
                    // Without a loaded model the page count is not checked.
                    if (!isScrolling || activity.visibleItemCount + pastVisibleItems != activity.totalItemCount) {
                        return;
                    }
                    activity.isScrolling = false;
                    nextPage = activity.page + 1;
                }
                activity.page = nextPage;
                activity.findViewById(R.id.progress_load).setVisibility(0);
                activity.loadData(false);
                return;
            }
            default: {
                SearchPosterMainActivity activity = (SearchPosterMainActivity) target;
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                activity.visibleItemCount = manager.getChildCount();
                activity.totalItemCount = manager.getItemCount();
                // Passing null lets the layout manager allocate an array sized to its span count,
                // so any number of spans works; index 0 is the first span.
                activity.pastVisibleItems = manager.findFirstVisibleItemPositions(null)[0];
                if (activity.isScrolling) {
                    TemplateModel model = activity.templateModel;
                    if (model != null && activity.page < model.getTotalpage()
                            && activity.visibleItemCount + activity.pastVisibleItems == activity.totalItemCount) {
                        activity.isScrolling = false;
                        activity.page++;
                        activity.findViewById(R.id.progress_load).setVisibility(0);
                        activity.loadData(false);
                    }
                }
                return;
            }
        }
    }
}
