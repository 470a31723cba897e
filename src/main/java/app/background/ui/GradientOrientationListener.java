package app.background.ui;

import android.view.View;
import android.widget.LinearLayout;

import gkds.skd.miritix.views.GradientView;

/**
 * Updates gradient orientation based on predefined modes and refreshes the gradient preview.
 */
public final class GradientOrientationListener implements View.OnClickListener {

    /**
     * Active selection and unselected items within the same orientation set.
     */
    public final LinearLayout chosenOption;
    public final LinearLayout otherOption1;
    public final LinearLayout otherOption2;
    public final LinearLayout otherOption3;

    /**
     * Indicates which orientation option corresponds to this instance.
     */
    public final int orientation;

    /**
     * The gradient preview view whose direction will be updated.
     */
    public final GradientView gradientView;

    /**
     * @param gradientView The GradientView to modify.
     * @param chosenOption Orientation option layout to mark as selected.
     * @param otherOption1 Orientation option layout to deselect.
     * @param otherOption2 Orientation option layout to deselect.
     * @param otherOption3 Orientation option layout to deselect.
     * @param code         Mode code determining applied angle.
     */
    public GradientOrientationListener(GradientView gradientView, LinearLayout chosenOption, LinearLayout otherOption1, LinearLayout otherOption2, LinearLayout otherOption3, int code) {
        this.orientation = code;
        this.gradientView = gradientView;
        this.chosenOption = chosenOption;
        this.otherOption1 = otherOption1;
        this.otherOption2 = otherOption2;
        this.otherOption3 = otherOption3;
    }

    /**
     * Applies the gradient rotation and visually highlights the selected orientation option.
     */
    @Override
    public final void onClick(View view) {
        int code = this.orientation;
        View fourth = this.otherOption3;
        View third = this.otherOption2;
        View second = this.otherOption1;
        View primary = this.chosenOption;
        GradientView gradientView = this.gradientView;
        // Every case uses the linear gradient type (10) and differs only in angle: 0 gives 90, 1
        // gives 1, 2 gives -45, and any other code gives 45.
        switch (code) {
            case 0:
                gradientView.setGradientType(10);
                gradientView.setGradientVRotate(90);
                // The other three options are cleared, so exactly one option in the set stays
                // selected.
                primary.setSelected(true);
                second.setSelected(false);
                third.setSelected(false);
                fourth.setSelected(false);
                return;
            case 1:
                gradientView.setGradientType(10);
                // The angle here is 1, not 0.
                gradientView.setGradientVRotate(1);
                primary.setSelected(true);
                second.setSelected(false);
                third.setSelected(false);
                fourth.setSelected(false);
                return;
            case 2:
                gradientView.setGradientType(10);
                gradientView.setGradientVRotate(-45);
                primary.setSelected(true);
                second.setSelected(false);
                third.setSelected(false);
                fourth.setSelected(false);
                return;
            default:
                gradientView.setGradientType(10);
                gradientView.setGradientVRotate(45);
                primary.setSelected(true);
                second.setSelected(false);
                third.setSelected(false);
                fourth.setSelected(false);
        }
    }
}
