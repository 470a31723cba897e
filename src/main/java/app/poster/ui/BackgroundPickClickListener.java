package app.poster.ui;

import android.view.View;
import android.widget.ImageView;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import callback.EditorCallback;

/**
 * Opens a color picker dialog for the given thumbnail. Mode 0 uses selectedEffectIndex with an
 * EditorCallback for the text background; any other mode uses noSelection with the shadow kind.
 */
public final class BackgroundPickClickListener implements View.OnClickListener {
   public final int mode;
   public final Editorpagescreen_activity editor;
   public final ImageView thumbnail;

   public BackgroundPickClickListener(Editorpagescreen_activity editor, ImageView thumbnail, int mode) {
      this.mode = mode;
      this.editor = editor;
      this.thumbnail = thumbnail;
   }

   @Override
   public final void onClick(View view) {
      int modeInternal = this.mode;
      ImageView thumbnailFinal = this.thumbnail;
      Editorpagescreen_activity editorFinal = this.editor;
      switch (modeInternal) {
         case 0:
            new colorpicker.ColorPickerDialog(editorFinal, editorFinal.selectedEffectIndex, new EditorCallback(editorFinal, thumbnailFinal)).dialog.show();
            break;
         default:
            new colorpicker.ColorPickerDialog(editorFinal, editorFinal.noSelection, new EditorCallback(editorFinal, 4, thumbnailFinal)).dialog.show();
            break;
      }
   }
}
