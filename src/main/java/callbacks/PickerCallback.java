/*
 * Applies a colour picked in the dialog to the fragment passed in at construction, through a
 * static helper on that fragment.
 */
package callbacks;

import app.poster.background.ColorPaletteFragment;

import colorpicker.ColorPickerListener;

/**
 * Colour dialog result of the background Color tab (kind 11): the picked colour becomes the poster
 * background.
 */
public final class PickerCallback implements ColorPickerListener {
    public final int kind;
    public final ColorPaletteFragment fragment;

    public PickerCallback(int kind, ColorPaletteFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onColorSelected(int color) {
        // The helper takes the fragment explicitly, so the colour goes to the fragment held here.
        ColorPaletteFragment.applyBackgroundColor(this.fragment, color);
    }
}
