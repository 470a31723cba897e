/*
 * Sends the keyboard's search action to the search trigger of whichever host this instance is
 * bound to. onEditorAction casts fragment according to kind, then either clicks that host's search
 * view through performClick or, for the template screen, calls launchSearch directly.
 */
package handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.miritix.stickers.StickerSearchFragment;
import gkds.skd.brabelio.search.activities.SearchActivity;
import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.fontfamily.FontSearchFragment;
import miritix.shapes.ShapeSearchFragment;

/**
 * The keyboard's search key in a sheet's search box runs the same search as the sheet's search
 * button. kind picks the sheet: 1 BackgroundByCategoryFragment, 2 FontSearchFragment, 3
 * ShapeSearchFragment, 4 StickerSearchFragment, 5 the template search screen (SearchActivity).
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * The host of the search box. Its class must match kind, or the cast in onEditorAction throws
     * ClassCastException.
     */
    public final Object fragment;

    public EditorActionHandler(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other IME actions return false, so the text view keeps its default handling of them.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        switch (this.kind) {
            case 1:
                ((BackgroundByCategoryFragment) this.fragment).searchButton.performClick();
                return true;
            case 2:
                ((FontSearchFragment) this.fragment).searchButton.performClick();
                return true;
            case 3:
                ((ShapeSearchFragment) this.fragment).searchIcon.performClick();
                return true;
            case 4:
                ((StickerSearchFragment) this.fragment).ivSearch.performClick();
                return true;
            case 5:
                ((SearchActivity) this.fragment).launchSearch();
                return true;
            // An unknown kind consumes nothing.
            default:
                return false;
        }
    }
}
