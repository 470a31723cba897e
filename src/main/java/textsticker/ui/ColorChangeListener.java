/*
 * Each colour bar callback stores the picked colour in the fragment's fields for its role, both as
 * an int and as a "#RRGGBB" string. It then updates the matching preview card and passes the
 * result to editorCallback when one is set. kind fixes the role, and any value other than 0 and 1
 * acts as the text colour.
 */
package textsticker.ui;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * A colour bar of the text panel: kind 0 the gradient's second colour, kind 1 the shadow colour,
 * kind 2 the text colour.
 */
public final class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final TextStickerFragment fragment;
    public final int kind;

    public ColorChangeListener(TextStickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        TextStickerFragment f = this.fragment;
        switch (kind) {
            case 0:
                f.color2Int = color;
                f.color2Value = color;
                // Only the low 24 bits are formatted, so alpha drops out: 0xFF336699 gives
                // "#336699".
                f.color2Hex = String.format("#%06X", color & 0xFFFFFF);
                f.color2Card.setCardBackgroundColor(color);
                if (f.editorCallback != null) {
                    // Setting the second colour turns the gradient on, using the stored first
                    // colour.
                    f.editorCallback.setTextColorWithGradient(f.color1Int, true, color);
                }
                return;
            case 1:
                // Applied like a shadow offset change; refused while the text has a gradient.
                f.shadowColorInt = color;
                f.shadowColorHex = String.format("#%06X", color & 0xFFFFFF);
                // The fragment's current static offsets are passed again, so only the colour
                // changes.
                f.applyNoGradientShadow(TextStickerFragment.shadowOffsetX, TextStickerFragment.shadowOffsetY);
                return;
            default:
                f.color1Int = color;
                f.color1Value = color;
                f.color1Hex = String.format("#%06X", color & 0xFFFFFF);
                f.color1Card.setCardBackgroundColor(color);
                if (f.editorCallback != null) {
                    // The gradient flag is kept as it was; when the gradient is off, the plain
                    // fill colour is set as well.
                    f.editorCallback.setTextColorWithGradient(color, f.gradientEnabled, f.color2Int);
                    if (!f.gradientEnabled) {
                        f.editorCallback.setTextFillColor(color);
                    }
                }
        }
    }
}
