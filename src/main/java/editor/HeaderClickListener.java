/*
 * One instance per button. The action code is fixed at construction and routed through a switch to
 * the fragment.
 */
package editor;

import android.view.View;

import gkds.skd.miritix.fontfamily.FontFamilyFragment;

/**
 * Buttons of the font sheet. 0 (retry) loads the categories again, 1 (back) closes the sheet, 2
 * (add) and any other value (search) go to the sheet's callback.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final int action;
    public final FontFamilyFragment fragment;

    public HeaderClickListener(FontFamilyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FontFamilyFragment fragment = this.fragment;
        // Values other than 0, 1 and 2 all fall through to default.
        switch (this.action) {
            case 0:
                // Retry reloads the categories with false passed as the argument.
                fragment.loadFontFamilies(false);
                return;
            case 1:
                // Closes through the adapter's sheet host method.
                fragment.listAdapter.hideKeyboardAndCollapseSheet();
                return;
            case 2:
                // The add button is forwarded as the callback's onLoaded; the fragment itself does
                // nothing here.
                fragment.callback.onLoaded();
                return;
            default:
                // Opens the font search sheet.
                fragment.callback.onLoading();
                return;
        }
    }
}
