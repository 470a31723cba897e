package app.poster.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the given dialog.
 */
public final class DismissDialogListener
implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
