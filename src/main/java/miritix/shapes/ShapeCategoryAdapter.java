/*
 * Binds one row per shape category in an outer RecyclerView: each row shows the category name, a
 * capped item count, a nested list of the first shapes, and a more button. onCreateViewHolder
 * stores the parent's context, which onBindViewHolder later passes to the nested
 * ShapeCategoryAdapter2, so a row must be created before it is bound. Each bind builds a fresh
 * nested adapter and a SeeMoreClickListener for that row's category.
 */
package miritix.shapes;

import app.util.ViewInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.List;

import app.shapes.ui.ShapeCategoryViewHolder;

public final class ShapeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List categories;
    public ShapeCallback listener;
    public Context context;
    public int maxPreviewCount;
    public ArrayList previewShapes;

    @Override
    public final int getItemCount() {
        // A null category list counts as empty, so the RecyclerView shows no rows rather than
        // failing.
        List list = this.categories;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeCategoryViewHolder holder2 = (ShapeCategoryViewHolder) holder;

        ShapeCategoryModel.Alldata currentCategory = (ShapeCategoryModel.Alldata) this.categories.get(position);

        ArrayList shapeList = new ArrayList();

        holder2.categoryNameView.setText(currentCategory.getCatName());
        shapeList.addAll(currentCategory.getCatData());

        // Counts above nine collapse to a fixed label: 12 shapes gives " • 9+", while 4 shapes
        // gives " • 4".
        String itemCount = shapeList.size() > 9 ? " \u2022 9+" : " \u2022 " + shapeList.size();
        holder2.itemCountView.setText(itemCount);

        // Replaced on every bind, so the field holds only the last-bound row's previews while each
        // nested adapter keeps its own list reference; with 12 shapes and maxPreviewCount 5, the
        // first 5 are copied.
        this.previewShapes = new ArrayList();
        for (int i = 0; i < Math.min(shapeList.size(), maxPreviewCount); i++) {
            this.previewShapes.add((ShapeModel.Alldata) shapeList.get(i));
        }

        Context context = this.context;
        ArrayList previews = this.previewShapes;
        CategoryShapeCallback itemListener = new ShapeCategoryItemListener(this, currentCategory);

        ShapeCategoryAdapter2 categoryAdapter = new ShapeCategoryAdapter2();
        categoryAdapter.visibleLimit = 8;
        categoryAdapter.context = context;
        categoryAdapter.items = previews;
        categoryAdapter.listener = itemListener;
        holder2.categoryRecyclerView.setAdapter(categoryAdapter);

        SeeMoreClickListener seeMoreListener = new SeeMoreClickListener(this, currentCategory);
        holder2.moreButton.setOnClickListener(seeMoreListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View itemView = ViewInflater.inflate(parent, R.layout.item_category_shape, parent, false);
        ShapeCategoryViewHolder holder = new ShapeCategoryViewHolder(itemView);
        holder.categoryNameView = itemView.findViewById(R.id.tv_category_name);
        holder.itemCountView = itemView.findViewById(R.id.tv_category_items_count);
        holder.categoryRecyclerView = itemView.findViewById(R.id.rv_category_data);
        holder.moreButton = itemView.findViewById(R.id.iv_more);
        return holder;
    }
}
