/*
 * Closes the given dialog whenever the view it is attached to as a click listener is clicked.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener {
    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
