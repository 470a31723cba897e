/*
 * Switches the gradient picker between its radial and directional modes when the type radio group
 * changes, and shows only the panel that belongs to the chosen mode. A checked id matching neither
 * radio button is ignored.
 */
package app.background.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import gkds.skd.miritix.views.GradientView;
import gkds.skd.brabelio.R;

import java.util.ArrayList;

public final class GradientTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final LinearLayout directionalLayout;
    public final LinearLayout radialLayout;
    public final GradientView gradientView;
    public final ArrayList colors;
    public final SeekBar radialSizeBar;
    public final LinearLayout directionalButton;

    public GradientTypeListener(LinearLayout directionalLayout, LinearLayout radialLayout, GradientView gradientView, ArrayList colors, SeekBar radialSizeBar, LinearLayout directionalButton) {
        this.directionalLayout = directionalLayout;
        this.radialLayout = radialLayout;
        this.gradientView = gradientView;
        this.colors = colors;
        this.radialSizeBar = radialSizeBar;
        this.directionalButton = directionalButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        View directionalLayout = this.directionalLayout;
        View radialLayout = this.radialLayout;
        // Radial uses gradient type 12, the same type the radius seek bar applies. Setting
        // progress to 1000 lets that bar's listener apply a radius of 1000 when the bar held
        // another value.
        if (checkedId == R.id.rbradial) {
            directionalLayout.setVisibility(8);
            radialLayout.setVisibility(0);
            GradientView gradientView = this.gradientView;
            gradientView.setGradientType(12);
            gradientView.setColorList(this.colors);
            this.radialSizeBar.setProgress(1000);
        } else if (checkedId == R.id.rbdirectional) {
            radialLayout.setVisibility(8);
            directionalLayout.setVisibility(0);
            this.directionalButton.performClick();
        }
    }
}
