package app.brabelio.main.activities;

import android.view.View;

/**
 * Click handler that copies the checked state of the select-all checkbox into the current
 * creations fragment through setAllSelected, and does nothing when there is no fragment.
 */
public final class SelectAllClickListener implements View.OnClickListener {

    public SelectAllClickListener(CreationBothActivity creationBothActivity) {
        this.activity = creationBothActivity;
    }

    public final CreationBothActivity activity;



    @Override
    public void onClick(View view) {
        CreationBothActivity creationBothActivity = this.activity;
        int defaultValue = CreationBothActivity.defaultValue;
        // currentFragment is called again below, so both calls must return the same fragment for
        // this null check to cover the second one.
        if (creationBothActivity.currentFragment() != null) {
            this.activity.currentFragment().setAllSelected(this.activity.selectAllCheckBox.isChecked());
        }
    }


}
