/*
 * Handles taps on a category row's more button by passing that category's name and a copy of its
 * shapes to the fragment-level onCategorySelected callback.
 */
package miritix.shapes;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SeeMoreClickListener implements View.OnClickListener {
    public final ShapeCategoryAdapter adapter;
    public final ShapeCategoryModel.Alldata category;

    public SeeMoreClickListener(ShapeCategoryAdapter adapter, ShapeCategoryModel.Alldata category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ShapeCallback listener = this.adapter.listener;
        ShapeCategoryModel.Alldata currentCategory = this.category;
        String categoryName = currentCategory.getCatName();
        List<ShapeModel.Alldata> shapes = currentCategory.getCatData();

        // The adapter's listener must be a ShapeAdapterListener, whose fragment's listener
        // receives the event; the fresh ArrayList gives the receiver a separate list from the
        // category's own.
        ShapeAdapterListener adapterListener = (ShapeAdapterListener) listener;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(shapes);
        adapterListener.fragment.listener.onCategorySelected(categoryName, arrayList);
    }
}
