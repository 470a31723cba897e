/*
 * Immutable pairing of a FontFamilyCategoryAdapter and one category entry, both final and fixed in
 * the constructor.
 */
package gkds.skd.miritix.fontfamily;

public final class FontClickEvent implements FontClickAction {

    public final FontFamilyCategoryModel.Alldata fontData;
    public final FontFamilyCategoryAdapter callback;

    public FontClickEvent(final FontFamilyCategoryAdapter callback, final FontFamilyCategoryModel.Alldata fontData) {
        this.callback = callback;
        this.fontData = fontData;
    }
}
