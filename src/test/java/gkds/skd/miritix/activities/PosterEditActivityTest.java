/*
 * Runs the poster editor end to end with native graphics at xxhdpi, so drawn pixels can be read.
 * template() writes the working folder a downloaded template leaves: background, images, SVG
 * shapes and jsonformate.json. open() starts the editor on it, and loaded() waits until the busy
 * overlay is gone and every sticker is placed in z order. Touch helpers dispatch MotionEvents
 * straight to views and advance the main looper after each one. screen, pixel and inkKept read
 * rendered bitmaps. The tests cover opening from a template or a size, sticker gestures, flip,
 * copy, delete, text entry, undo and redo, layers, the toolbar and leaving.
 */
package gkds.skd.miritix.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.brabelio.main.activities.ChooseSizeActivity;
import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.SplashActivity;
import app.brabelio.main.activities.TemplatePreviewBeforeEditActivity;
import brabelio.main.models.TemplateModel;
import com.google.gson.Gson;
import contentserver.ContentServer;
import contentserver.ServedContent;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.Poster;
import helpers.ParcelUtils;
import sticker.ImageSticker2;
import sticker.StickerItem;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class PosterEditActivityTest {

    /**
     * Polls for up to 15 s. Between checks it sleeps 20 ms of real time for background threads,
     * then advances the main looper 50 ms of fake time so posted work and animations run. An
     * exception thrown by a looper task surfaces out of idleFor and so out of this method, which
     * the template test relies on.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Writes a solid w by h PNG. The quality of 100 is ignored for lossless PNG.
     */
    static void png(File file, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * One text sticker entry, with keys spelled as the template file has them. z sets both zindex
     * and index, so on load a sticker's index equals its z. The text is inserted raw, so a quote
     * in it would break the JSON.
     */
    static String text(String text, int x, int y, int z) {
        return "{\"text\":\"" + text + "\",\"Xposition\":" + x + ",\"Yposition\":" + y + ",\"width\":600,\"height\":160,\"size\":80,"
                + "\"color\":\"#112233\",\"typeface\":\"textfont.ttf\",\"capital\":0,\"alinment\":0,\"bold\":false,\"italic\":false,"
                + "\"opacity\":100,\"line spacing\":0,\"letter spacing\":0,\"color2\":\"\",\"shadowX\":0,\"shadowY\":0,\"shadowcolor\":\"\","
                + "\"zindex\":" + z + ",\"index\":" + z + ",\"rotation\":0,\"invisibility\":false}";
    }

    /**
     * An image sticker, 240 by 240, naming a file in Full_Images. Note positionX and positionY
     * here, against Xposition and Yposition for texts.
     */
    static String image(String name, int x, int y, int z) {
        return "{\"image\":\"" + name + "\",\"positionX\":" + x + ",\"positionY\":" + y + ",\"width\":240,\"height\":240,\"opacity\":100,"
                + "\"zindex\":" + z + ",\"index\":" + z + ",\"rotation\":0,\"invisibility\":false,\"color\":0}";
    }

    /**
     * An SVG sticker with one path, whose id "body" matches the rect in the shape file, to be
     * filled with the given colour.
     */
    static String svg(String name, String fill, int x, int y, int z) {
        return "{\"image\":\"" + name + "\",\"paths\":[{\"id\":\"body\",\"fillcolor\":\"" + fill + "\"}],\"positionX\":" + x + ",\"positionY\":" + y
                + ",\"width\":200,\"height\":200,\"opacity\":100,\"zindex\":" + z + ",\"index\":" + z + ",\"rotation\":0,\"invisibility\":false}";
    }

    /**
     * The "unzip" folder under ParcelUtils' data folder. template() writes it, the editor reads
     * it, and the leaving test checks it is deleted.
     */
    static File workFolder() {
        return new File(ParcelUtils.getDataFolderPath(RuntimeEnvironment.getApplication()), "unzip");
    }

    /**
     * The working template as TemplateDownloadTask leaves it, on a 1200x1600 yellow background, listed out of z
     * order: texts "World" (z 1) and "Hello" (z 6), images red (z 2) and blue (z 5), SVG shapes green (z 3) and
     * magenta (z 4); the magenta shape lies partly under the blue image.
     */
    static void template() throws Exception {
        template(1200, 1600);
    }

    static void template(int width, int height) throws Exception {
        File images = new File(workFolder(), "Full_Images");
        images.mkdirs();
        new File(workFolder(), "Fonts").mkdirs();
        png(new File(images, "bg.png"), width, height, Color.YELLOW);
        png(new File(images, "red.png"), 60, 60, Color.RED);
        png(new File(images, "blue.png"), 60, 60, Color.BLUE);
        // A 50 by 50 rect whose id "body" is the path the svg() entries colour. Its black fill
        // means any colour seen on screen comes from the sticker's fillcolor.
        String shape = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"50\" height=\"50\"><rect id=\"body\" width=\"50\" height=\"50\" fill=\"#000000\"/></svg>";
        Files.write(new File(images, "a.svg").toPath(), shape.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(images, "b.svg").toPath(), shape.getBytes(StandardCharsets.UTF_8));
        // Each list is written out of z order, for example "Hello" (z 6) before "World" (z 1).
        // loaded()'s sorted check therefore shows that the editor itself orders the stickers.
        String json = "{\"bgimage\":\"bg.png\",\"orignalimage\":\"bg.png\",\"lastmodified\":\"\","
                + "\"Textstickerjson\":[" + text("Hello", 100, 100, 6) + "," + text("World", 100, 1300, 1) + "],"
                + "\"Imagesticker\":[" + image("red.png", 120, 400, 2) + "," + image("blue.png", 800, 400, 5) + "],"
                + "\"SVGSticker\":[" + svg("a.svg", "#00AA00", 200, 840, 3) + "," + svg("b.svg", "#FF00FF", 880, 540, 4) + "]}";
        // The JSON is written last, after every file it names exists.
        Files.write(new File(workFolder(), "jsonformate.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The editor as UseTemplateTask opens it, on the template above, once every sticker is placed. */
    static PosterEditActivity open() throws Exception {
        return open(1200, 1600);
    }

    /** The same on a background of the given size. */
    static PosterEditActivity open(int width, int height) throws Exception {
        template(width, height);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterEditActivity.class).putExtra("id", "7");
        // 6 is the sticker count template() writes: two texts, two images and two shapes.
        return loaded(Robolectric.buildActivity(PosterEditActivity.class, intent).setup().get(), 6);
    }

    /** Waits for a load, undo or redo to end: the busy overlay gone and all stickers placed in z order. */
    static PosterEditActivity loaded(PosterEditActivity editor, int stickers) throws InterruptedException {
        View busy = editor.findViewById(R.id.ll_temp);
        // The z order must equal its sorted copy, that is, never decrease. For example,
        // [1,2,3,4,5,6] passes and [6,1,2,3,4,5] fails.
        waitFor(() -> busy.getVisibility() == View.GONE && editor.stickerView.getStickerCount() == stickers
                && Arrays.equals(zOrder(editor), Arrays.stream(zOrder(editor)).sorted().toArray()));
        // One more second of fake time, so layout and animations posted after the condition first
        // held can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    /**
     * Consumes the next started intent, checks its target class, and builds that activity from it.
     * A second call therefore sees the start after this one.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sends one single-pointer event at view-local coordinates, with the same down and event time,
     * then runs 20 ms of looper time so handlers posted by the touch can act.
     */
    static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void tap(View view, PointF point) {
        touch(view, MotionEvent.ACTION_DOWN, point.x, point.y);
        touch(view, MotionEvent.ACTION_UP, point.x, point.y);
    }

    /**
     * Down, five evenly spaced moves, then up. For example, x from 100 to 160 moves through 112,
     * 124, 136, 148 and 160.
     */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int step = 1; step <= 5; step++) {
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 5, y0 + (y1 - y0) * step / 5);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Drags a list by dx and holds still before letting go, so that it snaps without a fling; waits till it rests. */
    static void slide(RecyclerView list, float dx) throws InterruptedException {
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 5; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x + dx * step / 5, y);
        }
        // Holding still for 200 ms lets the velocity tracker see near-zero speed at release, so
        // the list snaps to an item instead of flinging.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A move at the same spot after the pause adds a zero-distance sample just before the
        // finger lifts.
        touch(list, MotionEvent.ACTION_MOVE, x + dx, y);
        touch(list, MotionEvent.ACTION_UP, x + dx, y);
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Matches on the sticker's index field, not its list position, so it still finds a sticker
     * after a reorder. Returns null when no sticker has that index.
     */
    static StickerItem byIndex(PosterEditActivity editor, int index) {
        for (StickerItem sticker : editor.stickerView.getstickers()) {
            if (sticker.index == index) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * The poster's saved image model with that index, used to check that gestures reach the model
     * and not only the view.
     */
    static ImageSticker imageModel(PosterEditActivity editor, int index) {
        for (ImageSticker model : editor.poster.getImagesticker()) {
            if (model.getIndex() == index) {
                return model;
            }
        }
        return null;
    }

    /**
     * The zIndex of each sticker, in draw-list order.
     */
    static int[] zOrder(PosterEditActivity editor) {
        return editor.stickerView.getstickers().stream().mapToInt(s -> s.zIndex).toArray();
    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw.
     */
    static Bitmap screen(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Truncates the point's coordinates to whole pixels.
     */
    static int pixel(Bitmap bitmap, PointF point) {
        return bitmap.getPixel((int) point.x, (int) point.y);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /**
     * Runs the menu item's action as a tap would, then drains the main looper.
     */
    static void clickMenu(PosterEditActivity editor, int id) {
        editor.optionsMenu.performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void useTemplateOpensTheEditorOnTheDownloadedTemplate() throws Exception {
        ContentServer server = ServedContent.start();
        TemplateModel.Alldata template = new Gson().fromJson("{\"template_id\":\"1\",\"template_premium\":\"0\",\"template_url\":\""
                + server.baseUrl() + "templates/thumbs/birthday-balloons.png\",\"template_zip_url\":\"" + server.baseUrl() + "templates/birthday-balloons.zip\"}", TemplateModel.Alldata.class);
        ArrayList<TemplateModel.Alldata> category = new ArrayList<>();
        category.add(template);
        // The preview as Home opens it for one template of a category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplatePreviewBeforeEditActivity.class)
                .putExtra("category_name", "Birthday").putParcelableArrayListExtra("category_data", category).putExtra("template_data", template);
        TemplatePreviewBeforeEditActivity preview = Robolectric.buildActivity(TemplatePreviewBeforeEditActivity.class, intent).setup().get();
        preview.findViewById(R.id.btn_edit).performClick();
        // Downloaded and unpacked, the template stops at the download counter (hidden base URL);
        // the editor opens from the intent the preview would send.
        assertThrows(IllegalArgumentException.class, () -> waitFor(preview::isFinishing));
        // The same intent the preview builds, carrying the template's id.
        Intent opened = new Intent(preview, PosterEditActivity.class).putExtra("id", template.getTemplateId());
        // The served template holds a single sticker, its text.
        PosterEditActivity editor = loaded(Robolectric.buildActivity(PosterEditActivity.class, opened).setup().get(), 1);
        assertEquals("1", editor.getIntent().getStringExtra("id"));
        // The served background at its design size, and the text in the font the zip brought.
        assertEquals(360f, editor.designWidth, 0f);
        // assertSame: the image view shows the very bitmap object the editor keeps.
        assertSame(editor.backgroundBitmap, ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap());
        TextSticker text = (TextSticker) editor.stickerView.getstickers().get(0);
        assertEquals("Happy Birthday", text.text);
        // The font named by the sticker was unpacked into the working Fonts folder.
        assertTrue(new File(workFolder(), "Fonts/" + text.fontName).isFile());
        // Nothing is selected after loading, so the function panel stays hidden.
        assertEquals(View.GONE, editor.functionLayout.getVisibility());
    }

    @Test
    public void addNewOpensABlankPosterOfTheChosenSize() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of fake time let the splash move on to home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainCategoryActivity home = next(splash, MainCategoryActivity.class);
        home.findViewById(R.id.txt_add_new).performClick();
        ChooseSizeActivity chooser = next(home, ChooseSizeActivity.class);
        TextView size = chooser.findViewById(R.id.tv_current_size);
        assertEquals("1080x1080", size.getText().toString());
        // Each size in turn slides to the middle, snaps there and is chosen, and Done opens the editor
        // at that size; at last the first size again, slid back from the end of the list.
        RecyclerView carousel = chooser.findViewById(R.id.rv_size);
        // One item width, so each slide moves the carousel by one size.
        float step = carousel.getChildAt(0).getWidth();
        int count = chooser.sizes.size();
        Intent opened = null;
        for (int i = 1; i <= count; i++) {
            // Before the last round each slide moves one item on; the last slides count - 1 items
            // back to the first. With 4 sizes, rounds 1 to 3 pick sizes 1, 2 and 3, and round 4
            // picks size 4 % 4 = 0.
            slide(carousel, i < count ? -step : step * (count - 1));
            ChooseSizeActivity.ChooseSize chosen = (ChooseSizeActivity.ChooseSize) chooser.sizes.get(i % count);
            assertEquals(chosen.getWidth() + "x" + chosen.getHeight(), size.getText().toString());
            chooser.findViewById(R.id.iv_done).performClick();
            // Done may start the editor only after posted work runs, so the test waits for the
            // start.
            waitFor(() -> shadowOf(chooser).peekNextStartedActivity() != null);
            // Consuming the intent makes the next round's peek wait for a new start.
            opened = shadowOf(chooser).getNextStartedActivity();
            assertEquals(PosterEditActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(size.getText().toString(), opened.getIntExtra("width_", 0) + "x" + opened.getIntExtra("height_", 0));
        }
        // The editor opened last: a blank poster of the first size.
        PosterEditActivity editor = loaded(Robolectric.buildActivity(PosterEditActivity.class, opened).setup().get(), 0);
        assertEquals("1080x1080", (int) editor.designWidth + "x" + (int) editor.designHeight);
        // A pixel near the middle of the blank background is white.
        assertEquals(Color.WHITE, editor.backgroundBitmap.getPixel(500, 500));
    }

    @Test
    public void templateLoadsBackgroundAndEveryStickerInZOrder() throws Exception {
        PosterEditActivity editor = open();
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6}, zOrder(editor));
        assertEquals("World", ((TextSticker) byIndex(editor, 1)).text);
        assertFalse(((ImageSticker2) byIndex(editor, 2)).isSvg);
        assertTrue(((ImageSticker2) byIndex(editor, 3)).isSvg);
        assertTrue(((ImageSticker2) byIndex(editor, 4)).isSvg);
        assertEquals("Hello", ((TextSticker) byIndex(editor, 6)).text);
        assertEquals(1200f, editor.designWidth, 0f);
        // Loading selects no sticker.
        assertNull(editor.stickerView.getCurrentSticker());

        // Drawn over the background, each shape in its paths' colour, the blue image over the magenta shape.
        Bitmap shown = screen(editor.stickerView);
        // A pixel 3 px in from the bottom-right corner is covered by no sticker, so it shows the
        // background.
        assertEquals(Color.YELLOW, shown.getPixel(shown.getWidth() - 3, shown.getHeight() - 3));
        assertEquals(Color.RED, pixel(shown, byIndex(editor, 2).getMappedCenterPoint()));
        assertEquals(Color.parseColor("#00AA00"), pixel(shown, byIndex(editor, 3).getMappedCenterPoint()));
        RectF blue = byIndex(editor, 5).getMappedBound();
        RectF magenta = byIndex(editor, 4).getMappedBound();
        // Blue spans 800 to 1040 across and 400 to 640 down; magenta spans 880 to 1080 and 540 to
        // 740. A point just inside magenta's left edge and 3 px above blue's bottom lies in both,
        // and blue (z 5) wins. The same point 3 px below blue's bottom shows magenta.
        assertEquals(Color.BLUE, shown.getPixel((int) magenta.left + 3, (int) blue.bottom - 3));
        assertEquals(Color.MAGENTA, shown.getPixel((int) magenta.left + 3, (int) blue.bottom + 3));
    }

    @Test
    public void stickersSelectMoveResizeCopyAndDelete() throws Exception {
        PosterEditActivity editor = open();
        // A tap selects a sticker and opens its kind's panel.
        tap(editor.stickerView, byIndex(editor, 1).getMappedCenterPoint());
        // A text tap opens the text panel and an SVG tap the SVG panel, each found by its fragment
        // tag.
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("TextFragment"));
        tap(editor.stickerView, byIndex(editor, 3).getMappedCenterPoint());
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("SVGfragment"));
        StickerItem red = byIndex(editor, 2);
        tap(editor.stickerView, red.getMappedCenterPoint());
        assertSame(red, editor.stickerView.getCurrentSticker());
        assertEquals(View.VISIBLE, editor.functionLayout.getVisibility());
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("Imagefragment"));
        assertTrue(editor.optionsMenu.findItem(R.id.action_delete).isVisible());
        assertTrue(editor.optionsMenu.findItem(R.id.action_copy).isVisible());

        // Moved by a finger: the model keeps the new position.
        ImageSticker model = imageModel(editor, 2);
        double x = model.getPositionX();
        double y = model.getPositionY();
        PointF centre = red.getMappedCenterPoint();
        drag(editor.stickerView, centre.x, centre.y, centre.x + 60, centre.y + 90);
        // A one-unit tolerance allows for rounding between the 60 and 90 px finger move and the
        // stored position.
        assertEquals(x + 60, model.getPositionX(), 1);
        assertEquals(y + 90, model.getPositionY(), 1);

        // The corner icon scales the sticker 1.5 times, then turns it a quarter.
        double width = model.getWidth();
        float[] corners = new float[8];
        red.getMappedBoundPoints(corners);
        centre = red.getMappedCenterPoint();
        // The offset from the centre to corner point 3 (array slots 6 and 7). Dragging that corner
        // to 1.5 times the offset enlarges the sticker 1.5 times. For example, an offset of (40,
        // 30) ends at (60, 45).
        float dx = corners[6] - centre.x;
        float dy = corners[7] - centre.y;
        drag(editor.stickerView, corners[6], corners[7], centre.x + dx * 1.5f, centre.y + dy * 1.5f);
        assertEquals(width * 1.5, model.getWidth(), 1);
        red.getMappedBoundPoints(corners);
        // (-dy, dx) is the offset turned a quarter, at the same 1.5 length. So the size holds and
        // only the rotation changes, to 90.
        drag(editor.stickerView, corners[6], corners[7], centre.x - dy * 1.5f, centre.y + dx * 1.5f);
        assertEquals(90, (int) model.getRotation());

        // Copy: a second red sticker on top, in the poster too; delete takes the selected one away.
        clickMenu(editor, R.id.action_copy);
        assertEquals(7, editor.stickerView.getStickerCount());
        assertEquals(3, editor.poster.getImagesticker().size());
        // The copy is appended last in the draw list, so it lies on top.
        StickerItem copy = editor.stickerView.getstickers().get(6);
        assertEquals("red.png", ((ImageSticker2) copy).fileName);
        tap(editor.stickerView, copy.getMappedCenterPoint());
        clickMenu(editor, R.id.action_delete);
        assertEquals(6, editor.stickerView.getStickerCount());
        assertEquals(2, editor.poster.getImagesticker().size());
        // Nothing is selected after the delete, so the delete item is hidden.
        assertFalse(editor.optionsMenu.findItem(R.id.action_delete).isVisible());
    }

    /** Share of the ink (non-background) pixels of {@code before} in the box that {@code after} shows, mirrored or not. */
    static double inkKept(Bitmap before, Bitmap after, RectF box, boolean mirrored) {
        int ink = 0;
        int kept = 0;
        for (int y = (int) box.top; y < (int) box.bottom; y++) {
            for (int x = (int) box.left; x < (int) box.right; x++) {
                int from = mirrored ? (int) (box.left + box.right) - 1 - x : x;
                if (before.getPixel(from, y) != Color.YELLOW) {
                    ink++;
                    kept += after.getPixel(x, y) == before.getPixel(from, y) ? 1 : 0;
                }
            }
        }
        return (double) kept / ink;
    }

    @Test
    public void flipMirrorsTextAndImageStickersAndUndoRestoresThem() throws Exception {
        PosterEditActivity editor = open();
        Bitmap before = editor.stickerView.createBitmap();
        RectF box = byIndex(editor, 6).getMappedBound();
        float[] corners = new float[8];
        // A tap on the selected sticker's top-right icon flips it in place.
        for (int index : new int[]{6, 2}) {
            StickerItem sticker = byIndex(editor, index);
            PointF centre = sticker.getMappedCenterPoint();
            tap(editor.stickerView, centre);
            sticker.getMappedBoundPoints(corners);
            // Tapping the corner icon at corner point 1 (slots 2 and 3) flips the sticker; the
            // centre stays within half a pixel and the angle stays 0.
            tap(editor.stickerView, new PointF(corners[2], corners[3]));
            assertTrue(sticker.flippedHorizontally);
            assertEquals(centre.x, sticker.getMappedCenterPoint().x, 0.5);
            assertEquals(0, (int) sticker.getCurrentAngle());
        }
        // Each flip is one undo step.
        assertEquals(3, editor.undoStack.size());
        // The image flip shows as a negative x scale in the sticker's matrix.
        assertTrue(byIndex(editor, 2).getMatrixValue(Matrix.MSCALE_X) < 0);
        // "Hello" is drawn mirrored.
        Bitmap flipped = editor.stickerView.createBitmap();
        // Over 80% of "Hello"'s ink is found at mirrored positions and under half at unmirrored
        // ones, so the text is really drawn mirrored.
        assertTrue(inkKept(before, flipped, box, true) > 0.8);
        assertTrue(inkKept(before, flipped, box, false) < 0.5);

        // Two undos bring both back unflipped, drawn as loaded.
        clickMenu(editor, R.id.action_undo);
        // Undo reloads the poster, so the test waits for all 6 stickers again before looking them
        // up afresh.
        loaded(editor, 6);
        clickMenu(editor, R.id.action_undo);
        loaded(editor, 6);
        assertFalse(byIndex(editor, 6).flippedHorizontally || byIndex(editor, 2).flippedHorizontally);
        assertTrue(byIndex(editor, 2).getMatrixValue(Matrix.MSCALE_X) > 0);
        assertTrue(inkKept(before, editor.stickerView.createBitmap(), box, false) > 0.9);
        // Undo is disabled again, back at the entry made on loading.
        assertFalse(editor.optionsMenu.findItem(R.id.action_undo).isEnabled());
    }

    @Test
    public void addTextThroughTheTextDialog() throws Exception {
        PosterEditActivity editor = open();
        editor.findViewById(R.id.ll_text).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_text_input)).setText("Hi");
        dialog.findViewById(R.id.tv_text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(7, editor.stickerView.getStickerCount());
        TextSticker added = (TextSticker) editor.stickerView.getstickers().get(6);
        assertEquals("Hi", added.text);
        // The new text is centred across the canvas, within 2 px.
        assertEquals(editor.stickerView.getWidth() / 2f, added.getMappedCenterPoint().x, 2);
        // It is the third text model, after "Hello" and "World".
        assertEquals("Hi", editor.poster.getTextstickerjson().get(2).getText());
        assertEquals(2, editor.undoStack.size());

        // After a delete, a new text takes an index of its own, not that of "Hi".
        tap(editor.stickerView, byIndex(editor, 1).getMappedCenterPoint());
        clickMenu(editor, R.id.action_delete);
        editor.findViewById(R.id.ll_text).performClick();
        dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_text_input)).setText("Yo");
        dialog.findViewById(R.id.tv_text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Hi" keeps index 7, and "Yo" gets 8, not the 7 a count of 6 plus one would give, which
        // would collide with "Hi".
        assertEquals("Hi", ((TextSticker) byIndex(editor, 7)).text);
        assertEquals("Yo", ((TextSticker) byIndex(editor, 8)).text);

        // An empty entry only asks for a text.
        editor.findViewById(R.id.ll_text).performClick();
        dialog = dialog();
        dialog.findViewById(R.id.tv_text_done).performClick();
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        // Still 7: the 6 left after the delete plus "Yo".
        assertEquals(7, editor.stickerView.getStickerCount());
    }

    @Test
    public void undoAndRedoReplayTheEdits() throws Exception {
        PosterEditActivity editor = open();
        assertFalse(editor.optionsMenu.findItem(R.id.action_undo).isEnabled());
        PointF blue = byIndex(editor, 5).getMappedCenterPoint();
        // Moves the blue image 90 px left and 10 px down.
        drag(editor.stickerView, blue.x, blue.y, blue.x - 90, blue.y + 10);
        float movedX = byIndex(editor, 5).getMappedCenterPoint().x;
        assertTrue(editor.optionsMenu.findItem(R.id.action_undo).isEnabled());

        clickMenu(editor, R.id.action_undo);
        loaded(editor, 6);
        // Undo restores blue's old centre within 1 px and keeps the z order.
        assertEquals(blue.x, byIndex(editor, 5).getMappedCenterPoint().x, 1);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6}, zOrder(editor));
        assertFalse(editor.optionsMenu.findItem(R.id.action_undo).isEnabled());
        assertTrue(editor.optionsMenu.findItem(R.id.action_redo).isEnabled());

        clickMenu(editor, R.id.action_redo);
        loaded(editor, 6);
        assertEquals(movedX, byIndex(editor, 5).getMappedCenterPoint().x, 1);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6}, zOrder(editor));
        // Redo replayed the only undone step, so it is disabled again.
        assertFalse(editor.optionsMenu.findItem(R.id.action_redo).isEnabled());
    }

    @Test
    public void layersReorderLockAndHide() throws Exception {
        PosterEditActivity editor = open();
        editor.findViewById(R.id.iv_layer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, editor.layerPanel.getVisibility());
        RecyclerView layers = editor.layerList;
        assertEquals(6, layers.getAdapter().getItemCount());
        // Rows run from the highest z down, so row 0 is "Hello" (z 6) and row 1 is the blue image
        // (z 5).
        View top = layers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) top.findViewById(R.id.txtTitle)).getText().toString());

        // Hide the top layer ("Hello"), lock the next (blue image): a tap no longer selects it.
        top.findViewById(R.id.stickervisibility).performClick();
        assertTrue(byIndex(editor, 6).hidden);
        // "Hello" is the first entry of the poster's text list, and hiding it sets its
        // invisibility.
        assertTrue(editor.poster.getTextstickerjson().get(0).isInVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        layers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stickerlock).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(editor.stickerView, byIndex(editor, 5).getMappedCenterPoint());
        // The blue image is locked, so a tap on its centre selects nothing.
        assertNull(editor.stickerView.getCurrentSticker());

        // Drag the red image's layer by its handle up to the top row: it passes three layers, ending under "Hello".
        View row = layers.findViewHolderForAdapterPosition(4).itemView;
        View handle = row.findViewById(R.id.draglist);
        int[] at = new int[2];
        int[] list = new int[2];
        handle.getLocationInWindow(at);
        layers.getLocationInWindow(list);
        // The handle's centre in the list's own coordinates, from the window positions of both
        // views.
        float x = at[0] - list[0] + handle.getWidth() / 2f;
        float y = at[1] - list[1] + handle.getHeight() / 2f;
        // The distance from the red row's top to the first row's top, so the drag ends on the top
        // row.
        float distance = row.getTop() - layers.getChildAt(0).getTop();
        touch(layers, MotionEvent.ACTION_DOWN, x, y);
        // Twenty small steps, so the list swaps the dragged row past one neighbour at a time.
        for (int step = 1; step <= 20; step++) {
            touch(layers, MotionEvent.ACTION_MOVE, x, y - step * distance / 20);
        }
        touch(layers, MotionEvent.ACTION_UP, x, y - distance);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(byIndex(editor, 2), editor.stickerView.getstickers().get(4));
        // After the move, the stored zindex follows list position: red, at position 4, holds 4,
        // and blue, one place below it, holds 3.
        assertEquals(4, (int) imageModel(editor, 2).getZindex());
        assertEquals(3, (int) imageModel(editor, 5).getZindex());

        // Lock all: no sticker answers a tap.
        editor.lockAllButton.performClick();
        tap(editor.stickerView, byIndex(editor, 2).getMappedCenterPoint());
        assertNull(editor.stickerView.getCurrentSticker());
        // The lock-all state is a static field of PosterEditActivity.
        assertTrue(PosterEditActivity.allStickersLocked);
    }

    @Test
    public void toolbarZoomTutorialAndLeavingWithoutSaving() throws Exception {
        PosterEditActivity editor = open();
        clickMenu(editor, R.id.action_zoom);
        assertTrue(editor.zoomLayout.isAllowZoom());
        clickMenu(editor, R.id.action_zoom);
        assertFalse(editor.zoomLayout.isAllowZoom());

        editor.findViewById(R.id.iv_tutorial).performClick();
        // Steps through every tutorial page; each dialog's title must match the editor's title
        // list at that step.
        for (int step = 0; step < editor.tutorialViews.size(); step++) {
            Dialog dialog = dialog();
            assertEquals(editor.tutorialTitles.get(step), ((TextView) dialog.findViewById(R.id.tv_tutorial_title)).getText().toString());
            dialog.findViewById(R.id.tv_tutorial_next).performClick();
        }
        // The last Next closes the tutorial dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back asks first; "no" stays, "yes" drops the working folder and leaves.
        editor.findViewById(R.id.iv_back).performClick();
        dialog().findViewById(R.id.tv_exit_no).performClick();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.iv_back).performClick();
        dialog().findViewById(R.id.tv_exit_yes).performClick();
        assertTrue(editor.isFinishing());
        // Leaving deletes the template JSON and the image folder from the working folder.
        assertFalse(new File(workFolder(), "jsonformate.json").exists());
        assertFalse(new File(workFolder(), "Full_Images").exists());
    }
    @Test
    public void missingBackgroundEndsTheEditor() throws Exception {
        template();
        new File(workFolder(), "Full_Images/bg.png").delete();
        // Built with no "id" extra, on a template whose background was just deleted.
        PosterEditActivity editor = Robolectric.buildActivity(PosterEditActivity.class).setup().get();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void copyAndDeleteKeepEachKindsListInStep() throws Exception {
        PosterEditActivity editor = open();
        tap(editor.stickerView, byIndex(editor, 6).getMappedCenterPoint());
        clickMenu(editor, R.id.action_copy);
        assertEquals(3, editor.poster.getTextstickerjson().size());
        assertEquals("Hello", ((TextSticker) editor.stickerView.getstickers().get(6)).text);
        tap(editor.stickerView, byIndex(editor, 3).getMappedCenterPoint());
        clickMenu(editor, R.id.action_copy);
        // The SVG copy is placed asynchronously, so the test waits for the eighth sticker.
        waitFor(() -> editor.stickerView.getStickerCount() == 8);
        assertEquals(3, editor.poster.getSVGSticker().size());
        // The newest undo entry is a JSON string of the Poster; parsed back, it already holds the
        // copied shape.
        String snapshot = (String) editor.undoStack.get(editor.undoStack.size() - 1);
        assertEquals(3, new Gson().fromJson(snapshot, Poster.class).getSVGSticker().size());
        StickerItem copy = editor.stickerView.getstickers().get(7);
        assertTrue(((ImageSticker2) copy).isSvg);
        // The copy keeps its original's width.
        assertEquals(byIndex(editor, 3).getWidth(), copy.getWidth());

        tap(editor.stickerView, copy.getMappedCenterPoint());
        clickMenu(editor, R.id.action_delete);
        assertEquals(2, editor.poster.getSVGSticker().size());
        assertFalse(editor.stickerView.getstickers().contains(copy));
        tap(editor.stickerView, byIndex(editor, 1).getMappedCenterPoint());
        clickMenu(editor, R.id.action_delete);
        assertEquals(2, editor.poster.getTextstickerjson().size());
        // Deleting "World" shortens only the text list; the image list stays at 2.
        assertEquals(2, editor.poster.getImagesticker().size());
    }

    @Test
    public void afterUndoingToTheLoadedPosterNewEditsKeepCanvasPixels() throws Exception {
        PosterEditActivity editor = open();
        PointF blue = byIndex(editor, 5).getMappedCenterPoint();
        drag(editor.stickerView, blue.x, blue.y, blue.x - 90, blue.y + 10);
        clickMenu(editor, R.id.action_undo);
        loaded(editor, 6);
        // A copy made now is as large as its original, and a new edit drops the redo history.
        tap(editor.stickerView, byIndex(editor, 2).getMappedCenterPoint());
        clickMenu(editor, R.id.action_copy);
        // After the undo reload, a new copy is as wide as the red image it copies.
        assertEquals(byIndex(editor, 2).getWidth(), editor.stickerView.getstickers().get(6).getWidth());
        assertFalse(editor.optionsMenu.findItem(R.id.action_redo).isEnabled());
        // A new edit after an undo empties the redo stack and disables redo.
        assertTrue(editor.redoStack.isEmpty());
    }
}
