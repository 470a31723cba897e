package app.shapes.ui;

import android.view.View;

import com.google.android.gms.internal.ads.xp1;

import miritix.shapes.ShapeFragment;

/**
 * Action 0 reloads shapes with loadShapes(false). Actions 1 and 2 and any other value each go to a
 * different holder or listener call.
 */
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
                xp1 client = ShapeFragment.sharedRetrofit;
                fragment.loadShapes(false);
                return;
            case 1:
                fragment.backgroundButtonsHolder.c();
                return;
            case 2:
                fragment.listener.b();
                return;
            default:
                fragment.listener.a();
                return;
        }
    }
}
