/*
 * Handles the category search bar's buttons, with the action chosen by mode. Mode 0 submits a
 * search: empty text only shows a toast, otherwise the keyboard is hidden and the fragment runs a
 * search. Any other mode hides the keyboard and then schedules a delayed action built with the
 * fragment.
 */
package app.background.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import decoder.StringDecoder;

import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;

public final class SearchBarClickListener implements View.OnClickListener {
    public final int mode;
    public final BackgroundByCategoryFragment fragment;

    public SearchBarClickListener(BackgroundByCategoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String[] table = app.strings.EncodedStringTable.encodedTableTwo;
        int mode = this.mode;
        BackgroundByCategoryFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Empty text stops here, so no search is sent with a blank term.
                if (fragment.searchEditText.getText().length() == 0) {
                    Toast.makeText(fragment.context, StringDecoder.decode(-759735621732L, table), 0).show();
                } else {
                    ((InputMethodManager) fragment.requireActivity().getSystemService(StringDecoder.decode(-935829280868L, table)))
                            .hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                    fragment.searchBackgrounds(true);
                }
                return;
            default:
                ((InputMethodManager) fragment.requireActivity().getSystemService(StringDecoder.decode(-703901046884L, table)))
                        .hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                // Posted to the main looper, so the action runs on the UI thread 400 ms after the
                // request to hide the keyboard.
                new Handler(Looper.getMainLooper()).postDelayed(new tasks.DelayedAction(9, fragment), 400L);
                return;
        }
    }
}
