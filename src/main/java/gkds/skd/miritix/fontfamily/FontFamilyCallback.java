/*
 * Callbacks for the start and end of font-family loading, for a loaded category with its items,
 * and for a chosen font.
 */
package gkds.skd.miritix.fontfamily;

import java.util.ArrayList;

public interface FontFamilyCallback {
    void onLoading();

    void onLoaded();

    void onCategoryLoaded(String str, ArrayList arrayList);

    void onFontFamilySelected(FontFamilyModel.Alldata alldata);
}
