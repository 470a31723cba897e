package app.background.ui;

import android.widget.SeekBar;

import gkds.skd.miritix.views.GradientView;

/**
 * Dynamically adjusts the radial gradient radius as the slider progress changes.
 */
public final class RadialSizeListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Target gradient view whose radius will be modified.
     */
    public final GradientView gradientView;

    public RadialSizeListener(GradientView gradientView) {
        this.gradientView = gradientView;
    }

    /**
     * Updates the radial gradient size whenever the slider value changes.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GradientView gradientView = this.gradientView;
        gradientView.setGradientType(12);
        gradientView.setGradientRadius(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
