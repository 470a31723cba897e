/*
 * Handles the two buttons of the template preview screen, chosen by an action code: 0 goes back,
 * and any other value tries to open the template. Opening requires ConnectivityCheck to pass, then
 * sends a non-premium user to PremiumActivity for a premium template and otherwise downloads it.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.view.View;

import app.connectivity.ConnectivityCheck;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

public final class TemplatePreviewClickListener implements View.OnClickListener {
    public final int action;
    public final TemplatePreviewBeforeEditActivity activity;

    public TemplatePreviewClickListener(TemplatePreviewBeforeEditActivity templatePreviewBeforeEditActivity, int i) {
        this.action = i;
        this.activity = templatePreviewBeforeEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TemplatePreviewBeforeEditActivity templatePreviewBeforeEditActivity = this.activity;
        // Only 0 means back; every other action code takes the download path.
        switch (i) {
            case 0: {
                int defaultIndex = TemplatePreviewBeforeEditActivity.DEFAULT_INDEX;
                templatePreviewBeforeEditActivity.onBackPressed();
                return;
            }
            default: {
                int defaultIndex = TemplatePreviewBeforeEditActivity.DEFAULT_INDEX;
                templatePreviewBeforeEditActivity.getClass();
                // Nothing happens unless ConnectivityCheck.check returns true; PremiumCheckCallback is passed for
                // its follow-up.
                if (ConnectivityCheck.check(templatePreviewBeforeEditActivity, true, new PremiumCheckCallback(templatePreviewBeforeEditActivity))) {
                    // The premium flag is compared as the string "1"; any other value, such as
                    // "0", counts as free, and premium users skip the check entirely.
                    if (!templatePreviewBeforeEditActivity.sessionManager.isPremium() && templatePreviewBeforeEditActivity.templateData.getTemplatePremium().equals("1")) {
                        // The template id is logged before the premium screen opens, and no
                        // download starts on this path.
                        logging.EventLogger.log(templatePreviewBeforeEditActivity.templateData.getTemplateId());
                        templatePreviewBeforeEditActivity.startActivity(new Intent(templatePreviewBeforeEditActivity, PremiumActivity.class));
                        return;
                    }
                    templatePreviewBeforeEditActivity.downloadTemplate();
                    return;
                }
                return;
            }
        }
    }
}
