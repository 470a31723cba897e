/*
 * Whatever the kind, run() takes the PosterEditActivity from the EditorTask target and closes its
 * loading dialog.
 */
package tasks;

import app.editor.actions.EditorTask;
import gkds.skd.miritix.activities.PosterEditActivity;

/**
 * Runs shortly after a step has finished. Kind 6 (after the stickers were restored): the loading
 * dialog closes.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                // The target must be an EditorTask, or the cast throws.
                PosterEditActivity activity = ((EditorTask) target).activity;
                activity.dismissLoadingDialog();
            }
        }
    }
}
