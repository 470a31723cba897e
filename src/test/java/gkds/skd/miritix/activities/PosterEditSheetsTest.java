/*
 * Drives the poster editor under Robolectric, with native graphics at xxhdpi density and a local
 * content server, to check the background, sticker and shape sheets, the gradient and colour
 * dialog, gallery photos and the background filter panel. Each test follows the same chain: open
 * the editor, tap a bottom-bar button, idle the main looper, wait for a sheet's lists and
 * thumbnails, pick an item, sometimes run the crop screen, then read the editor's background
 * bitmap, sticker view pixels and poster model. The static helpers wrap the waiting, cropping and
 * pixel reading so the tests read as user steps. BackgroundFragment.sharedRetrofit is static state
 * shared by all tests; one test points it at an unreachable port, and the After method resets it.
 * Most clicks must be followed by idle(), because fragment transactions, dialogs and image loads
 * are posted to the paused main looper.
 */
package gkds.skd.miritix.activities;

import static gkds.skd.miritix.activities.PosterEditActivityTest.byIndex;
import static gkds.skd.miritix.activities.PosterEditActivityTest.dialog;
import static gkds.skd.miritix.activities.PosterEditActivityTest.loaded;
import static gkds.skd.miritix.activities.PosterEditActivityTest.open;
import static gkds.skd.miritix.activities.PosterEditActivityTest.pixel;
import static gkds.skd.miritix.activities.PosterEditActivityTest.screen;
import static gkds.skd.miritix.activities.PosterEditActivityTest.tap;
import static gkds.skd.miritix.activities.PosterEditActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import contentserver.ServedContent;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.backgrounds.BackgroundFragment;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.SVGSticker;
import retrofit2.Retrofit;
import sticker.ImageSticker2;
import sticker.StickerItem;

