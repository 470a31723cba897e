/*
 * Handles events from the sticker category picker. Search and category taps stack a
 * StickerSearchFragment over the bottom sheet container, each with its own nested callback that
 * forwards close and sticker taps back through this object. Close reopens the sticker sheet, and
 * sticker taps go to the activity's static click handler. Each transaction is stored in the
 * activity's shared fragmentTransaction field and is skipped once the activity is finishing.
 */
package app.editor.actions;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import gkds.skd.miritix.activities.PosterEditActivity;
import app.miritix.stickers.StickerCallback;
import app.miritix.stickers.StickerModel;
import app.miritix.stickers.StickerSearchFragment;
import gkds.skd.brabelio.R;
import app.util.ViewInflater;

import java.util.ArrayList;

public final class StickerPickerListener implements StickerCallback {


    public final PosterEditActivity activity;

    public StickerPickerListener(PosterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchClick() {
        StickerSearchFragment searchFragment = new StickerSearchFragment(this.activity.activityRef, new StickerSheetListener(this));

        if (!this.activity.isFinishing()) {
            FragmentManager manager = this.activity.fragmentManager;
            this.activity.fragmentTransaction = manager.beginTransaction();
            this.activity.fragmentTransaction.add(R.id.fl_bottom_sheet, searchFragment, null);
            // Adding to the back stack lets Back pop this fragment and show the picker beneath it.
            // commitAllowingStateLoss lets the commit run even after state has been saved, but
            // then the change can be lost on restore.
            this.activity.fragmentTransaction.addToBackStack(null);
            this.activity.fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public final void onCloseClick() {
        PosterEditActivity.openStickerSheet(this.activity);
    }

    @Override
    public final void onCategoryClick(String categoryName, ArrayList categoryData) {
        StickerSearchFragment categoryFragment = new StickerSearchFragment(
                this.activity.activityRef,
                new StickerCategorySheetListener(this)
        );

        // The search fragment receives the category name and its sticker list under these keys, so
        // categoryData must contain Parcelable items.
        Bundle arguments = new Bundle();
        arguments.putString("category_name", categoryName);
        arguments.putParcelableArrayList("category_data", categoryData);
        categoryFragment.setArguments(arguments);

        if (!this.activity.isFinishing()) {
            FragmentManager manager = this.activity.fragmentManager;
            this.activity.fragmentTransaction = manager.beginTransaction();
            this.activity.fragmentTransaction.add(R.id.fl_bottom_sheet, categoryFragment, null);
            this.activity.fragmentTransaction.addToBackStack(null);
            this.activity.fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public final void onStickerClick(StickerModel.Alldata sticker) {
        PosterEditActivity.onStickerClicked(this.activity, sticker);
    }

}
