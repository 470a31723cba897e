/*
 * Shows one row per background category, each row holding the category name, a count label and a
 * nested list of thumbnails. For each bound row it copies up to previewLimit backgrounds into a
 * fresh list and hands them to a new BackgroundThumbAdapter capped at 8. It also wires the row's
 * more button to a CategoryMoreClickListener that reports through listener. The fragment owns the
 * categories list and its load callback fills it, so this adapter only reads it.
 */
package gkds.skd.miritix.backgrounds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.List;

import app.background.ui.CategoryItemHolder;

public final class BackgroundCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds BackgroundCategoryModel.Alldata entries; a null list yields zero rows.
     */
    public List categories;
    public CategoryActionListener listener;
    /**
     * Number of thumbnails copied into a row's preview; BackgroundFragment sets it to 8.
     */
    public int previewLimit;
    /**
     * Rebuilt on every bind, so afterwards it holds only the preview of the row bound last.
     */
    public ArrayList previewItems;

    @Override
    public final int getItemCount() {
        List<BackgroundCategoryModel.Alldata> list = this.categories;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        CategoryItemHolder categoryItemHolder = (CategoryItemHolder) viewHolder;
        List<BackgroundCategoryModel.Alldata> list = this.categories;
        // Only reached when getItemCount() returned more than zero, so the list is non-null here.
        BackgroundCategoryModel.Alldata alldata = list.get(i10);
        ArrayList arrayList = new ArrayList();
        categoryItemHolder.titleText.setText(alldata.getCatName());
        arrayList.addAll(alldata.getBGModelData());
        String str;
        // Counts above nine are capped in the label: 12 items show " • 9+", while 5 items show " •
        // 5".
        if (arrayList.size() > 9) {
            str = " \u2022 9+";
        } else {
            str = " \u2022 " + arrayList.size();
        }
        categoryItemHolder.countText.setText(str);
        this.previewItems = new ArrayList();
        // Taking the minimum keeps small categories whole: with 3 backgrounds and a limit of 8,
        // all 3 are copied; with 20, only the first 8 are.
        for (int i11 = 0; i11 < Math.min(arrayList.size(), this.previewLimit); i11++) {
            this.previewItems.add((BackgroundModel.Alldata) arrayList.get(i11));
        }
        ArrayList arrayList2 = this.previewItems;
        CategoryItemClickListener categoryItemClickListener =
                new CategoryItemClickListener(this, alldata);
        BackgroundThumbAdapter backgroundThumbAdapter = new BackgroundThumbAdapter();
        backgroundThumbAdapter.maxCount = 8;
        backgroundThumbAdapter.thumbnails = arrayList2;
        backgroundThumbAdapter.listener = categoryItemClickListener;
        // A new thumbnail adapter is attached on each bind, so a recycled row never keeps the
        // previous category's thumbnails.
        categoryItemHolder.itemList.setAdapter(backgroundThumbAdapter);
        categoryItemHolder.container.setOnClickListener(
                new CategoryMoreClickListener(this, alldata));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i10) {
        recyclerView.getContext();
        // Inflates item_category_background without attaching it to the parent, as RecyclerView
        // expects, then fills the holder's four view fields by id; onBindViewHolder relies on all
        // of them being present in that layout.
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        int i11 = R.layout.item_category_background;
        View inflateRetrieve = from.inflate(i11, recyclerView, false);
        CategoryItemHolder categoryItemHolder = new CategoryItemHolder(inflateRetrieve);
        categoryItemHolder.titleText = (TextView) inflateRetrieve.findViewById(R.id.tv_category_name);
        categoryItemHolder.countText = (TextView) inflateRetrieve.findViewById(R.id.tv_category_items_count);
        categoryItemHolder.itemList = (RecyclerView) inflateRetrieve.findViewById(R.id.rv_category_data);
        categoryItemHolder.container = inflateRetrieve.findViewById(R.id.iv_more);
        return categoryItemHolder;
    }
}
