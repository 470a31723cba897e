/*
 * Finishes the use-template step: it dismisses the preview screen's loading dialog if one is
 * showing and sends a download-click event for the template id. It then opens the poster editor
 * with that id, may show an interstitial, and closes the preview screen.
 */
package app.brabelio.main.activities;

import android.app.Dialog;
import android.content.Intent;

import ads.ActivityUtils;
import analytics.AnalyticsHelper;
import analytics.AnalyticsService;
import decoder.StringDecoder;
import gkds.skd.miritix.activities.PosterEditActivity;
import responses.IgnoreResponseCallback;
import app.strings.EncodedStringTable;

public final class UseTemplateTask implements Runnable {
    public final TemplatePreviewBeforeEditActivity activity;

    public UseTemplateTask(TemplatePreviewBeforeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TemplatePreviewBeforeEditActivity templatePreviewBeforeEditActivity = this.activity;
        Dialog dialog = templatePreviewBeforeEditActivity.loadingDialog;
        // The dialog exists only after downloadTemplate has run, so it may be null here.
        if (dialog != null && dialog.isShowing()) {
            templatePreviewBeforeEditActivity.loadingDialog.dismiss();
        }

        String templateId = this.activity.templateData.getTemplateId();
        AnalyticsService service = AnalyticsHelper.getClient().create(AnalyticsService.class);
        // The event is sent without waiting and its response is ignored, so a network failure does
        // not stop the move to the editor.
        service.sendEvent(StringDecoder.decode(-192909621133199L, EncodedStringTable.encodedTableOne), templateId, "increase_template_download_click").enqueue(new IgnoreResponseCallback(1));

        Intent intent = new Intent(this.activity, PosterEditActivity.class);
        intent.putExtra("id", this.activity.templateData.getTemplateId());
        this.activity.startActivity(intent);
        ActivityUtils.maybeShowInterstitial(this.activity);
        // The preview is finished after the editor starts, so going back from the editor skips it.
        this.activity.finish();
    }
}
