/*
 * Handles a tap on a colour swatch in PosterItemAdapter type 1, whose host is a
 * ColorPaletteFragment. Position 0 opens a custom colour picker. Any other position applies that
 * palette colour directly.
 */
package app.poster.background;

import android.graphics.Color;
import android.view.View;

import colorpicker.ColorPickerDialog;

import callbacks.PickerCallback;

public final class ColorItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Position 0 is the picker tile, not a colour. The dialog starts from the fragment's
        // defaultColor, and its result goes to PickerCallback mode 11 with the fragment.
        if (position == 0) {
            ColorPickerDialog pickerDialog = new ColorPickerDialog(((ColorPaletteFragment) adapter.host)
                    .requireActivity(), ((ColorPaletteFragment) adapter.host).defaultColor,
                    new PickerCallback(11, (ColorPaletteFragment) adapter.host));
            pickerDialog.dialog.show();
        } else {
            int defaultIndex = ColorPaletteFragment.DEFAULT_INDEX;
            // The palette entry is parsed with Color.parseColor, so it must be a valid colour
            // string or this throws IllegalArgumentException. Applying it starts the next screen
            // and finishes the current activity.
            ColorPaletteFragment.applyBackgroundColor(((ColorPaletteFragment) adapter.host),
                    Color.parseColor((String) (((ColorPaletteFragment) adapter.host).colors.get(position))));
            adapter.notifyDataSetChanged();
        }
    }
    public final PosterItemAdapter adapter;
    public final int position;

    public ColorItemClickListener(PosterItemAdapter recyclerViewAdapter, int position) {
        adapter = recyclerViewAdapter;
        this.position = position;
    }
}
