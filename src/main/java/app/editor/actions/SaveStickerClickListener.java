/*
 * Saves the poster when its save button is clicked. First it writes each persisted ImageSticker2's
 * on-screen width, height, top-left corner and rotation into the poster model, finding the entry
 * by index in the image-sticker list or, for SVG stickers, the SVG-sticker list. Then it stamps
 * lastClickTime and picks how to save. An empty sticker view asks for confirmation and leaves
 * saving to MultiActionClickListener action 5, an existing path is saved over by SavePosterTask,
 * and otherwise saveCreation(false) runs. The geometry sync comes first so whichever save runs
 * sees the current layout.
 */
package app.editor.actions;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.brabelio.R;

import java.util.Iterator;

import app.poster.ui.MultiActionClickListener;
import sticker.ImageSticker2;
import sticker.StickerItem;

public final class SaveStickerClickListener implements View.OnClickListener {

    public final PosterEditActivity activity;

    public SaveStickerClickListener(PosterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PosterEditActivity activity = this.activity;
        // Copy the current geometry of each visible drawable sticker back into the poster model
        for (StickerItem sticker : activity.stickerView.getstickers()) {
            // Only persisted image and SVG stickers are synced; all others are skipped.
            if (sticker.persisted != false && sticker instanceof ImageSticker2) {
                float[] point1 = new float[8];
                float[] pointtemp = new float[8];
                sticker.getBoundPoints(pointtemp);
                Matrix matrix = sticker.matrix;
                matrix.mapPoints(point1, pointtemp);
                // Position, size and rotation of this sticker: its unrotated box around its centre.
                double width = sticker.getWidth() * sticker.getCurrentScale();
                double height = sticker.getHeight() * sticker.getCurrentScale();
                // The box is rebuilt around the mapped centre from the scaled size: a 200 by 100
                // sticker at scale 1.5 centred at (500, 400) gives 300 by 150 with its corner at
                // (350, 325).
                double xval = sticker.getMappedCenterPoint().x - width / 2;
                double yval = sticker.getMappedCenterPoint().y - height / 2;
                // The (int) cast applied when storing truncates toward zero, so 45.8 becomes 45
                // and -12.9 becomes -12.
                double rotation = sticker.getCurrentAngle();
                // isSvg false means the model entry is an image sticker; true means an SVG sticker.
                if (((ImageSticker2) sticker).isSvg == false) {
                    // A null image-sticker list skips the sync for this sticker instead of
                    // failing.
                    if (!(activity.poster.getImagesticker() == null)) {
                        int findIndex = -1;

                        int k = 0;

                        Iterator<ImageSticker> it = activity.poster.getImagesticker().iterator();
                        while (it.hasNext()) {
                            // Matched by index; the first match wins, and if none
                            // matches nothing changes.
                            if (it.next().getIndex() == sticker.index) {
                                findIndex = k;
                                break;
                            }
                            ++k;
                        }

                        if (findIndex != -1) {
                            activity.poster.getImagesticker().get(findIndex).setWidth(width);
                            activity.poster.getImagesticker().get(findIndex).setHeight(height);
                            activity.poster.getImagesticker().get(findIndex).setPositionX(xval);
                            activity.poster.getImagesticker().get(findIndex).setPositionY(yval);
                            activity.poster.getImagesticker().get(findIndex).setRotation((int) rotation);
                        }
                    }
                } else if (!(activity.poster.getSVGSticker() == null)) {
                    int findIndex = -1;

                    int k = 0;
                    Iterator<SVGSticker> it2 = activity.poster.getSVGSticker().iterator();

                    while (it2.hasNext()) {
                        if (it2.next().getIndex() == sticker.index) {
                            findIndex = k;
                            break;
                        }

                        ++k;
                    }

                    if (findIndex != -1) {
                        activity.poster.getSVGSticker().get(findIndex).setWidth(width);
                        activity.poster.getSVGSticker().get(findIndex).setHeight(height);
                        activity.poster.getSVGSticker().get(findIndex).setPositionX(xval);
                        activity.poster.getSVGSticker().get(findIndex).setPositionY(yval);
                        activity.poster.getSVGSticker().get(findIndex).setRotation((int) rotation);
                    }
                }
            }
        }

        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so later
        // comparisons against this value stay consistent.
        activity.lastClickTime = SystemClock.elapsedRealtime();
        // With no stickers at all, saving waits for a YES; NO just closes the dialog without
        // saving.
        if (activity.stickerView.getStickerCount() == 0) {
            AlertDialog.Builder builder21 = new AlertDialog.Builder(activity.activityRef, R.style.AlertDialogTheme);
            builder21.setMessage("Want to save this card without sticker or text? ");
            builder21.setPositiveButton("YES", new MultiActionClickListener(5, activity));
            builder21.setNegativeButton("NO", null);
            AlertDialog alert12 = builder21.create();
            alert12.show();
            // The buttons exist only once the dialog is shown, so they are coloured after show();
            // -2 and -1 are the negative and positive buttons.
            alert12.getButton(-2).setTextColor(activity.getResources().getColor(R.color.text_color_app));
            alert12.getButton(-1).setTextColor(activity.getResources().getColor(R.color.text_color_app));
            utils.WindowStyler.apply(alert12.getWindow());
        } else {
            // A set existingPath is handed to SavePosterTask as its single argument; without one,
            // saveCreation(false) runs.
            if (activity.existingPath != null) {
                (new SavePosterTask(activity)).execute(new String[]{activity.existingPath});
            } else {
                activity.saveCreation(false);
            }
        }
    }
}
