/*
 * Premium action that, when allowed to proceed, opens the full category listing with the same
 * extras as the "more" tap, taking them from a CategoryData; cancelling does nothing.
 */
package templatelist;

import android.content.Intent;

import app.brabelio.main.activities.TemplateByCategoryActivity;
import premium.PremiumAction;
import utils.ActivityUtils;

public final class CategoryOpenAction implements PremiumAction {
    public final CategoryData fragment;

    public CategoryOpenAction(CategoryData categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public void onProceed() {
        Intent intent = new Intent(fragment.adapter.activity, TemplateByCategoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("category_name", fragment.category.getCatName());
        intent.putParcelableArrayListExtra("category_data", fragment.templates);
        fragment.adapter.activity.startActivity(intent);
        // The activity finished with animation is the parent of the adapter's activity, not the
        // adapter's activity itself.
        ActivityUtils.finishWithAnimation(fragment.adapter.activity.getParent());
    }

    @Override
    public void onCancel() {
    }
}
