/*
 * A blocking wait dialog that stays until code removes it.
 */
package dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The "please wait" dialog shown while a crop is saved; the crop screen removes it by its tag.
 */
public class ProgressDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set on the DialogFragment rather than on the dialog, so Back and outside taps cannot
        // dismiss it.
        setCancelable(false);
        // requireContext() throws if the fragment is not attached at this point.
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setMessage("Please wait...");
        return dialog;
    }
}
