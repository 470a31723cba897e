package fonts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import gkds.skd.brabelio.R;
import gkds.skd.miritix.fontfamily.FontSearchFragment;

/**
 * Buttons of the font search sheet. Mode 0 runs a search from the search bar; any other mode hides
 * the keyboard and goes back after a delay.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final FontSearchFragment fragment;
    public final int mode;

    public SearchClickListener(FontSearchFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        FontSearchFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // An empty query never reaches the server.
                if (fragment.searchEditText.getText().length() == 0) {
                    Toast.makeText(fragment.context, R.string.sheet_search_empty, 0).show();
                } else {
                    ((InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                    // A new search replaces the current results rather than append to them.
                    fragment.searchFonts(true);
                }
                return;
            default:
                ((InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                // The 400 ms delay lets the keyboard finish hiding before going back.
                new Handler(Looper.getMainLooper()).postDelayed(new tasks.DelayedAction(10, fragment), 400L);
                return;
        }
    }
}
