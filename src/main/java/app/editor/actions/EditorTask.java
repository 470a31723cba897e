/*
 * Runs one of several editor jobs against the poster edit activity, picked by the mode given at
 * construction. Mode 0 re-sorts the sticker view's stickers by zIndex, then resets the selection,
 * the menu items and the undo/redo icons, and schedules a follow-up task. Modes 1 to 3 build the
 * background, sticker or shape picker fragment once, cache it on the activity and open it. Any
 * other mode loads the poster's background image and waits for layout. Every branch reads and
 * writes fields and views of the same activity, and mode 0 creates a Handler on the calling
 * thread, so run needs a thread with a Looper, normally the main thread.
 */
package app.editor.actions;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.backgrounds.BackgroundFragment;
import miritix.shapes.ShapeFragment;
import app.miritix.stickers.StickerCategoryFragment;
import tasks.DeferredRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class EditorTask implements Runnable {

    /**
     * Picks the branch in run: 0 refreshes stickers, 1 opens the background picker, 2 the sticker
     * picker, 3 the shape picker, and any other value loads the poster.
     */
    public final int mode;
    public final PosterEditActivity activity;

    public EditorTask(PosterEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        int sortMode;
        switch (this.mode) {
            case 0:
                // List.sort exists only from API 24, so older devices fall back to
                // Collections.sort. Comparator modes 2 and 3 both order by zIndex highest first,
                // so the result is the same on either path.
                if (Build.VERSION.SDK_INT >= 24) {
                    sortMode = 2;
                    Comparator comparator = new StickerComparator(sortMode);

                    this.activity.stickerView.getstickers().sort(comparator);
                } else {
                    sortMode = 3;
                    Comparator comparator = new StickerComparator(sortMode);

                    Collections.sort(this.activity.stickerView.getstickers(), comparator);
                }

                // Copying and then reversing turns the descending order into ascending. For
                // example, zIndex values 3, 1, 2 sort to 3, 2, 1 and are handed back to the view
                // as 1, 2, 3.
                List stickers = this.activity.stickerView.getstickers();
                ArrayList reversed = new ArrayList(stickers);
                Collections.reverse(reversed);
                this.activity.stickerView.setSticker(reversed);
                this.activity.stickerView.invalidate();

                // The design size comes from the current background bitmap, which must already be
                // loaded because this branch does not check it for null.
                this.activity.designHeight = this.activity.backgroundBitmap.getHeight();
                this.activity.designWidth = this.activity.backgroundBitmap.getWidth();

                // Clears the selection, refreshes the undo/redo icons and hides the delete and
                // copy items. It then posts DeferredRunnable with code 6 and this task to run 200
                // ms later.
                this.activity.stickerView.setCurrentSticker(null);
                this.activity.updateUndoIcon();
                this.activity.updateRedoIcon();
                this.activity.hideDeleteMenuItem();
                this.activity.hideCopyMenuItem();
                (new Handler()).postDelayed(new DeferredRunnable(6, this), 200L);

                break;
            case 1:
                // The fragment is built only when the cached field is null, so later calls reopen
                // the same instance with whatever state it holds.
                if (this.activity.backgroundListFragment == null) {
                    // If construction throws, the exception is only logged, and
                    // openFragmentIfPermitted below is still called with the cached field.
                    try {
                        TextEditActions editActions = new TextEditActions(this.activity);
                        BackgroundPickerHost pickerHost = new BackgroundPickerHost(this.activity);
                        BackgroundFragment backgroundFragment = new BackgroundFragment(0);
                        backgroundFragment.currentPage = 1;
                        backgroundFragment.tag = BackgroundFragment.class.getSimpleName();
                        backgroundFragment.firstLoad = true;
                        backgroundFragment.categoryData = new ArrayList<>();
                        backgroundFragment.loading = false;
                        backgroundFragment.prefsHelper = editActions;
                        backgroundFragment.backgroundListener = pickerHost;
                        backgroundFragment.context = this.activity;
                        this.activity.backgroundListFragment = backgroundFragment;
                    } catch (Exception e) {
                        Log.e("progarderror", " error :::" + e.getMessage());
                    }
                }

                this.activity.openFragmentIfPermitted(this.activity.backgroundListFragment);
                break;
            case 2:
                // Uses the same lazy caching as the background picker, but without a try/catch,
                // and the fragment's context is activityRef rather than the activity.
                if (this.activity.stickerListFragment == null) {
                    PosterEditActivity hostActivity = this.activity.activityRef;
                    PosterEditCallbacks editCallbacks = new PosterEditCallbacks(this.activity);
                    StickerPickerListener pickerListener = new StickerPickerListener(this.activity);

                    StickerCategoryFragment stickerFragment = new StickerCategoryFragment(0);
                    stickerFragment.page = 1;
                    stickerFragment.isScrolling = false;
                    stickerFragment.categories = new ArrayList<>();
                    stickerFragment.dataSource = editCallbacks;
                    stickerFragment.listener = pickerListener;
                    stickerFragment.context = hostActivity;
                    this.activity.stickerListFragment = stickerFragment;
                }

                this.activity.openFragmentIfPermitted(this.activity.stickerListFragment);
                break;
            case 3:
                // Follows the sticker pattern. ShapeSheetListener becomes the button holder and
                // ShapePanelCallbackImpl the listener.
                if (this.activity.shapeListFragment == null) {
                    PosterEditActivity hostActivity = this.activity.activityRef;
                    ShapeSheetListener sheetListener = new ShapeSheetListener(this.activity);
                    ShapePanelCallbackImpl pickerListener = new ShapePanelCallbackImpl(this.activity);

                    ShapeFragment shapeFragment = new ShapeFragment(0);
                    shapeFragment.page = 1;
                    shapeFragment.isScrolling = false;
                    shapeFragment.items = new ArrayList<>();
                    shapeFragment.backgroundButtonsHolder = sheetListener;
                    shapeFragment.listener = pickerListener;
                    shapeFragment.context = hostActivity;
                    this.activity.shapeListFragment = shapeFragment;
                }

                this.activity.openFragmentIfPermitted(this.activity.shapeListFragment);
                break;
            default:
                //loadPoster
                if (this.activity.poster != null) {
                    // The path is plain string concatenation, so the separator between
                    // fullImagesDirectory and bgimage has to come from one of them.
                    this.activity.backgroundBitmap = BitmapFactory.decodeFile(this.activity.fullImagesDirectory + this.activity.poster.getBgimage());
                    this.activity.backgroundImageView.setImageBitmap(this.activity.backgroundBitmap);
                    // If the background cannot be decoded the activity finishes.
                    Bitmap shownBitmap = this.activity.backgroundBitmap;
                    if (shownBitmap != null) {
                        this.activity.designHeight = shownBitmap.getHeight();
                        this.activity.designWidth = shownBitmap.getWidth();
                    } else {
                        Toast.makeText(this.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        this.activity.finish();
                        return;
                    }

                    // Setup that depends on measured view sizes is handed to LayoutReadyListener,
                    // which runs on a global layout pass once the image view has a size.
                    ViewTreeObserver observer = this.activity.backgroundImageView.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new LayoutReadyListener(this.activity, 0));
                } else {
                    // With no poster there is nothing to edit, so the user sees a toast and the
                    // activity closes.
                    Toast.makeText(this.activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                }
        }

    }


}
