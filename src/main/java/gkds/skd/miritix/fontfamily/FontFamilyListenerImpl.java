/*
 * A listener implementation that only keeps a final reference to the owning FontFamilyFragment.
 */
package gkds.skd.miritix.fontfamily;

public final class FontFamilyListenerImpl implements FontFamilyListener {
    public final FontFamilyFragment fragment;

    public FontFamilyListenerImpl(FontFamilyFragment fontFamilyFragment) {
        this.fragment = fontFamilyFragment;
    }
}
