/*
 * Premium gate for one chosen background: onProceed downloads it through the activity unless it is
 * marked premium, in which case the activity's premium dialog opens for its URL; onCancel does
 * nothing.
 */
package app.editor.actions;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.backgrounds.BackgroundModel;

import premium.PremiumAction;

public final class BackgroundPremiumAction implements PremiumAction {

    public final PosterEditActivity activity;
    public final BackgroundModel.Alldata background;

    public BackgroundPremiumAction(PosterEditActivity activity, BackgroundModel.Alldata background) {
        this.activity = activity;
        this.background = background;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onProceed() {
        BackgroundModel.Alldata finalData = background;
        // Only the exact string "1" counts as premium; null, "0" or any other value downloads
        // directly.
        if (finalData.getBgPremium() == null || !finalData.getBgPremium().equals("1")) {
            activity.downloadBackground(finalData.getBgUrl());
        } else {
            activity.showPremiumDialog(finalData.getBgUrl(), EditorItemType.BACKGROUND);
        }
    }
}
