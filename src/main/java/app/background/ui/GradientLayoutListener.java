/*
 * Postpones gradient setup on a GradientView until layout has given it a real size, since its
 * width and height read zero before then; the listener detaches itself first, so later layout
 * passes never call initialize again with the same colors.
 */
package app.background.ui;

import android.view.ViewTreeObserver;

import gkds.skd.miritix.views.GradientView;

import java.util.ArrayList;

public final class GradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final GradientView gradientView;
    public final ArrayList colors;

    public GradientLayoutListener(GradientView gradientView, ArrayList colors) {
        this.gradientView = gradientView;
        this.colors = colors;
    }

    // Applies the colors once the view has its final size, then stops listening.
    @Override
    public final void onGlobalLayout() {
        GradientView gradientView = this.gradientView;
        gradientView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        gradientView.initialize(this.colors, gradientView.getWidth(), gradientView.getHeight());
        gradientView.setGradientType(10);
        gradientView.setGradientVRotate(90);
    }
}
