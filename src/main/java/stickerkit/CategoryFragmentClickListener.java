/*
 * Sends taps on the category sheet's buttons to one of four fragment actions, chosen by the code
 * fixed at construction; each instance serves one button.
 */
package stickerkit;

import android.view.View;

import app.miritix.stickers.StickerCategoryFragment;

/**
 * Buttons of the sticker category sheet. Action 0 reloads the categories, 1 (back) collapses the
 * sheet, 2 (add) and any other value (search) go to the host's callback.
 */
public final class CategoryFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final StickerCategoryFragment fragment;

    public CategoryFragmentClickListener(StickerCategoryFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StickerCategoryFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.loadCategories(false);
                return;
            case 1:
                // Goes through the fragment's dataSource rather than its listener, unlike the add
                // and search actions.
                fragment.dataSource.hideKeyboardAndCollapseSheet();
                return;
            case 2:
                fragment.listener.onCloseClick();
                return;
            // Every code other than 0, 1 and 2, negative ones included, ends up here.
            default:
                fragment.listener.onSearchClick();
                return;
        }
    }
}
