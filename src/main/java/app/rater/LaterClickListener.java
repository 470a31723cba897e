/*
 * Closes the rating dialog through its close button, first storing later_click when markLater is
 * set.
 */
package app.rater;

import android.view.View;

public final class LaterClickListener implements View.OnClickListener
{
    public final boolean markLater;
    public final RatingDialog dialog;
    
    public LaterClickListener(final RatingDialog dialog, final boolean markLater) {
        this.dialog = dialog;
        this.markLater = markLater;
    }
    
    public void onClick(final View view) {
        // markLater mirrors show's b flag, which also gates the later_click check there.
        if (this.markLater) {
            this.dialog.prefsEditor.putBoolean("later_click", true).apply();
        }
        this.dialog.closeButton.performClick();
    }
}
