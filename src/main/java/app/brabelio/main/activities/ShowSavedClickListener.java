package app.brabelio.main.activities;

import android.view.View;

import templatelist.CreationAdapter;

/**
 * Click handler that enters selection mode. It hides selectionActions and shows selectionBar. When
 * the current fragment has an adapter, it sets that adapter's selectionMode flag and rebinds every
 * row.
 */
public final class ShowSavedClickListener implements View.OnClickListener {

    public final CreationBothActivity activity;

    public ShowSavedClickListener(CreationBothActivity creationBothActivity) {
        this.activity = creationBothActivity;
    }


    @Override
    public void onClick(View view) {
        this.activity.selectionActions.setVisibility(View.GONE);
        this.activity.selectionBar.setVisibility(View.VISIBLE);

        if (this.activity.currentFragment() != null) {
            CreationAdapter adapter = this.activity.currentFragment().adapter;
            if (adapter != null) {
                adapter.selectionMode = true;
                // notifyDataSetChanged makes every visible row bind again, so each row reads the
                // new flag.
                adapter.notifyDataSetChanged();
            }
        }

    }



}
