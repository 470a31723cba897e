/*
 * Handles item taps of a MenuBuilder-based menu. onMenuItemSelected matches the item id and
 * returns true only when it has handled the tap, and menu mode changes are ignored.
 */
package menuactions;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.PrivacyPolicyActivity;
import app.rater.RatingDialog;
import gkds.skd.brabelio.R;

/**
 * Items of the home screen's "more" menu (kind 13, owner MainCategoryActivity): the rate-us
 * dialog and the privacy policy, which nothing else opens.
 */
public final class MenuActionListener implements MenuBuilder.Callback {
    public final int kind;
    public final Object owner;

    public MenuActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The cast happens before the id check, so owner must be a MainCategoryActivity even for
        // ids this class does not handle.
        MainCategoryActivity activity = (MainCategoryActivity) this.owner;
        int id = item.getItemId();
        if (id == R.id.menu_rate) {
            // Asked for by the user, so the daily and "never" limits do not apply.
            new RatingDialog(activity, null).show(activity, false);
            return true;
        }
        if (id == R.id.menu_privacy) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
            return true;
        }
        // Unknown ids return false, so other menu callbacks can handle them.
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
