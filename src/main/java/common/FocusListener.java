/*
 * Ties the soft keyboard to the search box's focus. The owner is cast to SearchActivity only to
 * obtain the system input service.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import gkds.skd.brabelio.search.activities.SearchActivity;

/**
 * Keyboard of the search box (kind 2, owner SearchActivity): shown while the box has focus,
 * hidden when it loses it.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchActivity activity = (SearchActivity) this.owner;
        // A fresh service lookup on every focus change; nothing is cached between calls.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            // SHOW_IMPLICIT asks for the keyboard as a request, not a forced show.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding goes through the view's window token, so it works on the window that just
            // lost focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
