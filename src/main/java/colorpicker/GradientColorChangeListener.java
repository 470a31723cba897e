/*
 * Two swatch cards and a shared two-entry colour list describe the gradient. Every colour bar
 * change writes into that list, recolours the matching card, and rebuilds the preview from the
 * whole list. The fragment's firstLoad flag decides which entry is edited, so the dialog must keep
 * it in step with the swatch the user selected.
 */
package colorpicker;

import android.widget.CheckBox;

import androidx.cardview.widget.CardView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

import gkds.skd.miritix.backgrounds.BackgroundFragment;
import gkds.skd.miritix.views.GradientView;

import java.util.ArrayList;

/**
 * Colour bar listener of the gradient dialog: the picked colour goes to the swatch being edited
 * (the first while the fragment's firstLoad is set, else the second), and the preview is redrawn.
 * With the gradient toggle off both entries take the colour, which gives a solid fill.
 */
public final class GradientColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final BackgroundFragment fragment;
    public final CheckBox gradientToggle;
    public final CardView firstCard;
    /**
     * The list must already hold at least two entries, because set(0) and set(1) throw
     * IndexOutOfBoundsException on a shorter list.
     */
    public final ArrayList colors;
    public final CardView secondCard;
    public final GradientView gradientView;

    public GradientColorChangeListener(BackgroundFragment fragment, CheckBox gradientToggle, CardView firstCard, ArrayList colors, CardView secondCard, GradientView gradientView) {
        this.fragment = fragment;
        this.gradientToggle = gradientToggle;
        this.firstCard = firstCard;
        this.colors = colors;
        this.secondCard = secondCard;
        this.gradientView = gradientView;
    }

    @Override
    public final void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        if (this.fragment.firstLoad) {
            // First swatch. With the toggle off, a pick of red sets both entries to red, and the
            // preview then draws a red-to-red gradient.
            this.colors.set(0, color);
            this.firstCard.setCardBackgroundColor(color);
            if (!this.gradientToggle.isChecked()) {
                this.colors.set(1, color);
            }
        } else {
            // The second swatch is written without checking the toggle.
            this.colors.set(1, color);
            this.secondCard.setCardBackgroundColor(color);
        }
        // The preview is rebuilt with the view's current size. Before layout that size is 0 by 0.
        this.gradientView.initialize(this.colors, this.gradientView.getWidth(), this.gradientView.getHeight());
    }
}
