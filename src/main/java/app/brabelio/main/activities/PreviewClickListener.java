/*
 * Click handler for the preview screen, keyed by index. 0 goes back, 1 shows the zoom layout, and
 * any other value opens a dialog asking whether to delete the shown poster. The YES button uses
 * MultiActionClickListener with code 6, and NO uses ConfirmDialogClickListener with code 8.
 */
package app.brabelio.main.activities;

import android.view.View;

import app.poster.ui.ConfirmDialogClickListener;
import app.poster.ui.MultiActionClickListener;

import androidx.appcompat.app.AlertDialog;

import gkds.skd.brabelio.R;

public final class PreviewClickListener implements View.OnClickListener {

    public final PreviewActivity activity;
    public final int index;

    public PreviewClickListener(PreviewActivity previewActivity, int index) {
        this.index = index;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        PreviewActivity previewActivity = this.activity;

        int defaultValue = PreviewActivity.defaultValue;
        switch (action) {
            case 0:
                previewActivity.onBackPressed(); break;
            case 1:
               {
                   previewActivity.zoomLayout.setVisibility(View.VISIBLE);
                   break;
               }
            default:

                previewActivity.getClass();


                AlertDialog.Builder builder = new AlertDialog.Builder(previewActivity, R.style.AlertDialogTheme);

                String message = "Do you want to delete this poster?";

                builder.setMessage(message);
                builder.setPositiveButton("YES", new MultiActionClickListener(6,previewActivity));


                builder.setNegativeButton("NO", new ConfirmDialogClickListener(8));
                AlertDialog confirmDialog = builder.create();
                confirmDialog.show();
                // The buttons are recoloured only after show, because getButton returns null until
                // the dialog has been shown; -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE.
                confirmDialog.getButton(-2).setTextColor(previewActivity.getResources().getColor(R.color.text_color_app));
                confirmDialog.getButton(-1).setTextColor(previewActivity.getResources().getColor(R.color.text_color_app));
                // Styling is applied to the window of the shown dialog, after the text colours.
                utils.WindowStyler.apply((confirmDialog.getWindow()));
                break;
        }
    }
}
