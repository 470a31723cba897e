/*
 * Colour picker result handler for the old editor: it writes the picked colour into the static
 * current text sticker and into a field of the editor, then tints the swatch view. The
 * two-argument constructor means kind 0.
 */
package callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import colorpicker.ColorPickerListener;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

/**
 * Colour dialog results of the old editor's text options, tinting the swatch that opened the dialog.
 * Kind 0: the current text sticker's background colour (stored in selectedEffectIndex); kind 4: its
 * shadow colour (stored in noSelection), drawn with the current shadow radius.
 */
public final class EditorCallback implements ColorPickerListener {
    public final Editorpagescreen_activity editor;
    public final int kind;
    public final ImageView swatch;

    public EditorCallback(Editorpagescreen_activity editor, ImageView swatch) {
        this(editor, 0, swatch);
    }

    public EditorCallback(Editorpagescreen_activity editor, int kind, ImageView swatch) {
        this.editor = editor;
        this.kind = kind;
        this.swatch = swatch;
    }

    @Override
    public final void onColorSelected(int color) {
        Editorpagescreen_activity editor = this.editor;
        // Every kind other than 4 takes the background branch, not only 0;
        // Editorpagescreen_activity.currentTextSticker must be set before a colour is picked.
        if (this.kind == 4) {
            editor.noSelection = color;
            Editorpagescreen_activity.currentTextSticker.setShadowcolor(color);
            Editorpagescreen_activity.currentTextSticker.textView.setShadowLayer(editor.defaultSelection, 0.0f, 0.0f, color);
        } else {
            editor.selectedEffectIndex = color;
            Editorpagescreen_activity.currentTextSticker.setBgtexture(-1);
            Editorpagescreen_activity.currentTextSticker.setBgcolor(color);
            Editorpagescreen_activity.currentTextSticker.setBkgclr(color);
            editor.textBgAdapter.notifyDataSetChanged();
        }
        // mutate gives this swatch its own drawable state, so the tint does not spread to other
        // views sharing the same background; wrap lets DrawableCompat tint it on older API levels.
        Drawable background = DrawableCompat.wrap(this.swatch.getBackground().mutate());
        DrawableCompat.setTint(background, color);
        this.swatch.setBackground(background);
    }
}
