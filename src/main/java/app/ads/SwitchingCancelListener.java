/*
 * Handles a dialog cancel according to kind: 0 treats the target as an AdViewHolder and tells it
 * the dialog closed, and any other value treats it as a PopupDialog and notifies that popup's
 * listener.
 */
package app.ads;

import android.content.DialogInterface;

public final class SwitchingCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public SwitchingCancelListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                ((AdViewHolder) target).onDialogClosed();
                return;
            default:
                popup.PopupListener l = ((popup.PopupDialog) target).listener;
                // A popup with no listener makes the cancel a no-op.
                if (l != null) {
                    l.onCancelled();
                    return;
                }
                return;
        }
    }
}
