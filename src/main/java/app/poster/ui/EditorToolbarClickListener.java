/*
 * Handles the editor's toolbar buttons, and the action fixed at construction decides what a click
 * does. Action 0 closes the main edit options panel. Action 1 strips the current text sticker's
 * background. Actions 2 to 6 switch the text sticker panel between its colour, gradient, fonts,
 * shadow and background tabs, and any other action acts as the back button. The state it touches
 * lives in the editor: static panels, an animation and the current text sticker, plus instance
 * icons and pickers, so those views must be set up before a click arrives.
 */
package app.poster.ui;

import android.view.View;
import android.widget.TextView;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import gkds.skd.brabelio.R;

import app.sticker2.StickerView;

public final class EditorToolbarClickListener implements View.OnClickListener {
   /**
    * Chosen by the caller and fixed for the listener's life; any value other than 0 to 6 falls
    * through to back navigation.
    */
   public final int action;
   public final Editorpagescreen_activity editor;

   public EditorToolbarClickListener(Editorpagescreen_activity editor, int action) {
      this.action = action;
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      int actionInternal = this.action;
      Editorpagescreen_activity editorFinal = this.editor;
      switch (actionInternal) {
         case 0:
            // Hides every sticker border first, then starts the slide-down animation on the
            // still-visible panel and only afterwards sets it GONE.
            editorFinal.hideAllBorders();
            Editorpagescreen_activity.mainEditOptions.startAnimation(Editorpagescreen_activity.slideDownAnim);
            Editorpagescreen_activity.mainEditOptions.setVisibility(View.GONE);
            return;
         case 1:
            editorFinal.getClass();
            // Reads the static current text sticker, so a text sticker must exist before this
            // button is used; the getClass calls fail at once with a NullPointerException on a
            // null editor or sticker.
            StickerView textSticker = Editorpagescreen_activity.currentTextSticker;
            textSticker.getClass();
            // Clears the stored background bitmap and colour and the view showing them; any error
            // or OutOfMemoryError here is ignored, so the sticker's texture and colour settings
            // below are still reset.
            try {
               textSticker.bgBitmap = null;
               textSticker.bkgColor = 0;
               textSticker.bgImageView.setImageBitmap(null);
               textSticker.bgImageView.setBackgroundColor(textSticker.bkgColor);
            } catch (OutOfMemoryError | Exception unused) {
            }
            // -1 marks no texture, the value a new text sticker starts with; the texture list is
            // redrawn for the cleared selection, and colour 0 (fully transparent) goes to both the
            // sticker and the background picker.
            Editorpagescreen_activity.currentTextSticker.setBgtexture(-1);
            editorFinal.backgroundTextureList.getAdapter().notifyDataSetChanged();
            Editorpagescreen_activity.currentTextSticker.setBgcolor(0);
            editorFinal.backgroundColorPicker.setSelectedColor(0);
            return;
         case 2:
            ((TextView) editorFinal.findViewById(R.id.txt_text_sticker_title)).setText("Color");
            editorFinal.textBgOptionsIcon.setSelected(false);
            editorFinal.textColorIcon.setSelected(true);
            editorFinal.shadowIcon.setSelected(false);
            editorFinal.fontsIcon.setSelected(false);
            editorFinal.backgroundIcon.setSelected(false);
            Editorpagescreen_activity.textEditOptions.setVisibility(View.VISIBLE);
            Editorpagescreen_activity.shadowEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.fontsEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.backgroundEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.textGradientOptions.setVisibility(View.GONE);
            return;
         case 3:
            ((TextView) editorFinal.findViewById(R.id.txt_text_sticker_title)).setText("Gradient");
            editorFinal.textBgOptionsIcon.setSelected(true);
            editorFinal.textColorIcon.setSelected(false);
            editorFinal.shadowIcon.setSelected(false);
            editorFinal.fontsIcon.setSelected(false);
            editorFinal.backgroundIcon.setSelected(false);
            Editorpagescreen_activity.textEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.shadowEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.fontsEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.textGradientOptions.setVisibility(View.VISIBLE);
            Editorpagescreen_activity.backgroundEditOptions.setVisibility(View.GONE);
            return;
         case 4:
            ((TextView) editorFinal.findViewById(R.id.txt_text_sticker_title)).setText("Fonts");
            editorFinal.textBgOptionsIcon.setSelected(false);
            editorFinal.textColorIcon.setSelected(false);
            editorFinal.shadowIcon.setSelected(false);
            editorFinal.fontsIcon.setSelected(true);
            editorFinal.backgroundIcon.setSelected(false);
            Editorpagescreen_activity.textEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.shadowEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.fontsEditOptions.setVisibility(View.VISIBLE);
            Editorpagescreen_activity.backgroundEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.textGradientOptions.setVisibility(View.GONE);
            return;
         case 5:
            ((TextView) editorFinal.findViewById(R.id.txt_text_sticker_title)).setText("Shadow");
            editorFinal.textBgOptionsIcon.setSelected(false);
            editorFinal.textColorIcon.setSelected(false);
            editorFinal.shadowIcon.setSelected(true);
            editorFinal.fontsIcon.setSelected(false);
            editorFinal.backgroundIcon.setSelected(false);
            Editorpagescreen_activity.textEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.shadowEditOptions.setVisibility(View.VISIBLE);
            Editorpagescreen_activity.fontsEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.textGradientOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.backgroundEditOptions.setVisibility(View.GONE);
            return;
         case 6:
            ((TextView) editorFinal.findViewById(R.id.txt_text_sticker_title)).setText("BG");
            editorFinal.textBgOptionsIcon.setSelected(false);
            editorFinal.textColorIcon.setSelected(false);
            editorFinal.shadowIcon.setSelected(false);
            editorFinal.fontsIcon.setSelected(false);
            editorFinal.backgroundIcon.setSelected(true);
            Editorpagescreen_activity.textEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.shadowEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.backgroundEditOptions.setVisibility(View.VISIBLE);
            Editorpagescreen_activity.fontsEditOptions.setVisibility(View.GONE);
            Editorpagescreen_activity.textGradientOptions.setVisibility(View.GONE);
            return;
         default:
            // Any action outside 0 to 6, for example 7, is handed to the activity's back handling.
            editorFinal.onBackPressed();
            return;
      }
   }
}
