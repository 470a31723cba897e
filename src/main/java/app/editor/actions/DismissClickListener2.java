/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.editor.actions;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
