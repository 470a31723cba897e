/*
 * Bundles the category adapter, a row position, the category and its copied template list, so the
 * nested adapter and the premium actions can reach them together.
 */
package templatelist;

import brabelio.main.models.CategoryTemplateModel;

import java.util.ArrayList;

public final class CategoryData implements ProductQueryParams {
    public final CategoryAdapter adapter;
    public final int position;
    public final CategoryTemplateModel.Alldata category;
    public final ArrayList templates;

    public CategoryData(CategoryAdapter categoryAdapter, int i, CategoryTemplateModel.Alldata alldata, ArrayList arrayList) {
        this.adapter = categoryAdapter;
        this.position = i;
        this.category = alldata;
        this.templates = arrayList;
    }
}
