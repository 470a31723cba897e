package app.editor.actions;

import android.app.Dialog;
import android.view.View;

import miritix.shapes.ShapeModel;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.backgrounds.BackgroundFragment;
import gkds.skd.miritix.views.GradientView;

/**
 * Multi-mode click listener for dialog buttons.
 *
 * <p>mode 0: close the dialog, then start the shape download in
 * {@link PosterEditActivity}.
 * <p>mode 1: close the dialog, then start the shape download through the
 * activity of a {@link ShapePremiumCallback}.
 * <p>other modes: pass the gradient bitmap to the background fragment's
 * listener, then close the dialog.
 */
public final class ApplyDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Dialog dialog;
    public final Object view;

    /**
     * This constructor always sets mode 2, so it falls to the gradient branch.
     */
    public ApplyDialogClickListener(BackgroundFragment target, GradientView view, Dialog dialog) {
        this.mode = 2;
        this.target = target;
        this.view = view;
        this.dialog = dialog;
    }

    /**
     * target and view must match the mode: the activity or a ShapePremiumCallback, with shape
     * data.
     */
    public ApplyDialogClickListener(Object target, Dialog dialog, ShapeModel.Alldata view, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final Dialog dialog = this.dialog;
        final Object view = this.view;
        final Object target = this.target;
        switch (mode) {
            case 0: {
                // Mode 0 needs target to be the activity itself; another type throws
                // ClassCastException.
                PosterEditActivity activity = (PosterEditActivity) target;
                ShapeModel.Alldata shape = (ShapeModel.Alldata) view;
                String[] perms = PosterEditActivity.storagePermissions;
                // The dialog is closed before the download starts.
                dialog.dismiss();
                activity.downloadShape(shape);
                return;
            }
            case 1: {
                ShapePremiumCallback callback = (ShapePremiumCallback) target;
                ShapeModel.Alldata shape = (ShapeModel.Alldata) view;
                dialog.dismiss();
                String[] perms = PosterEditActivity.storagePermissions;
                // Mode 1 reaches the activity through the premium callback that built the dialog.
                callback.activity.downloadShape(shape);
                return;
            }
            default: {
                BackgroundFragment fragment = (BackgroundFragment) target;
                GradientView gradientView = (GradientView) view;
                // The gradient is applied before the dialog closes, so the listener sees the
                // current bitmap.
                fragment.backgroundListener.onBitmapSelected(gradientView.getGradientBitmap());
                dialog.dismiss();
                return;
            }
        }
    }
}
