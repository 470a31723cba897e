package app.brabelio.main.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.creations.ConfirmDeleteListener;
import app.creations.CreationsFragment;

import com.google.android.gms.internal.ads.fn0;

import gkds.skd.brabelio.R;

import dialogs.DialogParams;

/**
 * Asks for confirmation before deleting the posters selected in the creations fragment.
 */
public final class DeleteAllClickListener implements View.OnClickListener {


    public DeleteAllClickListener(CreationBothActivity creationBothActivity) {
        this.activity = creationBothActivity;
    }

    public final CreationBothActivity activity;


    @Override
    public void onClick(View view) {
        CreationBothActivity creationBothActivity = this.activity;
        int defaultValue = CreationBothActivity.defaultValue;
        if (creationBothActivity.getCreationsFragment() != null) {
            CreationsFragment creationsFragment = this.activity.getCreationsFragment();
            // An empty or null selection shows a toast and no dialog.
            if (creationsFragment.selectedPaths == null || creationsFragment.selectedPaths.isEmpty()) {
                Toast.makeText(creationsFragment.v(), "Poster not selected", Toast.LENGTH_SHORT).show();
                return;
            }
            fn0 builder = new fn0(creationsFragment.v(),R.style.AlertDialogTheme);
            builder.B("Do you want to delete all selected posters?");
            ((DialogParams) builder.g).cancelable = true;
            // Both buttons use ConfirmDeleteListener; mode 0 is Yes and mode 1 is No.
            builder.D("Yes", new ConfirmDeleteListener(creationsFragment, 0));
            builder.C("No", new ConfirmDeleteListener(creationsFragment, 1));
            Dialog dialog = builder.p();
            dialog.show();
            // Runs only after show(), once the dialog window exists.
            com.bumptech.glide.c_2.h(dialog.getWindow());
        }
    }
}
