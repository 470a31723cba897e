/*
 * Retrofit callback shared by four paged lists. Both methods switch on kind and cast host to the
 * matching screen, and any other kind does nothing. The font and sticker kinds rebuild adapter
 * rows with range notifications and report through a not-found view. The template kinds swap whole
 * lists and pick one of three panels: main, not found or no internet. Retrofit returns a null body
 * for non-success HTTP codes, so such responses follow the empty path. Network failures take the
 * onFailure path.
 */
package callbacks;

import android.view.View;

import app.brabelio.main.activities.TemplateByCategoryActivity;
import app.miritix.stickers.StickerCategoryFragment;
import app.miritix.stickers.StickerCategoryModel;
import gkds.skd.miritix.fontfamily.FontFamilyCategoryModel;
import gkds.skd.miritix.fontfamily.FontFamilyFragment;
import brabelio.main.models.TemplateModel;
import gkds.skd.brabelio.R;
import gkds.skd.brabelio.search.activities.SearchPosterMainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of one page of a paged list; kind picks the screen in host. 3: templates of one
 * category (TemplateByCategoryActivity). 4: search results (SearchPosterMainActivity). 1: sticker
 * categories (StickerCategoryFragment), where categories without stickers are skipped. 0: font
 * categories (FontFamilyFragment), the same way. A refresh replaces the list, other loads append
 * to it.
 */
public final class StickerCategoryCallback implements Callback {
    /**
     * It must match kind. For example, kind 3 with a fragment host throws ClassCastException on
     * the first response.
     */
    public final Object host;
    /**
     * True for a reload from page one, where existing rows are dropped. False for the next page,
     * where new rows are appended.
     */
    public final boolean refresh;
    public final int kind;

