/*
 * Opens a whole category when a row's more button is tapped. It reaches the fragment through the
 * adapter's listener, then passes the category name and a copy of its backgrounds to the
 * fragment's backgroundListener.
 */
package gkds.skd.miritix.backgrounds;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CategoryMoreClickListener implements View.OnClickListener {
    public final BackgroundCategoryAdapter adapter;
    public final BackgroundCategoryModel.Alldata category;

    public CategoryMoreClickListener(BackgroundCategoryAdapter backgroundCategoryAdapter,
                                     BackgroundCategoryModel.Alldata alldata) {
        this.adapter = backgroundCategoryAdapter;
        this.category = alldata;
    }

    @Override
    public final void onClick(View view) {
        CategoryActionListener categoryActionListener = this.adapter.listener;
        BackgroundCategoryModel.Alldata alldata = this.category;
        String catName = alldata.getCatName();
        List<BackgroundModel.Alldata> bGModelData = alldata.getBGModelData();
        // The cast assumes the adapter's listener is the FragmentCategoryActionListener set by
        // BackgroundFragment; any other implementation would throw ClassCastException here.
        FragmentCategoryActionListener fragmentCategoryActionListener =
                (FragmentCategoryActionListener) categoryActionListener;
        // This call only dereferences the listener, so a null listener fails here with
        // NullPointerException.
        fragmentCategoryActionListener.getClass();
        // A new list lets the receiver add or remove items without changing the category's own
        // list.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(bGModelData);
        BackgroundFragment backgroundFragment = fragmentCategoryActionListener.fragment;
        backgroundFragment.backgroundListener.openCategory(catName, arrayList);
    }
}
