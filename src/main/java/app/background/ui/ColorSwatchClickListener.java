package app.background.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

import gkds.skd.miritix.backgrounds.BackgroundFragment;
import gkds.skd.brabelio.R;

import java.util.ArrayList;

/**
 * Updates the color picker state when one of the two color swatches
 * is selected inside the gradient color editor.
 */
public final class ColorSwatchClickListener implements View.OnClickListener {
    public final int mode;
    public final BackgroundFragment fragment;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ColorSeekBar colorBar;
    public final ArrayList colors;

    /**
     * @param fragment    The fragment owning the color editor.
     * @param firstLabel  The swatch label whose edit icon is cleared.
     * @param secondLabel The swatch label that gets the edit icon.
     * @param colorBar    The color seek bar to update.
     * @param colors      The list of the editor's colors.
     * @param mode        Mode flag determining this swatch position.
     */
    public ColorSwatchClickListener(BackgroundFragment fragment, TextView firstLabel, TextView secondLabel, ColorSeekBar colorBar, ArrayList colors, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.colorBar = colorBar;
        this.colors = colors;
    }

    /**
     * Highlights the selected swatch and applies the stored color to the color seek bar.
     */
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ColorSeekBar colorBar = this.colorBar;
        ArrayList colors = this.colors;
        TextView secondLabel = this.secondLabel;
        TextView firstLabel = this.firstLabel;
        BackgroundFragment fragment = this.fragment;
        // Mode 0 edits the first color (index 0) and any other mode edits the second (index 1).
        // The firstLoad flag records which one is active for the color bar listener.
        switch (mode) {
            case 0:
                fragment.firstLoad = true;
                // Only the label passed in as second gets the edit icon, so the caller sets which
                // swatch appears active.
                firstLabel.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                secondLabel.setCompoundDrawablesWithIntrinsicBounds(fragment.requireContext().getDrawable(R.drawable.ic_edit_color), (Drawable)null, (Drawable)null, (Drawable)null);
                // Moves the color bar to the stored color, which may trigger its change listener.
                colorBar.setColor((Integer)colors.get(0));
                return;
            default:
                fragment.firstLoad = false;
                firstLabel.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                secondLabel.setCompoundDrawablesWithIntrinsicBounds(fragment.requireContext().getDrawable(R.drawable.ic_edit_color), (Drawable)null, (Drawable)null, (Drawable)null);
                colorBar.setColor((Integer)colors.get(1));
        }
    }
}