/** The editor's background, sticker and shape sheets, gallery photos and background filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class PosterEditSheetsTest {

    /**
     * Runs after every test, failing ones too, so a Retrofit left pointing at the unreachable port
     * never leaks into the next test.
     */
    @org.junit.After
    public void online() {
        BackgroundFragment.sharedRetrofit = null;
    }

    /**
     * Advances the paused main looper by 100 ms of virtual time, running posted work and any
     * delayed messages that fall due, such as fragment transactions and animation frames.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The editor on the test template, with the content server up. */
    static PosterEditActivity editor() throws Exception {
        // The server is started before open() so every request the editor and its sheets make,
        // from the first screen on, finds it.
        ServedContent.start();
        return open();
    }

    /** The sheet or panel shown last in the bottom sheet. */
    static Fragment sheet(PosterEditActivity editor) {
        // Returns whatever fragment was last placed in the bottom-sheet container, so after a
        // search or "more" click this is the new sheet, not the category list.
        return editor.getSupportFragmentManager().findFragmentById(R.id.fl_bottom_sheet);
    }

    /** The category rows' names, once the list holds the given number and each row its thumbnails. */
    static List<String> rows(RecyclerView rows, int count) throws Exception {
        // Waits until the adapter reports exactly count categories, at least one row is laid out
        // and the first row's inner strip has children. The names are then read from laid-out
        // child views, not the adapter, so rows that are off screen are missing from the list.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0
                && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_category_data)).getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_category_name)).getText().toString());
        }
        return names;
    }

    /** A thumbnail of a category row, by row and place; its picture loaded. */
    static ImageView thumb(RecyclerView rows, int row, int place) throws Exception {
        // row is a child-view index among the laid-out rows, not an adapter position.
        RecyclerView strip = rows.getChildAt(row).findViewById(R.id.rv_category_data);
        waitFor(() -> strip.getChildCount() > place);
        ImageView thumbnail = strip.getChildAt(place).findViewById(R.id.ivTemplateThumbnail);
        // The load counts as finished only once the drawable is no longer the circular progress
        // placeholder shown while the picture is fetched.
        waitFor(() -> thumbnail.getDrawable() != null && !(thumbnail.getDrawable() instanceof androidx.swiperefreshlayout.widget.CircularProgressDrawable));
        return thumbnail;
    }

    /**
     * Reads item names from a grid. It waits until both the adapter count and the number of
     * laid-out children equal count, so every item must fit on screen, and a count of 0 waits for
     * an empty grid.
     */
    static List<String> names(RecyclerView grid, int count) throws Exception {
        waitFor(() -> grid.getAdapter().getItemCount() == count && grid.getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvTemplateName)).getText().toString());
        }
        return names;
    }

    /**
     * Types a query into a search sheet and pulls its list down, which runs the search (the sheet's
     * search button asks for the keyboard under a hidden service name, "", and crashes).
     */
    static void search(PosterEditActivity editor, String query, int count) throws Exception {
        // Works on whichever sheet is current, so the caller must already have opened a search or
        // category sheet.
        View view = sheet(editor).getView();
        ((EditText) view.findViewById(R.id.et_search)).setText(query);
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipeMain);
        // Pulling the SwipeRefreshLayout down fires its refresh listener, which runs the search
        // with the text just set.
        ServedContent.pullDown(editor, swipe);
        RecyclerView grid = view.findViewById(R.id.rvStaggered);
        // Both conditions are needed: the count alone could match the old results before the
        // refresh ends.
        waitFor(() -> !swipe.isRefreshing() && grid.getAdapter().getItemCount() == count);
    }

    /** Runs the crop screen the editor opened: optional turns and ratio row, then Done; returns the saved crop. */
    static Bitmap crop(PosterEditActivity editor, int rightTurns, int ratioRow) throws Exception {
        // peek leaves the started intent in place, and get on the next line consumes it. That is
        // why a later peek returns null until the editor starts another activity.
        waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        // The cropper is built from the editor's own intent, so it receives the same source image
        // and output path extras.
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, started.intent).setup().get();
        waitFor(() -> cropper.cropImageView.getDrawable() != null);
        for (int i = 0; i < rightTurns; i++) {
            // Each press turns the image a quarter to the right, so one press swaps width and
            // height, for example 360x450 becomes 450x360.
            cropper.redoButton.performClick();
        }
        // A ratioRow of -1 keeps the ratio the editor asked for; 0 and up press that ratio row in
        // the cropper.
        if (ratioRow >= 0) {
            RecyclerView ratios = cropper.resolutionRecyclerView;
            waitFor(() -> ratios.getChildCount() > ratioRow);
            ratios.getChildAt(ratioRow).performClick();
        }
        // Lets the turn and the ratio change settle before Done reads the crop rectangle.
        idle();
        cropper.doneButton.performClick();
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Reads the file the cropper wrote to the path in the "resultpath" extra, so the test can
        // check the crop's own size apart from how the editor scales it.
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(started.intent.getStringExtra("resultpath")).getPath());
        // Hands the cropper's result code and intent back to the editor as the reply to its
        // original request.
        shadowOf(editor).receiveResult(started.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        return saved;
    }

    /**
     * x and y are fractions of the bitmap size: 0.5 on a 1200-wide bitmap reads column 600. They
     * must stay below 1, since 1.0 gives an index equal to the width.
     */
    static int background(PosterEditActivity editor, float x, float y) {
        Bitmap bitmap = editor.backgroundBitmap;
        return bitmap.getPixel((int) (bitmap.getWidth() * x), (int) (bitmap.getHeight() * y));
    }

    @Test
    public void backgroundSheetRetriesPagesAndRefreshes() throws Exception {
        // Fails the network first, then lets it succeed, then checks paging and pull-to-refresh.
        PosterEditActivity editor = editor();
        // The network fails at first: the sheet shows its not-found panel, whose Retry loads again.
        BackgroundFragment.sharedRetrofit = new Retrofit.Builder().baseUrl("http://localhost:1/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
        // Opens the background sheet, which starts loading categories through sharedRetrofit.
        editor.findViewById(R.id.ll_background).performClick();
        idle();
        BackgroundFragment sheet = editor.backgroundListFragment;
        // Waits for both the not-found panel and the end of the refresh, so the failed request has
        // finished.
        waitFor(() -> sheet.notFoundLayout.getVisibility() == View.VISIBLE && !sheet.refreshLayout.isRefreshing());
        // Cleared before Retry so the second request uses the default client and reaches the
        // content server.
        BackgroundFragment.sharedRetrofit = null;
        sheet.getView().findViewById(R.id.btn_refresh).performClick();
        RecyclerView rows = sheet.recyclerView;
        // The first page holds three categories; only the first two names are compared.
        assertEquals(List.of("Plain", "Bright"), rows(rows, 3).subList(0, 2));
        assertEquals(View.GONE, sheet.notFoundLayout.getVisibility());
        // Keeps only the digits of the count label, so any wording around the number doesn't
        // matter.
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_category_items_count)).getText().toString().replaceAll("\\D", ""));
        RecyclerView bright = rows.getChildAt(1).findViewById(R.id.rv_category_data);
        waitFor(() -> bright.getChildCount() == 2);
        assertEquals("Bright Pink", ((TextView) bright.getChildAt(1).findViewById(R.id.tvTemplateName)).getText().toString());
        // Bright Pink shows the premium badge and Bright Yellow doesn't; premiumItemsAskFirst
        // relies on this split.
        assertEquals(View.VISIBLE, bright.getChildAt(1).findViewById(R.id.iv_premium).getVisibility());
        assertEquals(View.GONE, bright.getChildAt(0).findViewById(R.id.iv_premium).getVisibility());
        // Waits until a real picture loads in the first row, proving thumbnails work after the
        // retry.
        thumb(rows, 0, 1);

        // Scrolling to the end loads the next page of categories; pulling down loads the first page again.
        ServedContent.drag(rows, -1500);
        // A 1500 px upward drag reaches the end of the list and loads page 2, which adds one
        // category (3 to 4).
        waitFor(() -> rows.getAdapter().getItemCount() == 4 && !sheet.refreshLayout.isRefreshing());
        assertEquals(2, sheet.currentPage);
        // Scrolled back to the top, since the pull-down only refreshes from there.
        rows.scrollToPosition(0);
        idle();
        ServedContent.pullDown(editor, sheet.refreshLayout);
        // A refresh replaces the list with page 1 again, so the count drops back to 3 and
        // currentPage to 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && !sheet.refreshLayout.isRefreshing());
        assertEquals(1, sheet.currentPage);

        // Back closes the sheet.
        sheet.backButton.performClick();
        idle();
        // Back only collapses the bottom sheet; it does not remove the fragment.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED, editor.bottomSheetBehavior.getState());
    }

    @Test
    public void backgroundSearchAndCategorySheets() throws Exception {
        PosterEditActivity editor = editor();
        editor.findViewById(R.id.ll_background).performClick();
        idle();
        BackgroundFragment main = editor.backgroundListFragment;
        // Waits for the categories before pressing search, so the search sheet opens over a loaded
        // list.
        rows(main.recyclerView, 3);

        // Search starts on every background; a query narrows it.
        main.searchButton.performClick();
        idle();
        View search = sheet(editor).getView();
        assertEquals(View.VISIBLE, search.findViewById(R.id.cv_search_layout).getVisibility());
        RecyclerView grid = search.findViewById(R.id.rvStaggered);
        // With no query the search lists every background across all categories, in this order.
        assertEquals(List.of("Plain Blue", "Plain Grey", "Bright Yellow", "Bright Pink", "Soft Grey", "Dark Blue"), names(grid, 6));
        search(editor, "bright", 2);
        assertEquals(List.of("Bright Yellow", "Bright Pink"), names(grid, 2));
        // An upper-case query still matches "Grey" names, so matching ignores case.
        search(editor, "GREY", 2);
        assertEquals(List.of("Plain Grey", "Soft Grey"), names(grid, 2));
        // A query that matches nothing leaves the grid empty; search waits for a count of 0.
        search(editor, "nothing", 0);

        // A row's "more" opens its category in a sheet of its own, without the search box; its name
        // and preloaded list travel under hidden keys (""), so the sheet lists the unnamed category
        // (all backgrounds) once pulled down.
        editor.onBackPressed();
        editor.findViewById(R.id.ll_background).performClick();
        idle();
        assertEquals(main, sheet(editor));
        main.recyclerView.getChildAt(1).findViewById(R.id.iv_more).performClick();
        idle();
        View category = sheet(editor).getView();
        assertEquals(View.GONE, category.findViewById(R.id.cv_search_layout).getVisibility());
        RecyclerView list = category.findViewById(R.id.rvStaggered);
        ServedContent.pullDown(editor, category.findViewById(R.id.swipeMain));
        // Six items means every background, as the comment above explains.
        names(list, 6);
    }

    @Test
    public void pickedBackgroundsAreCroppedAtThePostersRatio() throws Exception {
        PosterEditActivity editor = editor();
        editor.findViewById(R.id.ll_background).performClick();
        idle();
        RecyclerView rows = editor.backgroundListFragment.recyclerView;
        rows(rows, 3);

        // Plain Blue (360x450), turned a quarter: the crop is 3:4 like the 1200x1600 poster.
        thumb(rows, 0, 0).performClick();
        // Plain Blue is 360x450; one turn makes it 450x360. A 3:4 crop of the full 360 height is
        // 360 × 3/4 = 270 wide.
        Bitmap cropped = crop(editor, 1, -1);
        assertEquals(270, cropped.getWidth());
        assertEquals(360, cropped.getHeight());
        // The crop is then scaled to the poster's 1200x1600 size.
        assertEquals(1200, editor.backgroundBitmap.getWidth());
        assertEquals(1600, editor.backgroundBitmap.getHeight());
        assertEquals(Color.parseColor("#1565C0"), background(editor, 0.5f, 0.5f));
        // The picked background is stored in the poster model under the same file name the
        // gradient dialog uses.
        assertEquals("gradient.jpg", editor.poster.getBgimage());
        // Each applied background adds one undo entry: 2 here, 3 after the next pick.
        assertEquals(2, editor.undoStack.size());

        // Bright Yellow, not turned: a 3:4 crop of its full height.
        editor.findViewById(R.id.ll_background).performClick();
        idle();
        thumb(rows, 1, 0).performClick();
        // Unturned, Bright Yellow keeps its 450 height, and 450 × 3/4 = 337.5, so the width is
        // checked as a ratio within 0.01 rather than exactly.
        cropped = crop(editor, 0, -1);
        assertEquals(450, cropped.getHeight());
        assertEquals(0.75, cropped.getWidth() / 450.0, 0.01);
        int yellow = background(editor, 0.5f, 0.5f);
        assertTrue(Color.red(yellow) > 200 && Color.green(yellow) > 150 && Color.blue(yellow) < 100);
        // The view shows the very bitmap object the editor keeps as its background.
        assertEquals(editor.backgroundBitmap, ((android.graphics.drawable.BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap());
        assertEquals(3, editor.undoStack.size());
    }

    /** The gradient dialog's preview, drawn as Apply would take it. */
    static Bitmap preview(Dialog dialog) {
        // The idle lets the dialog redraw after a click before the bitmap is read.
        idle();
        return ((gkds.skd.miritix.views.GradientView) dialog.findViewById(R.id.gradientView)).getGradientBitmap();
    }

    static boolean near(int color, int expected) {
        // Each channel may differ by up to 23, which leaves room for gradient steps and rounding
        // near the sampled edge.
        return Math.abs(Color.red(color) - Color.red(expected)) < 24 && Math.abs(Color.green(color) - Color.green(expected)) < 24
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 24;
    }

    /** Taps the dialog's Apply as a user can: shown, with a size, inside the dialog's window. */
    static void apply(Dialog dialog) {
        View ok = dialog.findViewById(R.id.btn_ok);
        int[] at = new int[2];
        // The button's position in its window is checked against the decor view's height, so a
        // button pushed below the dialog's bottom edge fails the test.
        ok.getLocationInWindow(at);
        assertTrue(ok.isShown() && ok.getWidth() > 0 && ok.getHeight() > 0);
        assertTrue(at[1] + ok.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        ok.performClick();
    }

    @Test
    public void gradientAndColourBackgrounds() throws Exception {
        PosterEditActivity editor = editor();
        editor.findViewById(R.id.ll_background).performClick();
        idle();
        // The dialog's starting colours; the first preview check below depends on them being its
        // defaults.
        int first = 0xFF9900FF;
        int second = 0xFFFF00FF;

        // Two colours, top to bottom at first; swapped; then left to right and along both diagonals.
        editor.backgroundListFragment.colorButton.performClick();
        Dialog dialog = dialog();
        // Every later check samples this preview at its edges, using its own width and height.
        Bitmap shown = preview(dialog);
        int w = shown.getWidth();
        int h = shown.getHeight();
        assertTrue(near(shown.getPixel(w / 2, 0), first));
        assertFalse(near(shown.getPixel(w / 2, h - 1), first));
        dialog.findViewById(R.id.iv_exchange_color).performClick();
        shown = preview(dialog);
        assertTrue(near(shown.getPixel(w / 2, 0), second));
        // Swapping back before choosing horizontal puts the first colour on the left again.
        dialog.findViewById(R.id.iv_exchange_color).performClick();
        dialog.findViewById(R.id.iv_horizontal).performClick();
        shown = preview(dialog);
        assertTrue(near(shown.getPixel(0, h / 2), first));
        assertTrue(near(shown.getPixel(w - 1, h / 2), second));
        dialog.findViewById(R.id.iv_diagonal_right).performClick();
        shown = preview(dialog);
        assertTrue(near(shown.getPixel(0, 0), first));
        assertTrue(near(shown.getPixel(w - 1, h - 1), second));
        dialog.findViewById(R.id.iv_diagonal_left).performClick();
        shown = preview(dialog);
        assertTrue(near(shown.getPixel(0, h - 1), first));
        // The far corner is only checked not to be the first colour.
        assertFalse(near(shown.getPixel(w - 1, 0), first));

        // Radial: the first colour in the middle, the second beyond the radius set by the size bar.
        dialog.findViewById(R.id.rbradial).performClick();
        ((SeekBar) dialog.findViewById(R.id.sb_radial_size)).setProgress(h / 4);
        shown = preview(dialog);
        assertTrue(near(shown.getPixel(w / 2, h / 2), first));
        assertTrue(near(shown.getPixel(0, 0), second));
        apply(dialog);
        idle();
        assertFalse(dialog.isShowing());
        // After Apply the editor's background keeps the radial layout: the first colour in the
        // centre, the second near the corner.
        assertTrue(near(background(editor, 0.5f, 0.5f), first));
        assertTrue(near(background(editor, 0.01f, 0.01f), second));
        assertEquals("gradient.jpg", editor.poster.getBgimage());
        // The gradient is written to a file in the poster's images directory, and the model names
        // that file.
        assertTrue(new File(editor.fullImagesDirectory, "gradient.jpg").isFile());

        // One colour: the gradient box off, a colour picked from the bar fills the whole background.
        editor.findViewById(R.id.ll_background).performClick();
        idle();
        editor.backgroundListFragment.colorButton.performClick();
        dialog = dialog();
        ((CheckBox) dialog.findViewById(R.id.cb_gradient)).setChecked(false);
        assertEquals(View.GONE, dialog.findViewById(R.id.cv_color2).getVisibility());
        View bar = dialog.findViewById(R.id.color_seek_bar);
        // A down and up at the bar's right end picks its last colour, which the checks below
        // expect to be black.
        PosterEditActivityTest.touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f);
        PosterEditActivityTest.touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, bar.getHeight() / 2f);
        apply(dialog);
        idle();
        // Both corners are black, so the single colour fills the whole background with no
        // gradient.
        assertEquals(Color.BLACK, background(editor, 0.05f, 0.05f));
        assertEquals(Color.BLACK, background(editor, 0.95f, 0.95f));
    }

    @Test
    public void stickerSheetAddsPickedStickers() throws Exception {
        PosterEditActivity editor = editor();
        editor.findViewById(R.id.ll_sticker).performClick();
        idle();
        RecyclerView rows = editor.stickerListFragment.recyclerView;
        // The sticker sheet has two categories, both shown.
        assertEquals(List.of("Badges", "Labels"), rows(rows, 2));

        // Red Badge and Orange Label: each on top, in the middle of the poster, and in the poster model.
        thumb(rows, 0, 0).performClick();
        // The template opens with 6 stickers, so each pick adds one: 7, then 8.
        waitFor(() -> editor.stickerView.getStickerCount() == 7);
        thumb(rows, 1, 0).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 8);
        Bitmap shown = screen(editor.stickerView);
        // New stickers are appended, so positions 6 and 7 are the badge and the label, with the
        // label on top.
        StickerItem badge = editor.stickerView.getstickers().get(6);
        StickerItem label = editor.stickerView.getstickers().get(7);
        // The label is centred horizontally within 2 px and drawn in its own colour at its centre.
        assertEquals(editor.stickerView.getWidth() / 2f, label.getMappedCenterPoint().x, 2);
        assertEquals(Color.parseColor("#FB8C00"), pixel(shown, label.getMappedCenterPoint()));
        // The template's 2 image-sticker models plus the two picks give 4.
        assertEquals(4, editor.poster.getImagesticker().size());
        ImageSticker badgeModel = editor.poster.getImagesticker().get(2);
        ImageSticker labelModel = editor.poster.getImagesticker().get(3);
        // A model's index is one more than its sticker's position in the view's list (position 6
        // has index 7).
        assertEquals(7, (int) badgeModel.getIndex());
        assertEquals(8, (int) labelModel.getIndex());
        assertEquals(((ImageSticker2) label).fileName, labelModel.getImage());
        // Each pick is saved under its own file name, and the label's model names the file its
        // sticker holds.
        assertNotEquals(badgeModel.getImage(), labelModel.getImage());
        assertEquals(3, editor.undoStack.size());

        // Undo reloads the poster from its files: the badge is still red.
        PosterEditActivityTest.clickMenu(editor, R.id.action_undo);
        // Undo drops the label, and loaded waits until the reloaded poster shows 7 stickers.
        loaded(editor, 7);
        shown = screen(editor.stickerView);
        assertEquals(Color.parseColor("#E53935"), pixel(shown, byIndex(editor, 7).getMappedCenterPoint()));

        // Search: every sticker at first; the search button runs a query; a pick adds it; back returns
        // to the categories.
        editor.findViewById(R.id.ll_sticker).performClick();
        idle();
        editor.stickerListFragment.ivSearch.performClick();
        idle();
        View search = sheet(editor).getView();
        RecyclerView grid = search.findViewById(R.id.rvStaggered);
        assertEquals(List.of("Red Badge", "Green Badge", "Orange Label", "Purple Label"), names(grid, 4));
        ((EditText) search.findViewById(R.id.et_search)).setText("badge");
        // The sticker search runs from its search button, unlike the background and shape sheets,
        // which search through pull-down.
        search.findViewById(R.id.iv_search).performClick();
        assertEquals(List.of("Red Badge", "Green Badge"), names(grid, 2));
        grid.getChildAt(1).findViewById(R.id.ivTemplateThumbnail).performClick();
        // After undo the view held 7, so Green Badge brings it back to 8 and sits on top.
        waitFor(() -> editor.stickerView.getStickerCount() == 8);
        assertEquals(Color.parseColor("#43A047"), pixel(screen(editor.stickerView), editor.stickerView.getstickers().get(7).getMappedCenterPoint()));
        search.findViewById(R.id.iv_back).performClick();
        // A longer idle of 500 ms lets the back transition finish before the current sheet is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(editor.stickerListFragment, sheet(editor));
    }

    @Test
    public void shapeSheetAddsColourableShapes() throws Exception {
        // A poster smaller than the editing area, as the content server's 360x450 templates are.
        ServedContent.start();
        // The poster is opened at 360x450 rather than the default template size.
        PosterEditActivity editor = open(360, 450);
        editor.findViewById(R.id.ll_shape).performClick();
        idle();
        RecyclerView rows = editor.shapeListFragment.recyclerView;
        assertEquals(List.of("Basic", "Symbols"), rows(rows, 2));
        // Thumbnails are the SVGs drawn by Glide's SVG module.
        android.graphics.drawable.Drawable shape = thumb(rows, 0, 1).getDrawable();
        // The image loader may wrap the result in a cross-fade TransitionDrawable, whose second
        // layer is the finished picture.
        if (shape instanceof android.graphics.drawable.TransitionDrawable) {
            shape = ((android.graphics.drawable.TransitionDrawable) shape).getDrawable(1);
        }
        // The class name is the failure message, so a failing run shows what kind of drawable
        // arrived instead.
        assertTrue(shape.getClass().getName(), shape instanceof PictureDrawable);

        // Circle (blue) becomes an SVG sticker of the poster, with its path; a tap opens its colour
        // panel, where a swatch recolours it.
        thumb(rows, 0, 0).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 7);
        StickerItem circle = editor.stickerView.getstickers().get(6);
        assertTrue(((ImageSticker2) circle).isSvg);
        // It lands on the poster's centre.
        assertEquals(editor.stickerView.getWidth() / 2f, circle.getMappedCenterPoint().x, 1f);
        assertEquals(editor.stickerView.getHeight() / 2f, circle.getMappedCenterPoint().y, 1f);
        assertEquals(Color.parseColor("#1E88E5"), pixel(screen(editor.stickerView), circle.getMappedCenterPoint()));
        // The template's 2 SVG models plus the circle make 3; its first path keeps the shape's id.
        assertEquals(3, editor.poster.getSVGSticker().size());
        SVGSticker circleModel = editor.poster.getSVGSticker().get(2);
        assertEquals("circle", circleModel.getpaths().get(0).getId());
        tap(editor.stickerView, circle.getMappedCenterPoint());
        // Tapping the sticker opens the SVG colour panel, found by its tag, with one row per path:
        // one for the circle.
        View panel = editor.getSupportFragmentManager().findFragmentByTag("SVGfragment").getView();
        android.widget.LinearLayout paths = panel.findViewById(R.id.ll_svg_paths);
        assertEquals(1, paths.getChildCount());
        android.widget.LinearLayout colours = panel.findViewById(R.id.ll_svg_colors);
        // The third swatch paints the path red, shown on screen and stored as "#FF0000" in the
        // model.
        colours.getChildAt(2).performClick();
        waitFor(() -> pixel(screen(editor.stickerView), circle.getMappedCenterPoint()) == Color.RED);
        assertEquals("#FF0000", circleModel.getpaths().get(0).getFillcolor());

        // Square (green), on top of it, in a file of its own.
        editor.findViewById(R.id.ll_shape).performClick();
        idle();
        thumb(rows, 0, 1).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 8);
        StickerItem square = editor.stickerView.getstickers().get(7);
        assertEquals(Color.parseColor("#43A047"), pixel(screen(editor.stickerView), square.getMappedCenterPoint()));
        // The square gets its own image file, not the circle's.
        assertNotEquals(circleModel.getImage(), editor.poster.getSVGSticker().get(3).getImage());

        // Search: a query finds the star, which is added yellow.
        editor.findViewById(R.id.ll_shape).performClick();
        idle();
        editor.shapeListFragment.searchButton.performClick();
        idle();
        RecyclerView grid = sheet(editor).getView().findViewById(R.id.rvStaggered);
        // Like the background search, the shape search lists all four shapes before any query.
        names(grid, 4);
        // "rating" is in no shape's name, yet it finds Star, so the search matches more than
        // names.
        search(editor, "rating", 1);
        assertEquals(List.of("Star"), names(grid, 1));
        grid.getChildAt(0).findViewById(R.id.ivTemplateThumbnail).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 9);
        assertEquals("star", editor.poster.getSVGSticker().get(4).getpaths().get(0).getId());

        // A row's "more" opens its category sheet (without the search box) over the categories.
        editor.findViewById(R.id.ll_shape).performClick();
        idle();
        rows.getChildAt(1).findViewById(R.id.iv_more).performClick();
        idle();
        // The category sheet from "more" is a ShapeSearchFragment with its search box hidden.
        assertTrue(sheet(editor) instanceof miritix.shapes.ShapeSearchFragment);
        assertEquals(View.GONE, sheet(editor).getView().findViewById(R.id.cv_search_layout).getVisibility());
    }

    @Test
    public void premiumItemsAskFirst() throws Exception {
        PosterEditActivity editor = editor();
        // Purple Label: Cancel adds nothing; the dialog's button downloads it.
        editor.findViewById(R.id.ll_sticker).performClick();
        idle();
        RecyclerView rows = editor.stickerListFragment.recyclerView;
        rows(rows, 2);
        // Purple Label is row 1, place 1; premium items show a dialog instead of being added.
        thumb(rows, 1, 1).performClick();
        idle();
        dialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        // Cancel leaves the template's 6 stickers.
        assertEquals(6, editor.stickerView.getStickerCount());
        thumb(rows, 1, 1).performClick();
        idle();
        dialog().findViewById(R.id.btn_premium).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 7);
        assertEquals(Color.parseColor("#8E24AA"), pixel(screen(editor.stickerView), editor.stickerView.getstickers().get(6).getMappedCenterPoint()));

        // Heart (shape) and Bright Pink (background) ask the same way; a free item asks nothing.
        editor.findViewById(R.id.ll_shape).performClick();
        idle();
        rows = editor.shapeListFragment.recyclerView;
        rows(rows, 2);
        // Remembers the latest dialog so the free shape below can be shown to open none.
        Dialog last = ShadowDialog.getLatestDialog();
        thumb(rows, 1, 0).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 8);
        assertEquals(last, ShadowDialog.getLatestDialog());
        thumb(rows, 1, 1).performClick();
        idle();
        dialog().findViewById(R.id.btn_premium).performClick();
        waitFor(() -> editor.stickerView.getStickerCount() == 9);
        // The template's 2 SVG models plus the free shape put Heart at position 3.
        assertEquals("heart", editor.poster.getSVGSticker().get(3).getpaths().get(0).getId());

        editor.findViewById(R.id.ll_background).performClick();
        idle();
        rows = editor.backgroundListFragment.recyclerView;
        rows(rows, 3);
        thumb(rows, 1, 1).performClick();
        idle();
        // No crop has started before the premium dialog is answered.
        assertNull(shadowOf(editor).peekNextStartedActivityForResult());
        dialog().findViewById(R.id.btn_premium).performClick();
        // Only after the dialog's button does the pink background go through the crop screen.
        crop(editor, 0, -1);
        int pink = background(editor, 0.5f, 0.5f);
        assertTrue(Color.red(pink) > 200 && Color.blue(pink) > 80 && Color.green(pink) < 120);
    }

    /** A gallery photo: red left half, blue right half. */
    static Uri photo() throws Exception {
        // The photo lives in the app's cache directory so the gallery reply can be a file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // The drawn rectangle covers x 200 to 400, so the 400x200 photo is red on the left and
        // blue on the right.
        new Canvas(bitmap).drawRect(200, 0, 400, 200, blue);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Photo, a choice from its menu, then the gallery answers with the photo. */
    static void pickPhoto(PosterEditActivity editor, int choice, Uri photo) {
        editor.findViewById(R.id.ll_photo).performClick();
        idle();
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Menu position 0 makes the photo the background and position 1 a sticker; the view
        // argument is null because only the position is used here.
        choices.performItemClick(null, choice, choice);
        idle();
        // get consumes the gallery request, so the next crop() waits for the cropper the editor
        // starts after the reply.
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        // Answers the gallery request with the photo's Uri as its data.
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    @Test
    public void galleryPhotosBecomeBackgroundsOrStickers() throws Exception {
        // open() is called without ServedContent.start(): photos and filters need no content
        // server.
        PosterEditActivity editor = open();
        Uri photo = photo();

        // As the background: cropped at 3:4; turned right, the red half is on top.
        pickPhoto(editor, 0, photo);
        // Turned right, the 400x200 photo becomes 200x400 with the red half on top, as the checks
        // at y 0.1 and 0.9 show.
        crop(editor, 1, -1);
        assertEquals(Color.RED, background(editor, 0.5f, 0.1f));
        assertEquals(Color.BLUE, background(editor, 0.5f, 0.9f));
        // Not turned, the red half is left.
        pickPhoto(editor, 0, photo);
        Bitmap cropped = crop(editor, 0, -1);
        // Unturned, the crop keeps the 200 height, and 200 × 3/4 = 150 wide, red left and blue
        // right.
        assertEquals(150, cropped.getWidth());
        assertEquals(Color.RED, background(editor, 0.1f, 0.5f));
        assertEquals(Color.BLUE, background(editor, 0.9f, 0.5f));

        // As a sticker: any ratio may be chosen (row 2 is a square); the crop is added on top.
        pickPhoto(editor, 1, photo);
        // Row 2 is a square ratio, so the crop is 200x200, the largest square the 200 height
        // allows.
        cropped = crop(editor, 0, 2);
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        assertEquals(7, editor.stickerView.getStickerCount());
        ImageSticker model = editor.poster.getImagesticker().get(2);
        // The sticker model keeps the crop's 200 width, and its image file exists in the poster's
        // directory.
        assertEquals(200, model.getWidth(), 0);
        assertTrue(new File(editor.fullImagesDirectory, model.getImage()).isFile());
        // A second one, whole (the first row fits the image).
        pickPhoto(editor, 1, photo);
        // Row 0 keeps the whole 400x200 image.
        cropped = crop(editor, 0, 0);
        assertEquals(400, cropped.getWidth());
        assertEquals(8, editor.stickerView.getStickerCount());
        Bitmap shown = screen(editor.stickerView);
        StickerItem whole = editor.stickerView.getstickers().get(7);
        android.graphics.RectF bound = whole.getMappedBound();
        // Sampling 5 px inside the left and right edges of the sticker's mapped bounds finds red
        // and blue, so the sticker is drawn unturned.
        assertEquals(Color.RED, shown.getPixel((int) bound.left + 5, (int) bound.centerY()));
        assertEquals(Color.BLUE, shown.getPixel((int) bound.right - 5, (int) bound.centerY()));
    }

    @Test
    public void backgroundFiltersPreviewAndApply() throws Exception {
        PosterEditActivity editor = open();
        editor.findViewById(R.id.ll_filter).performClick();
        idle();
        View panel = editor.getSupportFragmentManager().findFragmentByTag("FilterFragment").getView();
        RecyclerView list = panel.findViewById(R.id.rv_filter);
        // Seventeen filters in the adapter, with more than three laid out, so children 0 to 3
        // exist.
        waitFor(() -> list.getAdapter().getItemCount() == 17 && list.getChildCount() > 3);
        assertEquals("Normal", ((TextView) list.getChildAt(0).findViewById(R.id.filter_name)).getText().toString());
        // (600, 800) is the centre of the 1200x1600 background, read before any filter.
        int yellow = editor.backgroundBitmap.getPixel(600, 800);

        // A filter's thumbnail shows the background through it; each filter differs; Normal undoes it.
        list.getChildAt(2).findViewById(R.id.thumbnail).performClick();
        idle();
        Bitmap second = ((android.graphics.drawable.BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
        // Filters are previewed in backgroundImage only; the third filter gives a different pixel
        // than the second.
        assertNotEquals(yellow, second.getPixel(600, 800));
        assertTrue(list.getChildAt(2).findViewById(R.id.thumbnail).isSelected());
        list.getChildAt(3).findViewById(R.id.thumbnail).performClick();
        idle();
        Bitmap third = ((android.graphics.drawable.BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
        assertNotEquals(second.getPixel(600, 800), third.getPixel(600, 800));
        // backgroundBitmap keeps the unfiltered pixel while filters are previewed.
        assertEquals(yellow, editor.backgroundBitmap.getPixel(600, 800));
        list.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        idle();
        Bitmap normal = ((android.graphics.drawable.BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
        // Normal shows the unfiltered colour again.
        assertEquals(yellow, normal.getPixel(600, 800));
    }
}
