/*
 * Shows a short error toast on the PreviewActivity held by an ActivityHolder; both branches show
 * the same text.
 */
package app.brabelio.main.activities;

import android.widget.Toast;

import runnables.ActivityHolder;

public final class ToastErrorRunnable implements Runnable {
    public final int kind;
    public final ActivityHolder owner;

    public ToastErrorRunnable(ActivityHolder activityHolder, int i) {
        this.kind = i;
        this.owner = activityHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cast requires owner.activity to be a PreviewActivity, otherwise it throws
                // ClassCastException; duration 0 is the short length.
                Toast.makeText((PreviewActivity) this.owner.activity, " Something want wrong!", 0).show();
                return;
            default:
                Toast.makeText((PreviewActivity) this.owner.activity, " Something want wrong!", 0).show();
                return;
        }
    }
}
