/*
 * Drives shape browsing in the editor's bottom sheet. onRefresh pushes a ShapeSearchFragment
 * listened to by ShapePanelCallback, and onCategorySelected pushes one for a single category
 * listened to by CategoryShapeCallback. Both of those classes send back presses and shape picks to
 * the same editor methods this class uses, so every fragment level behaves alike.
 */
package app.editor.actions;

import android.os.Bundle;

import miritix.shapes.ShapeFragmentListener;
import miritix.shapes.ShapeModel;
import miritix.shapes.ShapeSearchFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.util.ViewInflater;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;

import java.util.ArrayList;

/**
 * Shape fragment listener for {@link PosterEditActivity}: opens the shape
 * fragment, optionally for one category, in the bottom sheet and forwards
 * picked shapes to the editor.
 */
public final class ShapePanelCallbackImpl implements ShapeFragmentListener {

    public final PosterEditActivity activity;

    public ShapePanelCallbackImpl(PosterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ShapeSearchFragment fragment = new ShapeSearchFragment(activity.activityRef, new ShapePanelCallback(this));
        PosterEditActivity a = activity;
        // No fragment is added once the activity is finishing; the new fragment object is then
        // simply dropped.
        if (!a.isFinishing()) {
            FragmentManager fm = a.fragmentManager;
            // The transaction is stored on the activity.
            a.fragmentTransaction = fm.beginTransaction();
            a.fragmentTransaction.add(R.id.fl_bottom_sheet, fragment, null);
            // Adding to the back stack lets a back press remove this fragment and show what was
            // beneath it in fl_bottom_sheet.
            a.fragmentTransaction.addToBackStack(null);
            a.fragmentTransaction.setReorderingAllowed(true);
            a.fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onBack() {
        PosterEditActivity.openStickerSheet(activity);
    }

    @Override
    public final void onCategorySelected(String string, ArrayList arrayList) {
        Fragment fragment = new ShapeSearchFragment(activity.activityRef, new CategoryShapeCallback(this));
        Bundle extras = new Bundle();
        // The category name and its item list travel as fragment arguments under the keys
        // category_name and category_data; the list items must be Parcelable.
        extras.putString("category_name", string);
        extras.putParcelableArrayList("category_data", arrayList);
        fragment.setArguments(extras);
        PosterEditActivity a = activity;
        if (!a.isFinishing()) {
            FragmentManager fm = a.fragmentManager;
            a.fragmentTransaction = fm.beginTransaction();
            a.fragmentTransaction.add(R.id.fl_bottom_sheet, fragment, null);
            a.fragmentTransaction.addToBackStack(null);
            a.fragmentTransaction.setReorderingAllowed(true);
            a.fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onShapeSelected(ShapeModel.Alldata shape) {
        PosterEditActivity.onShapeClicked(activity, shape);
    }
}
