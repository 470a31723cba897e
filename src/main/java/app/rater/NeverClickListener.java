/*
 * Stores never_show and closes the rating dialog through its close button, so later calls to show
 * with b true return false.
 */
package app.rater;

import android.view.View;

public final class NeverClickListener implements View.OnClickListener
{
    public final RatingDialog dialog;
    
    public NeverClickListener(final RatingDialog dialog) {
        this.dialog = dialog;
    }
    
    public void onClick(final View view) {
        this.dialog.prefsEditor.putBoolean("never_show", true).apply();
        this.dialog.closeButton.performClick();
    }
}
