/*
 * Key listener that dismisses its dialog when the back key arrives; kind 0 and every other kind
 * behave identically. onKey always returns false, so the event is never reported as consumed and
 * the dialog's own key handling still runs.
 */
package app.editor.actions;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyDismissListener implements DialogInterface.OnKeyListener {

    public final int kind;

    public DialogKeyDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return false;
        }
    }
}
