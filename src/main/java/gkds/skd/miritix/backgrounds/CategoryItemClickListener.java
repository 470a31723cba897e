/*
 * Pairs the category adapter with one category and fills the thumbnail adapter's listener field;
 * it has no behaviour of its own, as ItemClickListener declares no methods.
 */
package gkds.skd.miritix.backgrounds;

public final class CategoryItemClickListener implements ItemClickListener {
    public final BackgroundCategoryAdapter adapter;
    public final BackgroundCategoryModel.Alldata category;

    public CategoryItemClickListener(BackgroundCategoryAdapter backgroundCategoryAdapter,
                                     BackgroundCategoryModel.Alldata alldata) {
        this.adapter = backgroundCategoryAdapter;
        this.category = alldata;
    }
}
