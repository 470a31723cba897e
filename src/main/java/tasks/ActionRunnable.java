/*
 * Each run() dispatches on kind, and the target's type depends on the kind, so a kind paired with
 * the wrong target fails at the cast. Kinds 11 and 18 reach their screen through the source of a
 * LoadBgTask, while 13 and 17 get the fragment or activity directly. Any kind other than 11, 13
 * and 17 falls to the default branch, which is the saved-poster case.
 */
package tasks;

import android.content.Intent;

import app.brabelio.main.activities.ChooseSizeActivity;
import app.brabelio.main.activities.PreviewActivity;
import gkds.skd.miritix.activities.PosterEditActivity;
import miritix.shapes.ShapeSearchFragment;
import poster.editor.panels.BgImageFragment;
import svg.text.LoadBgTask;

/**
 * One deferred UI step, picked by kind: 11 shows the built filter previews, 13 leaves the shape
 * search sheet, 17 opens the editor on the blank poster of the chosen size, 18 opens the editor on
 * a saved poster just unzipped.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                // For kind 11 the target is a LoadBgTask, and its source is the background
                // fragment.
                BgImageFragment fragment = (BgImageFragment) ((LoadBgTask) target).source;
                // The adapter is pointed at the fragment's own list rather than a copy, then told
                // to redraw every row.
                fragment.filterAdapter.items = fragment.filterItems;
                fragment.filterAdapter.notifyDataSetChanged();
                return;
            }
            case 13: {
                ((ShapeSearchFragment) target).listener.onBack();
                return;
            }
            case 17: {
                ChooseSizeActivity activity = (ChooseSizeActivity) target;
                // A dialog that was never created, or is already closed, is skipped.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                // selectedIndex must be a valid position in sizes, or get throws; the element must
                // be a ChooseSize.
                ChooseSizeActivity.ChooseSize size = (ChooseSizeActivity.ChooseSize) activity.sizes.get(activity.selectedIndex);
                Intent intent = new Intent(activity, PosterEditActivity.class);
                // Width and height travel as ints under these key names, so the reading side in
                // the editor must use the same keys.
                intent.putExtra("width_", size.getWidth().intValue());
                intent.putExtra("height_", size.getHeight().intValue());
                activity.startActivity(intent);
                return;
            }
            default: {
                // The saved poster's folder is kept so saving writes over the same creation.
                PreviewActivity activity = (PreviewActivity) ((LoadBgTask) target).source;
                Intent intent = new Intent(activity, PosterEditActivity.class);
                intent.putExtra("existingPath", activity.parentPath);
                activity.startActivity(intent);
                // Finishing removes this preview screen from the back stack, so going back from
                // the editor does not return to it.
                activity.finish();
            }
        }
    }
}
