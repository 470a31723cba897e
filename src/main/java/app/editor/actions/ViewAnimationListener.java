/*
 * Animation listener that tidies the editor's layer panel when an animation ends, with type
 * choosing what happens.
 */
package app.editor.actions;

import android.view.animation.Animation;

import gkds.skd.miritix.activities.PosterEditActivity;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final PosterEditActivity activity;

    public ViewAnimationListener(PosterEditActivity posterEditActivity, int i) {
        this.type = i;
        this.activity = posterEditActivity;
    }

    /**
     * clearAnimation detaches the finished animation from the panel before any visibility change.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.type;
        PosterEditActivity posterEditActivity = this.activity;
        // Types 1 and 3 only clear the animation and leave the panel as it is. 0, 2 and every
        // other value also set it to 8, View.GONE, hiding it once the animation is done.
        switch (i) {
            case 0:
                posterEditActivity.layerPanel.clearAnimation();
                posterEditActivity.layerPanel.setVisibility(8);
                return;
            case 1:
                posterEditActivity.layerPanel.clearAnimation();
                return;
            case 2:
                posterEditActivity.layerPanel.clearAnimation();
                posterEditActivity.layerPanel.setVisibility(8);
                return;
            case 3:
                posterEditActivity.layerPanel.clearAnimation();
                return;
            default:
                posterEditActivity.layerPanel.clearAnimation();
                posterEditActivity.layerPanel.setVisibility(8);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
