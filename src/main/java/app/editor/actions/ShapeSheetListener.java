/*
 * Passes the shape picker's request to hide the keyboard and collapse the sheet on to the
 * activity. EditorTask installs it as the shape fragment's button holder.
 */
package app.editor.actions;

import callbacks.StickerDataSource;
import gkds.skd.miritix.activities.PosterEditActivity;

public final class ShapeSheetListener implements StickerDataSource {

    public final PosterEditActivity activity;

    @Override
    public final void hideKeyboardAndCollapseSheet() {
        this.activity.hideKeyboardAndCollapseSheet();
    }

    public ShapeSheetListener(PosterEditActivity activity) {
        this.activity = activity;
    }


}
