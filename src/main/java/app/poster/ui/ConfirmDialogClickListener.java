package app.poster.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.ImageStickerCroppagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.UserImageCroppagescreen_activity;

import com.google.android.gms.internal.ads.xp1;

import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.PreviewActivity;

/**
 * Dialog button handler whose modes 0 to 7 only read a static field and return, leaving the dialog
 * to the platform's default dismissal.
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
         // These reads have no effect on the dialog, so modes 0 to 7 behave the same as one
         // another.
         case 0: {
            Editorpagescreen_activity instance = Editorpagescreen_activity.MODERNIZATION_HELPER;
            return;
         }
         case 1: {
            Editorpagescreen_activity instance = Editorpagescreen_activity.MODERNIZATION_HELPER;
            return;
         }
         case 2: {
            Editorpagescreen_activity instance = Editorpagescreen_activity.MODERNIZATION_HELPER;
            return;
         }
         case 3: {
            Bitmap bitmap = ImageStickerCroppagescreen_activity.MODERNIZATION_HELPER;
            return;
         }
         case 4: {
            Bitmap bitmap = SetPosterBackgroundpagescreen_activity.MODERNIZATION_HELPER;
            return;
         }
         case 5: {
            Bitmap bitmap = SetPosterBackgroundpagescreen_activity.MODERNIZATION_HELPER;
            return;
         }
         case 6: {
            Bitmap bitmap = UserImageCroppagescreen_activity.MODERNIZATION_HELPER;
            return;
         }
         case 7: {
            xp1 ads = MainCategoryActivity.MODERNIZATION_HELPER;
            return;
         }
         default: {
            int value = PreviewActivity.MODERNIZATION_HELPER;
            dialogInterface.cancel();
            return;
         }
      }
   }
}
