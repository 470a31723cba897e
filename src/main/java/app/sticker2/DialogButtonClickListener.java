/*
 * Handles both buttons of the sticker text dialog: mode 0 confirms the edit, and any other mode
 * cancels it. Both paths hide the soft keyboard before dismissing. Confirming writes the entered
 * text to the editor's current text sticker, while the owner's sticker only supplies the activity.
 */
package app.sticker2;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final StickerEditClickListener owner;
    public final EditText input;
    public final Dialog dialog;

    public DialogButtonClickListener(StickerEditClickListener owner, EditText input, Dialog dialog, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                StickerEditClickListener owner = this.owner;
                StickerView sticker = owner.sticker;
                // The length is checked before trimming, so input made only of spaces passes and
                // sets an empty string. An empty field keeps the dialog open and shows a toast
                // instead.
                if (input.getText().length() > 0) {
                    InputMethodManager inputMethodManager = (InputMethodManager) sticker.activity.getSystemService("input_method");
                    inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    // Newlines become spaces before trimming, so "Hi\nthere " is set as "Hi
                    // there".
                    String text = input.getText().toString().replace("\n", " ");
                    Editorpagescreen_activity.currentTextSticker.setText(text.trim());
                    dialog.dismiss();
                } else {
                    Toast.makeText(sticker.activity, "Enter some text", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                StickerEditClickListener owner2 = this.owner;
                InputMethodManager inputMethodManager2 = (InputMethodManager) owner2.sticker.activity.getSystemService("input_method");
                inputMethodManager2.hideSoftInputFromWindow(input.getWindowToken(), 0);
                dialog.dismiss();
                break;
        }
    }
}
