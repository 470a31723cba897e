/*
 * Handles two kinds of button chosen by mode, with four loosely typed fields whose meaning depends
 * on it. Mode 0 reads target as the editor activity, view as a dialog, type as an EditorItemType
 * and extra as an API name. Any other mode reads them as a colour list, two colour cards and a
 * GradientView.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.cardview.widget.CardView;


import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.backgrounds.BackgroundFragment;
import gkds.skd.miritix.views.GradientView;

import java.util.ArrayList;

/**
 * Multi-mode click handler.
 *
 * <p>mode 0: dismiss a dialog and download a background, sticker or font
 * by its name.
 * <p>other modes: swap the two gradient colours and update the colour cards
 * and the {@link GradientView}.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final KeyEvent.Callback view;
    public final Object type;
    public final Object extra;

    public OptionClickListener(Object target, KeyEvent.Callback view, Object type, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final Object extra = this.extra;
        final Object type = this.type;
        final KeyEvent.Callback view = this.view;
        final Object target = this.target;
        switch (mode) {
            case 0: {
                PosterEditActivity activity = (PosterEditActivity) target;
                Dialog dialog = (Dialog) view;
                EditorItemType itemType = (EditorItemType) type;
                String apiName = (String) extra;
                String[] perms = PosterEditActivity.storagePermissions;
                dialog.dismiss();
                // Background, sticker and font each start their own download; a SHAPE item or any
                // other type only closes the dialog.
                if (itemType == EditorItemType.BACKGROUND) {
                    activity.downloadBackground(apiName);
                } else if (itemType == EditorItemType.STICKER) {
                    activity.downloadSticker(apiName);
                } else if (itemType != EditorItemType.SHAPE && itemType == EditorItemType.FONT) {
                    activity.downloadFont(apiName);
                }
                return;
            }
            default: {
                ArrayList colors = (ArrayList) target;
                CardView card1 = (CardView) view;
                CardView card2 = (CardView) type;
                GradientView gradientView = (GradientView) extra;
                // Swaps the first two entries of the shared colour list in place, so [A, B, C]
                // becomes [B, A, C]; the list must hold at least two Integers.
                int tmp = (Integer) colors.get(0);
                colors.set(0, (Integer) colors.get(1));
                colors.set(1, tmp);
                // The cards are repainted from the swapped list, so card1 shows the new first
                // colour and card2 the new second; the same list object then goes to the
                // GradientView.
                card1.setCardBackgroundColor(((Integer) colors.get(0)).intValue());
                card2.setCardBackgroundColor(((Integer) colors.get(1)).intValue());
                gradientView.setColorList(colors);
                return;
            }
        }
    }
}
