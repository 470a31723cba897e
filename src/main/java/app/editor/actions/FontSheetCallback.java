/*
 * Callback for the category font fragment that FontSheetHost.onCategoryLoaded opens. Only a
 * font-family selection acts: it reaches the activity through the owner's TextEditActions host and
 * calls selectFontFamily, while the loading and category callbacks are empty.
 */
package app.editor.actions;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.fontfamily.FontFamilyCallback;
import gkds.skd.miritix.fontfamily.FontFamilyModel;

import java.util.ArrayList;

public final class FontSheetCallback implements FontFamilyCallback {

    public final FontSheetHost owner;

    public FontSheetCallback(FontSheetHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoading() {

    }

    @Override
    public final void onLoaded() {

    }

    @Override
    public final void onCategoryLoaded(String data, ArrayList list) {

    }

    @Override
    public final void onFontFamilySelected(FontFamilyModel.Alldata alldata) {
        TextEditActions host = owner.host;
        PosterEditActivity.selectFontFamily(host.activity, alldata);
    }
}
