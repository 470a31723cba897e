/*
 * Listener for the font search fragment that FontSheetHost.onLoading opens. Choosing a font family
 * is its only active callback: it passes the choice to PosterEditActivity.selectFontFamily with
 * the activity taken from the owner's TextEditActions host, and the other three callbacks are
 * empty.
 */
package app.editor.actions;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.fontfamily.FontFamilyCallback;
import gkds.skd.miritix.fontfamily.FontFamilyModel;

import java.util.ArrayList;

public final class FontSheetListener implements FontFamilyCallback {

    public final FontSheetHost owner;

    public FontSheetListener(FontSheetHost owner) {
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
