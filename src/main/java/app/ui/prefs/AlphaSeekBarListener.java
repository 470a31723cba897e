/*
 * Applies a transparency slider to a palette dialog, whose owner must be a PaletteDialog. On each
 * progress change it shows the value as a percentage and gives the same new alpha to every adapter
 * colour, every shade panel and the dialog's current colour. Red, green and blue are left as they
 * are. The other two seek-bar callbacks do nothing.
 */
package app.ui.prefs;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import colorutil.ColorMath;
import palette.PaletteAdapter;
import palette.PaletteDialog;

import gkds.skd.brabelio.R;

import java.util.Locale;

public final class AlphaSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;

    public AlphaSeekBarListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        PaletteDialog dialog = (PaletteDialog) owner;
        TextView textView = dialog.percentText;
        Locale locale = Locale.ENGLISH;
        Object[] args = new Object[1];
        // Assuming a 0-255 range, progress 128 gives 12800 / 255 = 50.2, which the int cast
        // truncates to 50 and shows as "50%".
        args[0] = Integer.valueOf((int) ((((double) i) * 100.0d) / 255.0d));
        textView.setText(String.format(locale, "%d%%", args));
        // The seek bar shows transparency, so the alpha is its inverse.
        int selectedColor = 255 - i;
        // Each colour is rebuilt in place with the new alpha and its original red, green and blue;
        // the adapter is refreshed once after the whole array is rewritten.
        int index = 0;
        while (true) {
            PaletteAdapter adapter = dialog.paletteAdapter;
            int[] colors = adapter.colors;
            if (index >= colors.length) {
                break;
            }
            int color = colors[index];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            dialog.paletteAdapter.colors[index] = Color.argb(selectedColor, red, green, blue);
            index++;
        }
        dialog.paletteAdapter.notifyDataSetChanged();
        for (int child = 0; child < dialog.shadesLayout.getChildCount(); child++) {
            View frameLayout = (FrameLayout) dialog.shadesLayout.getChildAt(child);
            ColorPanelView panelView = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
            // Remember the original border color the first time.
            if (frameLayout.getTag() == null) {
                frameLayout.setTag(Integer.valueOf(panelView.getBorderColor()));
            }
            int color2 = panelView.getColor();
            int argb = Color.argb(selectedColor, Color.red(color2), Color.green(color2), Color.blue(color2));
            // At alpha 165 or below, the border is the panel colour made fully opaque by OR-ing in
            // -16777216 (0xFF000000); above 165 the border saved in the tag is restored. For
            // example, progress 100 gives alpha 155, so the border is opaque.
            panelView.setBorderColor(selectedColor <= 165 ? -16777216 | argb : (Integer) frameLayout.getTag());
            // Only panels whose tag is Boolean true get their image tinted: black when alpha is
            // 165 or below or luminance is at least 0.65, and white (-1) otherwise.
            if (panelView.getTag() != null && ((Boolean) panelView.getTag()).booleanValue()) {
                if (selectedColor <= 165 || ColorMath.calculateLuminance(argb) >= 0.65d) {
                    imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                } else {
                    imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                }
            }
            // The new colour is applied last, after getColor was read above to build it.
            panelView.setColor(argb);
        }
        // The dialog's stored colour gets the same alpha, so it stays in step with the panels.
        dialog.color = Color.argb(selectedColor, Color.red(dialog.color), Color.green(dialog.color), Color.blue(dialog.color));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
