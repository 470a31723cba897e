/*
 * Handles clicks on the shape search screen, choosing its behaviour by the action code given at
 * construction. Code 0 starts a search, but only when the search box holds text, and hides the
 * soft keyboard first. Any other code hides the keyboard and posts an ActionRunnable to the main
 * thread 400 ms later.
 */
package app.shapes.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import retrofit2.Retrofit;

import app.strings.EncodedStringTable;
import decoder.StringDecoder;
import miritix.shapes.ShapeSearchFragment;
import tasks.ActionRunnable;

public final class ShapeActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the search path and every other value runs the delayed
     * path.
     */
    public final int action;
    public final ShapeSearchFragment fragment;

    public ShapeActionClickListener(ShapeSearchFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String[] table = EncodedStringTable.encodedTableTwo;
        int i = this.action;
        ShapeSearchFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // An empty query shows a short toast and sends no request, and the keyboard is
                // left open.
                if (fragment.searchInput.getText().length() == 0) {
                    Toast.makeText(fragment.context, StringDecoder.decode(-3332421032036L, table), 0).show();
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService(StringDecoder.decode(-3508514691172L, table));
                    // Passing 0 as flags hides the keyboard unconditionally; the window token
                    // comes from the fragment's root view, so the fragment's view must exist when
                    // the click arrives.
                    inputMethodManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                    fragment.searchShapes(true);
                }
                return;
            default:
                Retrofit client = ShapeSearchFragment.apiClient;
                InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService(StringDecoder.decode(-3276586457188L, table));
                inputMethodManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                // The runnable executes on the main looper 400 ms after the click, after the
                // request to hide the keyboard has been sent.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(13, fragment), 400L);
                return;
        }
    }
}
