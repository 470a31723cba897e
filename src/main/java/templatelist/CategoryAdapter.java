/*
 * Binds template categories to rows that each show the category name, a count of its templates, a
 * nested list of at most five of them and a "more" control. Each bind copies the category's
 * template list once. It hands that one copy both to the nested SubTemplateAdapter, wrapped in a
 * CategoryData, and to the CategoryMoreClickListener that opens the whole category. The activity
 * field is shared with those helpers, which start their screens from it.
 */
package templatelist;

import app.util.ViewInflater;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;
import app.brabelio.main.activities.TemplatePermissionListener;
import brabelio.main.models.CategoryTemplateModel;
import brabelio.main.models.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public final List categories;
    public final TemplateSelectListener callback;
    /**
     * Replaced on every bind, so it holds only the preview slice of the row bound last; each
     * nested adapter keeps its own reference to its slice.
     */
    public ArrayList templateLists;

    public CategoryAdapter(Activity activity, ArrayList categories, TemplatePermissionListener callback) {
        this.activity = activity;
        this.categories = categories;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        List list = this.categories;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;
        CategoryTemplateModel.Alldata alldata = (CategoryTemplateModel.Alldata) this.categories.get(position);
        categoryViewHolder.title.setText(alldata.getCatName());
        // Copy of the category's templates; the nested preview and the "more" tap both use this
        // copy rather than the model's list.
        ArrayList arrayList = new ArrayList(alldata.getCatData());
        String str = " \u2022 ";
        // Counts of ten or more gain a plus sign: 12 templates give the separator followed by
        // "12+", and 7 give the separator followed by "7".
        String str2 = arrayList.size() >= 10 ? arrayList.size() + "+" : String.valueOf(arrayList.size());
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        categoryViewHolder.itemCount.setText(sb.toString());

        templateLists = new ArrayList<>();
        // Only the first five templates, or all of them if the category has fewer, go into the
        // nested list.
        for (int i = 0; i < Math.min(arrayList.size(), 5); i++) {
            templateLists.add((TemplateModel.Alldata) arrayList.get(i));
        }

        SubTemplateAdapter templateAdapter = new SubTemplateAdapter(activity, templateLists, new CategoryData(this, position, alldata, arrayList));
        categoryViewHolder.templatesList.setAdapter(templateAdapter);

        CategoryMoreClickListener categoryClickListener = new CategoryMoreClickListener(this, alldata, arrayList);
        categoryViewHolder.moreButton.setOnClickListener(categoryClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The parent's context is cast to Activity and kept, since the click helpers start
        // activities from this field; a non-Activity context makes the cast throw.
        activity = (Activity) recyclerView.getContext();
        View itemView = ViewInflater.inflate(recyclerView, R.layout.item_main_category_template, recyclerView, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(itemView);
        categoryViewHolder.title = itemView.findViewById(R.id.tv_category_name);
        categoryViewHolder.itemCount = itemView.findViewById(R.id.tv_category_items_count);
        categoryViewHolder.templatesList = itemView.findViewById(R.id.rv_category_data);
        ImageView ivMore = itemView.findViewById(R.id.iv_more);
        categoryViewHolder.moreButton = itemView.findViewById(R.id.linearLayout);
        return categoryViewHolder;
    }
}
