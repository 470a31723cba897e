/*
 * Opens a modal text dialog from a sticker's edit handle, prefilled with the current text
 * sticker's text and with the cursor at its end. The done and close buttons use
 * DialogButtonClickListener modes 0 and 1, and key presses go to DialogKeyListener.
 */
package app.sticker2;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import gkds.skd.brabelio.R;

import task.DelayedFocusRunnable;

public final class StickerEditClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public StickerEditClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(sticker.activity, R.style.DialogTheme);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        dialog.requestWindowFeature(1);
        // Not cancelable, so touching outside does not close it; only the buttons and the key
        // listener dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.addtext_dialog);
        EditText editText = (EditText) dialog.findViewById(R.id.edittext_jersey);
        editText.setText(Editorpagescreen_activity.currentTextSticker.getText());
        editText.setSelection(editText.getText().length());

        // Posted on the current thread's looper to run 200 ms later with the edit text.
        new Handler().postDelayed(new DelayedFocusRunnable(this, 9, editText), 200L);

        ((ImageView) dialog.findViewById(R.id.done_btn)).setOnClickListener(
                new DialogButtonClickListener(this, editText, dialog, 0));

        ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(
                new DialogButtonClickListener(this, editText, dialog, 1));

        dialog.setOnKeyListener(new DialogKeyListener(dialog, 0));

        dialog.show();

        // The window is styled only after show().
        Window window = dialog.getWindow();
        utils.WindowStyler.apply(window);
    }
}
