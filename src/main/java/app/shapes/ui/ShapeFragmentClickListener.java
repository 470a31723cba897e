/*
 * Routes clicks on the shape screen by an action code. Code 0 loads shapes with false, 1 hides the
 * keyboard and collapses the sheet through the background buttons holder, 2 forwards to the
 * listener's onBack, and any other code goes to its onRefresh.
 */
package app.shapes.ui;

import android.view.View;

import retrofit2.Retrofit;

import miritix.shapes.ShapeFragment;

public final class ShapeFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ShapeFragment fragment;

    public ShapeFragmentClickListener(ShapeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ShapeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Retrofit client = ShapeFragment.sharedRetrofit;
                // Passes false here, while the search-screen listener passes true to searchShapes.
                fragment.loadShapes(false);
                return;
            case 1:
                fragment.backgroundButtonsHolder.hideKeyboardAndCollapseSheet();
                return;
            case 2:
                fragment.listener.onBack();
                return;
            default:
                fragment.listener.onRefresh();
                return;
        }
    }
}
