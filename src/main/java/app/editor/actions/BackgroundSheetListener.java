/*
 * Callback given to the background fragment that BackgroundPickerHost.showLoading opens. Its two
 * active methods pass loader hiding and background selection to PosterEditActivity helpers using
 * the owner's activity; showLoading, openCategory and onBitmapSelected are empty.
 */
package app.editor.actions;

import android.graphics.Bitmap;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.backgrounds.BackgroundModel;
import gkds.skd.miritix.backgrounds.BackgroundView;

import java.util.ArrayList;

public final class BackgroundSheetListener implements BackgroundView {

    public final BackgroundPickerHost owner;

    public BackgroundSheetListener(BackgroundPickerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {
        PosterEditActivity.hideBackgroundLoading(owner.activity);
    }

    @Override
    public final void openCategory(String data, ArrayList list) {

    }

    @Override
    public final void onBackgroundSelected(BackgroundModel.Alldata alldata) {
        PosterEditActivity.selectBackground(owner.activity, alldata);
    }

    @Override
    public final void onBitmapSelected(Bitmap bitmap) {

    }
}
