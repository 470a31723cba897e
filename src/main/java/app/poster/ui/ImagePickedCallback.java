package app.poster.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.ImageStickerCroppagescreen_activity;

import util.ActivityUtils;

/**
 * Receives the picked image for the editor. A null Uri (nothing picked) is ignored without
 * feedback.
 */
public final class ImagePickedCallback implements listener.ResultListener, result.ResultCallback {
   public final int mode;
   public final Editorpagescreen_activity editor;

   public ImagePickedCallback(Editorpagescreen_activity editor, int mode) {
      this.mode = mode;
      this.editor = editor;
   }

   @Override
   public final void onResult(Object obj) {
      Uri uri = (Uri) obj;
      Editorpagescreen_activity instance = Editorpagescreen_activity.MODERNIZATION_HELPER;
      Editorpagescreen_activity editorFinal = this.editor;
      editorFinal.getClass();
      if (uri != null) {
         Log.d("PhotoPicker", "Selected URI: " + uri);
         editorFinal.placeholderView.setVisibility(View.GONE);
         try {
            // Decoded at the canvas size, then scaled to a square whose side is the canvas width,
            // so a 1080-wide canvas gives 1080x1080.
            Bitmap bitmap = com.bumptech.glide.d_2.J(editorFinal, uri, editorFinal.canvasWidth, editorFinal.canvasHeight);
            int size = (int) editorFinal.canvasWidth;
            // Passed through a static field rather than the intent; the crop screen reads it once
            // launched.
            Editorpagescreen_activity.sharedBitmap = com.bumptech.glide.d_2.I(bitmap, size, size);
            Intent intent = new Intent(editorFinal, ImageStickerCroppagescreen_activity.class);
            intent.putExtra("value", "sticker");
            editorFinal.startActivity(intent);
            ActivityUtils.afterLaunch(editorFinal);
            return;
         } catch (Exception e) {
            Toast.makeText(editorFinal, "This image is not valid , Try another", Toast.LENGTH_SHORT).show();
            return;
         }
      }
   }
}