    public StickerCategoryCallback(Object host, boolean refresh, int kind) {
        this.host = host;
        this.refresh = refresh;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                FontFamilyFragment fragment = (FontFamilyFragment) this.host;
                // On a refresh, the rows are removed from the adapter before the list is cleared.
                if (this.refresh && fragment.fontFamilyList != null) {
                    // The count is read before the list is cleared. For example, 12 shown rows
                    // give notifyItemRangeRemoved(0, 12).
                    fragment.categoryAdapter.notifyItemRangeRemoved(0, fragment.categoryAdapter.getItemCount());
                    fragment.fontFamilyList.clear();
                }
                FontFamilyCategoryModel body = (FontFamilyCategoryModel) response.body();
                // The model is stored before the null check, so a null body also clears the
                // fragment's last model.
                fragment.categoryModel = body;
                if (body != null) {
                    // The insertion starts after the rows already shown. For example, if 10 rows
                    // are shown and the adapter then reports 14, the call becomes
                    // notifyItemRangeInserted(10, 4). A null list starts the range at 0.
                    int start = fragment.fontFamilyList != null ? fragment.categoryAdapter.getItemCount() : 0;
                    try {
                        for (FontFamilyCategoryModel.Alldata item : body.getAlldata()) {
                            // Categories with a null or empty font list are skipped. A page of 5
                            // categories with 2 empty ones therefore adds 3 rows.
                            if (item.getCatData() != null && !item.getCatData().isEmpty()) {
                                fragment.fontFamilyList.add(item);
                            }
                        }
                        fragment.categoryAdapter.notifyItemRangeInserted(start, fragment.categoryAdapter.getItemCount() - start);
                        FontFamilyFragment.setNotFoundVisible(fragment, false);
                    } catch (Exception e) {
                        // Any exception while reading the body lands here and shows not-found, for
                        // example when getAlldata() returns null. Rows added before the throw stay
                        // in the list.
                        FontFamilyFragment.setNotFoundVisible(fragment, true);
                    }
                } else {
                    FontFamilyFragment.setNotFoundVisible(fragment, true);
                }
                // The refresh spinner and the progress bar stop on every path through this kind.
                fragment.swipeRefresh.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                StickerCategoryFragment fragment = (StickerCategoryFragment) this.host;
                // On a refresh, the rows are removed from the adapter before the list is cleared.
                if (this.refresh && fragment.categories != null) {
                    // The same steps as kind 0, applied to the sticker fragment's list, adapter
                    // and spinner.
                    fragment.adapter.notifyItemRangeRemoved(0, fragment.adapter.getItemCount());
                    fragment.categories.clear();
                }
                StickerCategoryModel body = (StickerCategoryModel) response.body();
                fragment.categoryModel = body;
                if (body != null) {
                    int start = fragment.categories != null ? fragment.adapter.getItemCount() : 0;
                    try {
                        for (StickerCategoryModel.Alldata item : body.getAlldata()) {
                            if (item.getCatData() != null && !item.getCatData().isEmpty()) {
                                fragment.categories.add(item);
                            }
                        }
                        fragment.adapter.notifyItemRangeInserted(start, fragment.adapter.getItemCount() - start);
                        StickerCategoryFragment.setNotFoundVisible(fragment, false);
                    } catch (Exception e) {
                        StickerCategoryFragment.setNotFoundVisible(fragment, true);
                    }
                } else {
                    StickerCategoryFragment.setNotFoundVisible(fragment, true);
                }
                fragment.swipeMain.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            }
            case 3: {
                TemplateByCategoryActivity activity = (TemplateByCategoryActivity) this.host;
                // The indicators stop before the body is checked, so they also stop when the page
                // is empty or invalid.
                activity.swipeRefresh.setRefreshing(false);
                activity.findViewById(R.id.progress_load).setVisibility(View.GONE);
                TemplateModel body = (TemplateModel) response.body();
                // A null body or null list leaves the current templates and the stored model
                // untouched.
                if (body != null && body.getAlldata() != null) {
                    activity.templateModel = body;
                    // Cleared only when a valid page arrives.
                    activity.isScrolling = false;
                    if (this.refresh) {
                        // A refresh swaps the list. Otherwise pages accumulate: 20 shown plus a
                        // page of 20 gives 40.
                        activity.templates.clear();
                    }
                    activity.templates.addAll(body.getAlldata());
                    activity.adapter.notifyDataSetChanged();
                }
                // The panels are chosen only by whether the list is empty, so a failed or empty
                // next page still shows the items already loaded.
                activity.findViewById(R.id.cl_no_internet).setVisibility(View.GONE);
                activity.findViewById(R.id.cl_main).setVisibility(activity.templates.isEmpty() ? View.GONE : View.VISIBLE);
                activity.findViewById(R.id.cl_not_found).setVisibility(activity.templates.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            case 4: {
                SearchPosterMainActivity activity = (SearchPosterMainActivity) this.host;
                activity.swipeRefresh.setRefreshing(false);
                activity.findViewById(R.id.progress_load).setVisibility(View.GONE);
                TemplateModel body = (TemplateModel) response.body();
                // The same list update as kind 3, applied to the search screen's adapter.
                if (body != null && body.getAlldata() != null) {
                    activity.templateModel = body;
                    activity.isScrolling = false;
                    if (this.refresh) {
                        activity.templates.clear();
                    }
                    activity.templates.addAll(body.getAlldata());
                    activity.templateAdapter.notifyDataSetChanged();
                }
                // Only an empty list changes the panels here. A non-empty list leaves them as they
                // were.
                if (activity.templates.isEmpty()) {
                    activity.cl_main.setVisibility(View.GONE);
                    activity.cl_not_found.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Called when no HTTP response arrived, or when building the request or reading the
        // response threw. Fragments show not-found, while template screens show the no-internet
        // panel.
        switch (this.kind) {
            case 0: {
                // The failed call is cancelled before the UI is reset.
                call.cancel();
                FontFamilyFragment fragment = (FontFamilyFragment) this.host;
                FontFamilyFragment.setNotFoundVisible(fragment, true);
                fragment.swipeRefresh.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                call.cancel();
                StickerCategoryFragment fragment = (StickerCategoryFragment) this.host;
                StickerCategoryFragment.setNotFoundVisible(fragment, true);
                fragment.swipeMain.setRefreshing(false);
                fragment.progressBar.setVisibility(View.GONE);
                return;
            }
            case 3: {
                TemplateByCategoryActivity activity = (TemplateByCategoryActivity) this.host;
                activity.swipeRefresh.setRefreshing(false);
                activity.findViewById(R.id.progress_load).setVisibility(View.GONE);
                // Exactly one panel stays visible: no internet. Any list already loaded is hidden
                // but kept in memory.
                activity.findViewById(R.id.cl_main).setVisibility(View.GONE);
                activity.findViewById(R.id.cl_not_found).setVisibility(View.GONE);
                activity.findViewById(R.id.cl_no_internet).setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                SearchPosterMainActivity activity = (SearchPosterMainActivity) this.host;
                activity.swipeRefresh.setRefreshing(false);
                activity.findViewById(R.id.progress_load).setVisibility(View.GONE);
                activity.cl_main.setVisibility(View.GONE);
                activity.cl_not_found.setVisibility(View.GONE);
                activity.cl_no_internet.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
