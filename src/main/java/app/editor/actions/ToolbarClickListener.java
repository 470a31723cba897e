/*
 * Handles four editor toolbar actions chosen by mode, each acting on PosterEditActivity state.
 * Mode 0 clears fragments and starts the tutorial at its first step, mode 1 opens or closes the
 * layer panel, mode 2 acts like the back button, and other modes toggle zooming.
 */
package app.editor.actions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.shopgun.android.zoomlayout.ZoomLayout;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;

/**
 * Multi-mode click handler for the editor.
 *
 * <p>mode 0: start the guided tutorial.
 * <p>mode 1: show the layer panel with an animation, or close it if shown.
 * <p>mode 2: go back.
 * <p>other modes: tint the zoom menu icon, toggle zooming on the ZoomLayout
 * and hide the zoom overlay.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final int mode;
    public final PosterEditActivity activity;

    public ToolbarClickListener(PosterEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final PosterEditActivity activity = this.activity;
        switch (mode) {
            case 0: {
                String[] perms = PosterEditActivity.storagePermissions;
                activity.clearFragmentStack();
                activity.hideKeyboardAndCollapseSheet();
                activity.isAnimating = true;
                // Resets the tutorial to step 0 and shows that step; the three tutorial lists are
                // read with the same index, so they must be non-empty and of equal length.
                activity.currentPosition = 0;
                activity.showTutorial();
                activity.showTutorialOverlay((View) activity.tutorialViews.get(activity.currentPosition), (String) activity.tutorialTitles.get(activity.currentPosition), (String) activity.tutorialDescriptions.get(activity.currentPosition));
                return;
            }
            case 1: {
                // 8 is View.GONE, so a panel that is visible or invisible is closed by clicking
                // its close button, and closing runs through that button's own handler.
                if (activity.layerPanel.getVisibility() != 8) {
                    activity.closeLayerButton.performClick();
                } else {
                    activity.findViewById(R.id.img_layer_arrow).setRotation(-90.0f);
                    activity.clearFragmentStack();
                    // The list is refreshed after the panel becomes visible and before the
                    // slide-up animation starts.
                    activity.layerPanel.setVisibility(View.VISIBLE);
                    activity.updateLayerList();
                    Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bottom_to_top);
                    activity.layerPanel.startAnimation(animation);
                    animation.setAnimationListener(new ViewAnimationListener(activity, 3));
                }
                return;
            }
            case 2: {
                String[] perms = PosterEditActivity.storagePermissions;
                activity.onBackPressed();
                return;
            }
            default: {
                // Menu item 3 is treated as the zoom item; its icon is tinted on every click,
                // whether zooming is being turned on or off.
                activity.optionsMenu.getItem(3).getIcon().setTint(activity.getResources().getColor(R.color.color_shimmer));
                ZoomLayout zoomLayout = activity.zoomLayout;
                // Inverts the current zoom permission.
                zoomLayout.setAllowZoom(!zoomLayout.isAllowZoom());
                activity.zoomOverlay.setVisibility(View.GONE);
                return;
            }
        }
    }
}
