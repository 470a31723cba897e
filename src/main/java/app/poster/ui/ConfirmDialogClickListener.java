package app.poster.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler whose modes 0 to 7 only return, leaving the dialog to the platform's
 * default dismissal.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;

   public ConfirmDialogClickListener(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      int modeInternal = this.mode;
      // only the last mode acts on the dialog: it cancels it
      switch (modeInternal) {
         // Modes 0 to 7 behave the same as one another.
         case 0: {
            return;
         }
         case 1: {
            return;
         }
         case 2: {
            return;
         }
         case 3: {
            return;
         }
         case 4: {
            return;
         }
         case 5: {
            return;
         }
         case 6: {
            return;
         }
         case 7: {
            return;
         }
         default: {
            dialogInterface.cancel();
            return;
         }
      }
   }
}
