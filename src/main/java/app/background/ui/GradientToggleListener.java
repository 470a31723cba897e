/*
 * Shows or hides the gradient picker's second-color controls when the gradient checkbox changes,
 * and keeps the shared color list and the preview in step. Checking restores a second color from
 * the seed palette. Unchecking copies the first color into the second slot, so both stops match.
 * It then clicks the first swatch so editing returns to it.
 */
package app.background.ui;

import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import gkds.skd.miritix.views.GradientView;

import java.util.ArrayList;

public final class GradientToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CardView firstCard;
    public final ImageView firstIcon;
    public final CardView secondCard;
    public final ArrayList colorList;
    public final int[] seedColors;
    public final GradientView gradientView;
    public final CardView triggerView;

    public GradientToggleListener(CardView firstCard, ImageView firstIcon, CardView secondCard, ArrayList colorList, int[] seedColors, GradientView gradientView, CardView triggerView) {
        this.firstCard = firstCard;
        this.firstIcon = firstIcon;
        this.secondCard = secondCard;
        this.colorList = colorList;
        this.seedColors = seedColors;
        this.gradientView = gradientView;
        this.triggerView = triggerView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        final CardView cardView = this.firstCard;
        final ImageView iconView = this.firstIcon;
        final CardView secondCardView = this.secondCard;
        final ArrayList colorList = this.colorList;
        final GradientView gradientView = this.gradientView;
        // On check, index 1 is reset to seedColors[5], the same default second color the picker
        // starts with, not any color chosen earlier.
        if (isChecked) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            cardView.setVisibility(0);
            iconView.setVisibility(0);
            secondCardView.setVisibility(0);
            final int[] seedColors = this.seedColors;
            colorList.set(1, seedColors[5]);
            cardView.setCardBackgroundColor(seedColors[5]);
            // The preview is rebuilt from the list at its current measured size, so it relies on
            // the view having been laid out.
            gradientView.initialize(colorList, gradientView.getWidth(), gradientView.getHeight());
        } else {
            cardView.setVisibility(8);
            iconView.setVisibility(8);
            secondCardView.setVisibility(8);
            // For example, with colors [A, B, 0] the list becomes [A, A, 0].
            colorList.set(1, colorList.get(0));
            gradientView.initialize(colorList, gradientView.getWidth(), gradientView.getHeight());
            // The second swatch is now hidden, so the click moves the edit marker and the seek bar
            // back to color 0.
            this.triggerView.performClick();
        }
    }
}
