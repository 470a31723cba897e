/*
 * Holds a single dialog and dismisses it on any click; ShapePremiumCallback attaches it to the
 * premium dialog's cancel text.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog when clicked.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View view) { dialog.dismiss(); }
}
