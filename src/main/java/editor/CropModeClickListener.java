/*
 * Handles a tap on one crop-ratio row. It stores the row index in the adapter, maps that index to
 * a crop mode on the owning CropActivity's CropImageView, and then rebinds the adapter so the
 * highlight moves to the new row. The crop view changes only when the adapter's activityRef
 * already holds an ItemActionListener whose owner is a CropActivity.
 */
package editor;

import android.view.View;

import callbacks.ItemActionListener;

import com.isseiaoki.simplecropview.CropImageView;

import gkds.skd.miritix.activities.CropActivity;

public final class CropModeClickListener implements View.OnClickListener
{
    public final MeldaZoState adapter;
    public final int mode;

    public CropModeClickListener(final MeldaZoState adapter, final int i) {
        this.adapter = adapter;
        this.mode = i;
    }

    @Override
    public void onClick(final View view) {
        final MeldaZoState adapt = this.adapter;
        // The index is stored before the null check, so the highlighted row changes even when no
        // activity is attached.
        final int mode = adapt.selectedIndex = this.mode;

        final Object activityRef = adapt.activityRef;
        if (activityRef != null) {
            final CropActivity cropActivity = (CropActivity) ((ItemActionListener) activityRef).owner;
            switch (mode) {
                case 0:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;
                case 1:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case 2:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;
                case 3:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;
                case 4:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;
                case 5:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;
                case 6:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;
                case 7:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;
                case 8:
                    // Index 8 has no preset mode, so a custom ratio of 7 by 5 is set instead.
                    cropActivity.cropImageView.setCustomRatio(7, 5);
                    break;
                case 9:
                    cropActivity.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;
                default:
                    break;
            }
        }

        // Rebinding every row swaps the selected and unselected icons, because onBindViewHolder
        // compares each position with selectedIndex.
        adapt.notifyDataSetChanged();
    }
}
