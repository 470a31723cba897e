package app.editor.actions;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.rater.RatingDialog;

/**
 * Multi-mode key event handler for dialogs.
 *
 * <ul>
 *   <li>mode 0: dismiss the dialog on BACK without consuming the event.</li>
 *   <li>mode 1: consume BACK and SEARCH key events.</li>
 *   <li>other modes: on BACK key up, cancel the rating dialog's animators
 *       and click its close button; all events are consumed.</li>
 * </ul>
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final int mode;
    public final Object owner;

    public DialogKeyListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // 4 is KEYCODE_BACK; returning false lets the dialog's default back handling run
                // too.
                if (keyCode == 4) dialog.dismiss();
                return false;
            }
            case 1: {
                // 84 is KEYCODE_SEARCH; back and search are swallowed so the dialog stays open.
                if (keyCode != 4 && keyCode != 84) return false;
                return true;
            }
            default: {
                // Acts only on key up (action 1), so one back press closes the dialog once.
                if (keyCode == 4 && event.getAction() == 1) {
                    RatingDialog ratingDialog = (RatingDialog) owner;
                    ValueAnimator showAnimator = ratingDialog.showAnimator;
                    // Animators are stopped before closing so none runs on the closing dialog.
                    if (showAnimator != null) showAnimator.cancel();
                    ValueAnimator hideAnimator = ratingDialog.hideAnimator;
                    if (hideAnimator != null) hideAnimator.cancel();
                    ratingDialog.closeButton.performClick();
                }
                // Every key is consumed in this mode, not only back.
                return true;
            }
        }
    }
}
