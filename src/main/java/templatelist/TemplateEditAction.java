/*
 * Premium action that, when allowed to proceed, opens the pre-edit preview of one template,
 * passing the category name, the row's copied template list and the chosen template as extras. It
 * then finishes the parent of the adapter's activity with animation; cancelling does nothing.
 */
package templatelist;

import android.content.Intent;

import app.brabelio.main.activities.TemplatePreviewBeforeEditActivity;
import brabelio.main.models.TemplateModel;
import premium.PremiumAction;
import utils.ActivityUtils;

public final class TemplateEditAction implements PremiumAction {
    public final CategoryData fragment;
    public final TemplateModel.Alldata template;

    public TemplateEditAction(CategoryData categoryFragment, TemplateModel.Alldata alldata) {
        this.fragment = categoryFragment;
        this.template = alldata;
    }

    @Override
    public void onProceed() {
        Intent intent = new Intent(fragment.adapter.activity, TemplatePreviewBeforeEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("category_name", fragment.category.getCatName());
        intent.putParcelableArrayListExtra("category_data", fragment.templates);
        // The chosen template goes under "template_data", alongside the full list under
        // "category_data".
        intent.putExtra("template_data", template);
        fragment.adapter.activity.startActivity(intent);
        ActivityUtils.finishWithAnimation(fragment.adapter.activity.getParent());
    }

    @Override
    public void onCancel() {
    }
}
