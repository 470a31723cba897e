/*
 * Receiver interface held in BackgroundFragment.backgroundListener; in this package only
 * openCategory is called, with a category name and a copy of its backgrounds.
 */
package gkds.skd.miritix.backgrounds;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface BackgroundView {
    void hideLoading();

    void onBackgroundSelected(BackgroundModel.Alldata alldata);

    void onBitmapSelected(Bitmap bitmap);

    void openCategory(String str, ArrayList arrayList);

    void showLoading();
}
