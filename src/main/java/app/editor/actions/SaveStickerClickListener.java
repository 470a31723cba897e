package app.editor.actions;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.ads.fn0;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.brabelio.R;

import java.util.Iterator;

import app.poster.ui.MultiActionClickListener;

/**
 * Save button handler: it syncs sticker geometry into the poster, then saves or asks for
 * confirmation when there are no stickers.
 */
public final class SaveStickerClickListener implements View.OnClickListener {

    public final PosterEditActivity activity;

    public SaveStickerClickListener(PosterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PosterEditActivity activity = this.activity;
        // Copy the current geometry of each visible drawable sticker back into the poster model
        for (kb.d_2 sticker : activity.stickerView.getstickers()) {
            // Only visible sticker views with a drawable are synced; all others are skipped.
            if (sticker.I != false && sticker instanceof kb.b_2) {
                float[] point1 = activity.stickerView.F;
                float[] pointtemp = activity.stickerView.G;
                sticker.b(pointtemp);
                Matrix matrix = sticker.A;
                matrix.mapPoints(point1, pointtemp);
                // Position, size and rotation come from the view's current sticker, not from this
                // loop's sticker, so every matched entry gets the same values.
                double xval = activity.stickerView.getCurrentStickerpositionX();
                double yval = activity.stickerView.getCurrentStickerpositionY();
                double width = activity.stickerView.getcurrentstickerwidth();
                double height = activity.stickerView.getcurrentstickerheight();
                double rotation = sticker.c();
                // L false means the model entry is an image sticker; true means an SVG sticker.
                if (((kb.b_2) sticker).L == false) {
                    if (!(activity.poster.getImagesticker() == null)) {
                        int findIndex = -1;

                        int k = 0;

                        Iterator<ImageSticker> it = activity.poster.getImagesticker().iterator();
                        while (it.hasNext()) {
                            // Matched by index against E; the first match wins, and if none
                            // matches nothing changes.
                            if (it.next().getIndex() == sticker.E) {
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
                        if (it2.next().getIndex() == sticker.E) {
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

        // Stored so other handlers can ignore repeated clicks that come too soon.
        activity.lastClickTime = SystemClock.elapsedRealtime();
        // When there are no stickers, the user must confirm with YES before saving.
        if (activity.stickerView.getStickerCount() == 0) {
            fn0 builder21 = new fn0(activity.activityRef, R.style.AlertDialogTheme);
            builder21.B("Want to save this card without sticker or text? ");
            builder21.D("YES", new MultiActionClickListener(5, activity));
            builder21.C("NO", null);
            i.j_2 alert12 = builder21.p();
            alert12.show();
            // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; their colours can
            // only be set after show().
            alert12.g(-2).setTextColor(activity.getResources().getColor(R.color.text_color_app));
            alert12.g(-1).setTextColor(activity.getResources().getColor(R.color.text_color_app));
            com.bumptech.glide.c_2.h(alert12.getWindow());
        } else {
            // An existing path means the poster is saved again over that path; otherwise it is
            // saved as a new creation.
            if (activity.existingPath != null) {
                (new SavePosterTask(activity)).execute(new String[]{activity.existingPath});
            } else {
                activity.saveCreation(false);
            }
        }
    }
}
