package app.brabelio.main.activities;

import android.content.Intent;

import analytics.AnalyticsHelper;
import gkds.skd.brabelio.main.subscription.PremiumActivity;
import premium.PremiumAction;

public final class PremiumCheckCallback implements PremiumAction {
    public final TemplatePreviewBeforeEditActivity activity;
    public PremiumCheckCallback(TemplatePreviewBeforeEditActivity tempPreAct) {
        this.activity = tempPreAct;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onProceed() {
        TemplatePreviewBeforeEditActivity templatePreviewBeforeEditActivity = this.activity;
        // Free templates and premium users download straight away. Otherwise the template id is
        // counted as a buy click and the purchase screen opens.
        if (templatePreviewBeforeEditActivity.sessionManager.isPremium() || !templatePreviewBeforeEditActivity.templateData.getTemplatePremium().equals("1")) {
            TemplatePreviewBeforeEditActivity templatePreviewBeforeEditActivity2 = this.activity;
            templatePreviewBeforeEditActivity2.downloadTemplate();
            return;
        }
        // Counted before launching the purchase screen.
        AnalyticsHelper.setPendingTemplateId(templatePreviewBeforeEditActivity.templateData.getTemplateId());
        this.activity.startActivity(new Intent(this.activity, PremiumActivity.class));
    }
}
