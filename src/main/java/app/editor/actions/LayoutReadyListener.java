package app.editor.actions;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.xiaopo.flying.sticker.StickerView;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;
import androidx.core.content.ContextCompat;
import sticker.StickerIcon;
import sticker.ZoomIconEvent;

import java.util.Arrays;

/**
 * Multi-mode global layout listener for the poster editor.
 *
 * <ul>
 *   <li>mode 0: once the canvas has a measured height, set up the
 *       {@link StickerView} (resize icon, transparent background, redraw
 *       flags, listener) and restore the stickers.</li>
 *   <li>other modes: store the height of {@code bottomFragmentFrame} and
 *       configure the bottom sheet behaviour.</li>
 * </ul>
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final PosterEditActivity activity;

    public LayoutReadyListener(PosterEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                // Global layout can fire before measuring; setup waits for a nonzero height.
                if (this.activity.canvasContainer.getMeasuredHeight() > 0) {
                    // Removed first so the one-time setup does not repeat on later layouts.
                    this.activity.canvasContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    PosterEditActivity activity = this.activity;
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.sticker_resize_small);
                    // The resize icon sits at the bottom-right corner (position code 3) and zooms.
                    StickerIcon resizeIcon = new StickerIcon(drawable, 3);
                    resizeIcon.iconEvent = new ZoomIconEvent();
                    // The flip icon sits at the top-right corner (position code 1) and mirrors.
                    StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(activity, R.drawable.sticker_flip), 1);
                    flipIcon.iconEvent = new FlipIconEvent();
                    activity.stickerView.setIcons(Arrays.asList(resizeIcon, flipIcon));
                    // 0 is fully transparent, so the canvas behind the stickers shows through.
                    activity.stickerView.setBackgroundColor(0);
                    StickerView stickerView = activity.stickerView;
                    stickerView.setLocked(false);
                    StickerView stickerView1 = activity.stickerView;
                    stickerView1.setConstrained(true);
                    // PosterEditCallbacks gets sticker events before the restore.
                    activity.stickerView.setOnStickerOperationListener(new PosterEditCallbacks(activity));
                    // Restoring runs last, after the view is set up and the canvas has a size.
                    PosterEditActivity.restoreStickers(this.activity);
                }
                return;
            }
            default: {
                PosterEditActivity activity = this.activity;
                // The peek height comes from the frame's measured height.
                activity.bottomSheetPeekHeight = activity.bottomFragmentFrame.getHeight();
                activity.bottomSheetBehavior.setPeekHeight(0);
                activity.bottomSheetBehavior.setState(4);
                // Removed after one run, so the stored height is not overwritten later.
                activity.bottomFragmentFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
    }
}
