/*
 * Dismisses a dialog when the back key is reported to its key listener, on both key down and key
 * up.
 */
package app.editor.actions;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDismissListener implements android.content.DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}
