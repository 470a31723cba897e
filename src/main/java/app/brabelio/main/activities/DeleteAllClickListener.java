/*
 * Click handler for deleting the posters selected in the current creations fragment. With no
 * fragment it does nothing, and with no selection it shows a short toast. Otherwise it opens a
 * cancelable yes/no dialog. Both buttons use ConfirmDeleteListener and are told apart by the codes
 * 0 and 1.
 */
package app.brabelio.main.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.creations.ConfirmDeleteListener;
import app.creations.CreationsFragment;

import androidx.appcompat.app.AlertDialog;

import gkds.skd.brabelio.R;

public final class DeleteAllClickListener implements View.OnClickListener {


    public DeleteAllClickListener(CreationBothActivity creationBothActivity) {
        this.activity = creationBothActivity;
    }

    public final CreationBothActivity activity;


    @Override
    public void onClick(View view) {
        CreationBothActivity creationBothActivity = this.activity;
        int defaultValue = CreationBothActivity.defaultValue;
        if (creationBothActivity.currentFragment() != null) {
            CreationsFragment creationsFragment = this.activity.currentFragment();
            // A null list and an empty list are treated the same, so either one stops here before
            // any dialog is built.
            if (creationsFragment.selectedPaths == null || creationsFragment.selectedPaths.isEmpty()) {
                Toast.makeText(creationsFragment.requireContext(), "Poster not selected", Toast.LENGTH_SHORT).show();
                return;
            }
            // The fragment's context, not the activity, is used for the dialog and the toast, so
            // requireContext throws if the fragment is detached.
            AlertDialog.Builder builder = new AlertDialog.Builder(creationsFragment.requireContext(),R.style.AlertDialogTheme);
            builder.setMessage("Do you want to delete all selected posters?");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new ConfirmDeleteListener(creationsFragment, 0));
            builder.setNegativeButton("No", new ConfirmDeleteListener(creationsFragment, 1));
            Dialog dialog = builder.create();
            dialog.show();
            utils.WindowStyler.apply(dialog.getWindow());
        }
    }
}
