/*
 * Handles a tap on a category row's more button by handing the category's name and a fresh copy of
 * its sticker list to the StickerCallback held by the fragment behind the adapter's listener.
 */
package app.miritix.stickers;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CategoryMoreClickListener implements View.OnClickListener {
    public final StickerCategoryAdapter adapter;
    public final StickerCategoryModel.Alldata category;

    public CategoryMoreClickListener(StickerCategoryAdapter adapter, StickerCategoryModel.Alldata category) {
        this.adapter = adapter;
        this.category = category;
    }

    public void onClick(View view) {
        String name = category.getCatName();
        List<StickerModel.Alldata> stickerList = category.getCatData();
        // The cast requires the adapter's listener to be a StickerCategoryListenerImpl; any other
        // implementation throws ClassCastException here.
        StickerCategoryListenerImpl parentFrag = (StickerCategoryListenerImpl) adapter.listener;

        // Copying into a new ArrayList gives the callback the ArrayList type it requires, as a
        // list separate from the category's own.
        ArrayList<StickerModel.Alldata> arrayList = new ArrayList<>();
        arrayList.addAll(stickerList);

        parentFrag.fragment.listener.onCategoryClick(name, arrayList);
    }

}
