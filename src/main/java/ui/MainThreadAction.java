/*
 * Rebuilds the poster editor from an undo or redo snapshot, meant to run on the UI thread. All
 * state is shared through the task's PosterEditActivity fields. The background is decoded again
 * from the snapshot's image name, the sticker list and edit panels are emptied, and
 * restoreStickers refills the view. Only then are the busy overlay and dialog dismissed and the
 * undo and redo icons refreshed.
 */
package ui;

import android.graphics.BitmapFactory;
import android.view.View;

import app.editor.actions.UndoRedoTask;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;

/**
 * The UI half of an undo (8) or redo (7): the stickers are rebuilt from the snapshot just parsed,
 * then the busy overlay and dialog close and the menu icons follow the stacks.
 */
public final class MainThreadAction implements Runnable {
    public final int kind;
    public final UndoRedoTask task;

    public MainThreadAction(int kind, UndoRedoTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        PosterEditActivity activity = task.activity;
        // A redone snapshot always holds canvas pixels; an undo sets the flag itself.
        if (kind == 7) {
            activity.usePixelPositions = true;
        }
        // The snapshot may hold another background (the size stays the design size).
        activity.backgroundBitmap = BitmapFactory.decodeFile(activity.fullImagesDirectory + activity.poster.getBgimage());
        activity.backgroundImage.setImageBitmap(activity.backgroundBitmap);
        // The old stickers, selection and open panels are dropped before restoreStickers runs, so
        // it starts from an empty sticker list.
        activity.stickerView.getstickers().clear();
        activity.clearStickerSelection();
        activity.clearFragmentStack();
        PosterEditActivity.restoreStickers(activity);
        activity.findViewById(R.id.ll_temp).setVisibility(View.GONE);
        activity.dismissLoadingDialog();
        // Both icons are refreshed because one step moves an entry from one stack to the other.
        activity.updateUndoIcon();
        activity.updateRedoIcon();
    }
}
