package app.editor.actions;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.xiaopo.flying.sticker.StickerView;

import bridge.StickerAction;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;
import compat.ContextCompatHelper;
import compat.ContextHolder;
import stickers.StickerIcon;

import java.util.Collections;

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
                    Object lock = ContextHolder.lock;
                    Drawable drawable = ContextCompatHelper.getDrawable(activity, R.drawable.sticker_resize_small);
                    // The resize icon takes position code 3; its action is StickerAction 24.
                    StickerIcon resizeIcon = new StickerIcon(drawable, 3);
                    resizeIcon.iconEvent = new StickerAction(24);
                    activity.stickerView.setIcons(Collections.singletonList(resizeIcon));
                    // 0 is fully transparent, so the canvas behind the stickers shows through.
                    activity.stickerView.setBackgroundColor(0);
                    StickerView stickerView = activity.stickerView;
                    stickerView.T = false;
                    stickerView.invalidate();
                    StickerView stickerView1 = activity.stickerView;
                    stickerView1.U = true;
                    stickerView1.postInvalidate();
                    // PosterEditCallbacks gets sticker events before the restore.
                    activity.stickerView.V = new PosterEditCallbacks(activity);
                    // Restoring runs last, after the view is set up and the canvas has a size.
                    PosterEditActivity.restoreStickers(this.activity);
                }
                return;
            }
            default: {
                PosterEditActivity activity = this.activity;
                // The peek height comes from the frame's measured height.
                activity.bottomSheetPeekHeight = activity.bottomFragmentFrame.getHeight();
                activity.bottomSheetBehavior.B(0);
                activity.bottomSheetBehavior.C(4);
                // Removed after one run, so the stored height is not overwritten later.
                activity.bottomFragmentFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
    }
}
