/*
 * Links one chip in MixedAdapter to a colour picker. The chip's adapter position at tap time
 * selects the Path, and the dialog's callback writes back an opaque hex fill and rebinds that row.
 */
package svgcolor;

import android.graphics.Color;
import android.view.View;

import app.poster.background.MixedAdapter;

import colorpicker.ColorPickerDialog;

import gkds.skd.miritix.models.Path;

/**
 * Tap on a path colour chip: a colour dialog opens on the path's fill, and the picked colour
 * becomes the path's new fill and the chip's colour.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final MixedAdapter adapter;
    public final ColorViewHolder holder;

    public ColorClickListener(MixedAdapter adapter, ColorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        // A holder that is being removed or is not yet bound reports NO_POSITION (-1), so the tap
        // is ignored.
        if (position < 0) {
            return;
        }
        Path path = (Path) this.adapter.items.get(position);
        new ColorPickerDialog(view.getContext(), Color.parseColor(path.getFillcolor()), color -> {
            // Alpha is dropped: 0x80FF0000 is stored as #FF0000.
            path.setFillcolor(String.format("#%06X", color & 0xFFFFFF));
            // The position captured at tap time is the one rebound, even if the list has changed
            // while the dialog was open.
            this.adapter.notifyItemChanged(position);
        }).dialog.show();
    }
}
