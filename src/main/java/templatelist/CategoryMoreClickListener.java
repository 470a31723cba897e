/*
 * Opens the full listing of one category when its "more" control is tapped, passing the category
 * name under "category_name" and the row's copied template list under "category_data".
 */
package templatelist;

import android.content.Intent;
import android.view.View;

import app.brabelio.main.activities.TemplateByCategoryActivity;
import brabelio.main.models.CategoryTemplateModel;

import java.util.ArrayList;

public final class CategoryMoreClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryTemplateModel.Alldata category;
    public final ArrayList templates;

    public CategoryMoreClickListener(CategoryAdapter categoryAdapter, CategoryTemplateModel.Alldata alldata, ArrayList arrayList) {
        this.adapter = categoryAdapter;
        this.category = alldata;
        this.templates = arrayList;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, TemplateByCategoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("category_name", category.getCatName());
        // The list is sent as a parcelable list extra, so each template in it must be Parcelable
        // to be marshalled.
        intent.putParcelableArrayListExtra("category_data", templates);
        adapter.activity.startActivity(intent);
    }
}
