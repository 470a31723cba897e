/*
 * Handles the search sheet's search and close buttons for StickerSearchFragment. The query is read
 * from etSearch, and the soft keyboard is hidden through the input method service before either
 * action runs. The close action defers the host's callback on the main looper instead of calling
 * it right away.
 */
package stickerkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.miritix.stickers.StickerSearchFragment;

import gkds.skd.brabelio.R;

/**
 * Action 0 runs a search from the input field. Any other value hides the keyboard and closes the
 * sheet 400 ms later.
 */
public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final StickerSearchFragment fragment;

    public SearchFragmentClickListener(StickerSearchFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StickerSearchFragment fragment = this.fragment;
        // Fetched before the switch because both branches use it; requireActivity throws if the
        // fragment is not attached to an activity.
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (this.action) {
            case 0:
                // An empty query shows a short toast and starts no search.
                if (fragment.etSearch.getText().length() == 0) {
                    Toast.makeText(fragment.context, R.string.sheet_search_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // The keyboard is hidden before searching.
                    inputMethodManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                    fragment.searchStickers(true);
                }
                return;
            default:
                inputMethodManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                // The sheet closes once the keyboard has finished hiding.
                new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.listener.onCloseClick(), 400L);
                return;
        }
    }
}
