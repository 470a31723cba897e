/*
 * Opens font-family bottom sheets for the text editor and applies chosen font families. onLoading
 * adds a FontSearchFragment wired to a FontSheetListener. onCategoryLoaded adds one that carries
 * the category name and list and is wired to a FontSheetCallback. Both listeners call back through
 * this host's TextEditActions to reach the activity. Each transaction goes into the activity's
 * shared fragmentTransaction field and is committed only while the activity is not finishing.
 */
package app.editor.actions;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.fontfamily.FontFamilyCallback;
import gkds.skd.miritix.fontfamily.FontFamilyModel;
import gkds.skd.miritix.fontfamily.FontSearchFragment;
import gkds.skd.brabelio.R;

import java.util.ArrayList;

public final class FontSheetHost implements FontFamilyCallback {

    public final TextEditActions host;

    public FontSheetHost(TextEditActions host) {
        this.host = host;
    }

    @Override
    public final void onLoading() {
        PosterEditActivity activity = host.activity;
        FontSearchFragment fragment = new FontSearchFragment(activity.activityRef, new FontSheetListener(this));
        if (!activity.isFinishing()) {
            FragmentManager fragmentManager = activity.fragmentManager;
            activity.fragmentTransaction = fragmentManager.beginTransaction();
            // The same FontFragment string serves as fragment tag and back-stack name, so the
            // sheet can be looked up or popped by that one name.
            activity.fragmentTransaction.add(R.id.fl_bottom_sheet, fragment, "FontFragment");
            activity.fragmentTransaction.addToBackStack("FontFragment");
            // Reordering lets the FragmentManager optimise operations within this transaction;
            // commitAllowingStateLoss still commits after state is saved, though the change may be
            // lost if the activity is recreated.
            activity.fragmentTransaction.setReorderingAllowed(true);
            activity.fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onLoaded() {

    }

    @Override
    public final void onCategoryLoaded(String data, ArrayList list) {
        PosterEditActivity activity = host.activity;
        Fragment fragment = new FontSearchFragment(activity.activityRef, new FontSheetCallback(this));
        Bundle bundle = new Bundle();
        bundle.putString("category_name", data);
        // Arguments are attached before the transaction, so the fragment has them from the moment
        // it is created.
        bundle.putParcelableArrayList("category_data", list);
        fragment.setArguments(bundle);
        if (!activity.isFinishing()) {
            FragmentManager fragmentManager = activity.fragmentManager;
            activity.fragmentTransaction = fragmentManager.beginTransaction();
            activity.fragmentTransaction.add(R.id.fl_bottom_sheet, fragment, "FontFragment");
            activity.fragmentTransaction.addToBackStack("FontFragment");
            activity.fragmentTransaction.setReorderingAllowed(true);
            activity.fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onFontFamilySelected(FontFamilyModel.Alldata alldata) {
        PosterEditActivity.selectFontFamily(host.activity, alldata);
    }
}
