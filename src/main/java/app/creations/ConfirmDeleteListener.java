/*
 * Handles a dialog click for a CreationsFragment: mode 0 cancels the dialog and runs an
 * AdViewHolder task built with the fragment, and every other mode only cancels the dialog.
 */
package app.creations;

import android.content.DialogInterface;

import tasks.AdViewHolder;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CreationsFragment fragment;

    public ConfirmDeleteListener(CreationsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not consulted, so any button triggers the action chosen by mode.
        switch (this.mode) {
            case 0:
                // Confirmed: close the dialog and start the background task for the fragment
                dialog.cancel();
                new AdViewHolder(this.fragment, 0).execute(new Void[0]);
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
