/*
 * Handles the two buttons of the add-text dialog: mode 0 confirms and any other value cancels.
 * Confirming with non-empty input hides the keyboard and builds a new StickerView with default
 * styling. It makes that sticker the editor's static current text sticker, records it in the
 * static sticker list and adds it to the editor's meldaZo view, then closes the dialog. Cancelling
 * only hides the keyboard and dismisses the dialog.
 */
package app.poster.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import app.sticker2.StickerView;

public final class TextStickerClickListener implements View.OnClickListener {
   public final int mode;
   public final Editorpagescreen_activity editor;
   public final EditText inputField;
   public final Dialog dialog;

   public TextStickerClickListener(Editorpagescreen_activity editor, EditText inputField, Dialog dialog, int mode) {
      this.mode = mode;
      this.editor = editor;
      this.inputField = inputField;
      this.dialog = dialog;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      int modeInternal = this.mode;
      final Dialog dialogFinal = this.dialog;
      final EditText inputFieldFinal = this.inputField;
      final Editorpagescreen_activity editorFinal = this.editor;
      switch (modeInternal) {
         case 0: {
            // Empty input leaves the dialog open and shows a short toast (duration 0 is
            // LENGTH_SHORT). A single space still counts as input, although the trimmed text set
            // later may then be empty.
            if (inputFieldFinal.getText().length() > 0) {
               ((InputMethodManager) editorFinal.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputFieldFinal.getWindowToken(), 0);
               Editorpagescreen_activity.isLoadingSavedPoster = true;
               StickerView textSticker = new StickerView(editorFinal);
               Editorpagescreen_activity.currentTextSticker = textSticker;
               textSticker.setTextopacity(255);
               // MEASURED_STATE_MASK is 0xFF000000, opaque black; it is the default text colour
               // here and is copied into the text colour picker.
               Editorpagescreen_activity.currentTextSticker.setTextselectcolor(ViewCompat.MEASURED_STATE_MASK);
               editorFinal.textColorPicker.setSelectedColor(Editorpagescreen_activity.currentTextSticker.getTextselectcolor());
               editorFinal.textColorPicker.invalidate();
               Editorpagescreen_activity.currentTextSticker.setSelectedfont(0);
               Editorpagescreen_activity.currentTextSticker.setShadowcolor(0);
               Editorpagescreen_activity.currentTextSticker.setShadowvalue(0);
               // -1 marks no background or text texture, and background colour 0 is fully
               // transparent.
               Editorpagescreen_activity.currentTextSticker.setBgtexture(-1);
               Editorpagescreen_activity.currentTextSticker.setTexttexture(-1);
               Editorpagescreen_activity.currentTextSticker.setBgcolor(0);
               Editorpagescreen_activity.currentTextSticker.setBgopacity(255);
               Editorpagescreen_activity.textStickers.add(textSticker);
               editorFinal.meldaZo.addView(textSticker);
               // Line breaks become spaces before trimming, so "  Hi\nthere " becomes "Hi there".
               textSticker.setText(inputFieldFinal.getText().toString().replace("\n", " ").trim());
               textSticker.editorListener = editorFinal;
               textSticker.setBorderVisibility(false);
               dialogFinal.dismiss();
            } else {
               Toast.makeText(editorFinal, "Enter some text", 0).show();
            }
            break;
         }
         default: {
            ((InputMethodManager) editorFinal.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputFieldFinal.getWindowToken(), 0);
            dialogFinal.dismiss();
            break;
         }
      }
   }
}
