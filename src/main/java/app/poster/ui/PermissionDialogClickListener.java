/*
 * Handles the buttons of the editor's dialogs, with the mode fixed at construction. Mode 0 clears
 * the background-picking and preview session flags and closes the editor. Mode 1 clears only the
 * background-picking flag and replaces the editor with the background chooser. Any other mode
 * opens the system details page for this app.
 */
package app.poster.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final Editorpagescreen_activity editor;

   public PermissionDialogClickListener(Editorpagescreen_activity editor, int mode) {
      this.mode = mode;
      this.editor = editor;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      int modeInternal = this.mode;
      Editorpagescreen_activity editorFinal = this.editor;
      switch (modeInternal) {
         case 0: {
            editorFinal.getClass();
            // The chained assignment gives both static flags the same Boolean.FALSE.
            Editorpagescreen_activity.isPickingBackground = PosterPreviewpagescreen_activity.sessionFlag = Boolean.FALSE;
            editorFinal.finish();
            return;
         }
         case 1: {
            editorFinal.getClass();
            Editorpagescreen_activity.isPickingBackground = Boolean.FALSE;
            editorFinal.startActivity(new Intent(editorFinal, SetPosterBackgroundpagescreen_activity.class));
            editorFinal.finish();
            return;
         }
         default: {
            Uri uri = Uri.fromParts("package", editorFinal.getApplicationContext().getPackageName(), null);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(uri);
            // Request code 103 comes back to the editor's onActivityResult when the user leaves
            // the settings page; this branch does not dismiss the dialog itself.
            editorFinal.startActivityForResult(intent, 103);
            return;
         }
      }
   }
}
