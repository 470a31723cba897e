/*
 * Dismisses a dialog when key code 4, the back key, arrives, and reports every key as handled; the
 * mode 0 and default branches do the same thing.
 */
package app.sticker2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final Dialog dialog;

    public DialogKeyListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (mode) {
            case 0:
                if (i == 4) {
                    dialog.dismiss();
                    return true;
                }
                // Returning true for other keys too keeps them from reaching the dialog's own key
                // handling.
                return true;
            default:
                if (i != 4) {
                    return true;
                }
                dialog.dismiss();
                return true;
        }
    }
}
