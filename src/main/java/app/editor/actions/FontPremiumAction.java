/*
 * Premium gate for one font family: onProceed downloads its font file unless it is flagged
 * premium, in which case the activity's premium dialog opens for that URL; onCancel is empty.
 */
package app.editor.actions;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.fontfamily.FontFamilyModel;

import premium.PremiumAction;

public final class FontPremiumAction implements PremiumAction {

    public final PosterEditActivity activity;
    public final FontFamilyModel.Alldata font;

    public FontPremiumAction(PosterEditActivity activity, FontFamilyModel.Alldata font) {
        this.activity = activity;
        this.font = font;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onProceed() {
        FontFamilyModel.Alldata finalData = font;
        // A null flag counts as free; only exactly "1" is premium.
        if (finalData.getFontPremium() == null || !finalData.getFontPremium().equals("1")) {
            activity.downloadFont(finalData.getFontUrl());
        } else {
            activity.showPremiumDialog(finalData.getFontUrl(), EditorItemType.FONT);
        }
    }
}
