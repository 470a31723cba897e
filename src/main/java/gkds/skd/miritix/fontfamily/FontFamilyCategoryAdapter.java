/*
 * Binds a list of font categories to rows that show the category name, an item count and a nested
 * list of up to previewCount fonts. Each bind builds its own FontFamilyDataAdapter over a fresh
 * preview list. Font clicks go through FontClickEvent and the more button goes through
 * ActionClickListener2, and both carry the row's category. The caller must set categories, context
 * and previewCount before any row is bound.
 */
package gkds.skd.miritix.fontfamily;

import app.util.ViewInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.background.ActionClickListener2;

import editor.CategoryViewHolder;

import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.List;


public final class FontFamilyCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List categories;
    public Context context;
    public FontFamilyListener listener;
    public int previewCount;
    public ArrayList previewItems;

    /**
     * A null category list counts as empty, so an adapter with no list yet shows no rows.
     */
    @Override
    public final int getItemCount() {
        List list = this.categories;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;
        // Rows must hold FontFamilyCategoryModel.Alldata, because any other element type fails
        // this cast.
        FontFamilyCategoryModel.Alldata alldata = (FontFamilyCategoryModel.Alldata) this.categories.get(i);
        // The category's fonts are copied into a local list, so counting and preview slicing never
        // touch the model's own list. ArrayList.addAll throws if getCatData returns null.
        ArrayList arrayList = new ArrayList();
        categoryViewHolder.categoryName.setText(alldata.getCatName());
        arrayList.addAll(alldata.getCatData());
        // Counts above nine collapse to a fixed label: 12 fonts gives " • 9+ ", while 5 fonts
        // gives " • 5".
        String str = arrayList.size() > 9 ? " • 9+ " : " • " + arrayList.size();
        categoryViewHolder.itemsCount.setText(str);
        // previewItems is replaced on every bind, so the field holds only the last bound row's
        // preview. Each nested adapter keeps its own reference to its list.
        this.previewItems = new ArrayList();
        // Takes the first min(size, previewCount) fonts. With 20 fonts and previewCount 8 the
        // preview has 8; with 3 fonts it has 3.
        for (int i2 = 0; i2 < Math.min(arrayList.size(), this.previewCount); i2++) {
            this.previewItems.add((FontFamilyModel.Alldata) arrayList.get(i2));
        }
        FontFamilyDataAdapter fontFamilyDataAdapter = new FontFamilyDataAdapter();
        // With a nested previewCount of 8, the data adapter shows its more view on the last cell
        // only when the preview has at least 8 items, which happens when the category has 8 or
        // more fonts.
        fontFamilyDataAdapter.previewCount = 8;
        fontFamilyDataAdapter.context = this.context;
        fontFamilyDataAdapter.items = this.previewItems;
        // FontClickEvent receives this adapter and the row's category, as does the more button's
        // listener below.
        fontFamilyDataAdapter.listener = new FontClickEvent(this, alldata);
        categoryViewHolder.dataList.setAdapter(fontFamilyDataAdapter);
        categoryViewHolder.moreButton.setOnClickListener(new ActionClickListener2(this, 2, alldata));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Inflates item_category_font and caches its four views in the holder, so binding needs no
        // view lookups.
        View itemView = ViewInflater.inflate(recyclerView, R.layout.item_category_font, recyclerView, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(itemView);
        categoryViewHolder.categoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
        categoryViewHolder.itemsCount = (TextView) itemView.findViewById(R.id.tv_category_items_count);
        categoryViewHolder.dataList = (RecyclerView) itemView.findViewById(R.id.rv_category_data);
        categoryViewHolder.moreButton = itemView.findViewById(R.id.iv_more);
        return categoryViewHolder;
    }
}
