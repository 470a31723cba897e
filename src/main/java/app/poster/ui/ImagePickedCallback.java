/*
 * Serves both as the colour listener for the text sticker's pickers and as the result callback of
 * the editor's image picker, and the constructor's mode picks the colour target. Colour changes go
 * to the static current text sticker and to colour fields kept on the editor. A picked image is
 * decoded, scaled and stored in the editor's static shared bitmap, and then the sticker crop
 * screen is opened.
 */
package app.poster.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import eldenex.bpmwI.bpmwnai.Colorpick.OnColorChangedListener;
import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.ImageStickerCroppagescreen_activity;

import utils.ActivityUtils;

/**
 * Receives the picked image for the editor (mode 3). A null Uri (nothing picked) is ignored
 * without feedback. Modes 0 to 2 take the colours of the text, shadow and text-background line
 * pickers for the current text sticker.
 */
public final class ImagePickedCallback implements OnColorChangedListener, ActivityResultCallback<Uri> {
   public final int mode;
   public final Editorpagescreen_activity editor;

   public ImagePickedCallback(Editorpagescreen_activity editor, int mode) {
      this.mode = mode;
      this.editor = editor;
   }

   @Override
   public final void onColorChanged(int color) {
      Editorpagescreen_activity editorFinal = this.editor;
      // Mode 0 colours the text, mode 1 the shadow, and every other mode, not only 2, the text
      // background.
      switch (this.mode) {
         case 0:
            Editorpagescreen_activity.currentTextSticker.setTextselectcolor(color);
            editorFinal.applyTextColor(color);
            return;
         case 1:
            // noSelection holds the shadow colour; the shadow keeps its radius.
            editorFinal.noSelection = color;
            Editorpagescreen_activity.currentTextSticker.setShadowcolor(color);
            Editorpagescreen_activity.currentTextSticker.textView.setShadowLayer(editorFinal.defaultSelection, 0.0f, 0.0f, color);
            return;
         default:
            // selectedEffectIndex holds the text-background colour, which replaces any texture.
            editorFinal.selectedEffectIndex = color;
            Editorpagescreen_activity.currentTextSticker.setBgtexture(-1);
            Editorpagescreen_activity.currentTextSticker.setBgcolor(color);
            Editorpagescreen_activity.currentTextSticker.setBkgclr(color);
            editorFinal.textBgAdapter.notifyDataSetChanged();
            return;
      }
   }

   @Override
   public final void onActivityResult(Uri uri) {
      Editorpagescreen_activity editorFinal = this.editor;
      editorFinal.getClass();
      // mode is not read here, so any instance registered as the picker callback handles the image
      // the same way.
      if (uri != null) {
         Log.d("PhotoPicker", "Selected URI: " + uri);
         editorFinal.optionsPanel.setVisibility(View.GONE);
         try {
            // Decoding is bounded by the canvas size, and the result is then fitted into a square
            // whose side is canvasWidth cut to an int, so a width of 1080 gives a 1080x1080 bound.
            // The options panel is already hidden if decoding throws.
            Bitmap bitmap = utils.BitmapUtils.decodeScaled(editorFinal, uri, editorFinal.canvasWidth, editorFinal.canvasHeight);
            int size = (int) editorFinal.canvasWidth;
            Editorpagescreen_activity.sharedBitmap = utils.BitmapUtils.scaleToFit(bitmap, size, size);
            Intent intent = new Intent(editorFinal, ImageStickerCroppagescreen_activity.class);
            intent.putExtra("value", "sticker");
            editorFinal.startActivity(intent);
            ActivityUtils.afterStartActivity(editorFinal);
            return;
         } catch (Exception e) {
            // Any exception from decoding through starting the crop screen ends here with a toast,
            // and no crop screen opens.
            Toast.makeText(editorFinal, "This image is not valid , Try another", Toast.LENGTH_SHORT).show();
            return;
         }
      }
   }
}
