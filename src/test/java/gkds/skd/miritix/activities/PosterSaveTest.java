/*
 * Robolectric tests that drive the poster editor through a save and then use the preview screen
 * that follows. They check the files a saved creation leaves behind, that those files survive an
 * app restart, the preview's labels and pinch zoom, delete, share in three formats, reopening for
 * edit, a damaged archive, and a blank poster. Editor setup, sticker lookup by index, drag, tap
 * and polling come from PosterEditActivityTest. Almost every test starts with save(), which turns
 * a click on the save button into the PreviewActivity started next. Each creation's folder is
 * found as the parent of the preview's "Path" extra.
 */
package gkds.skd.miritix.activities;

import static gkds.skd.miritix.activities.PosterEditActivityTest.byIndex;
import static gkds.skd.miritix.activities.PosterEditActivityTest.drag;
import static gkds.skd.miritix.activities.PosterEditActivityTest.loaded;
import static gkds.skd.miritix.activities.PosterEditActivityTest.next;
import static gkds.skd.miritix.activities.PosterEditActivityTest.open;
import static gkds.skd.miritix.activities.PosterEditActivityTest.png;
import static gkds.skd.miritix.activities.PosterEditActivityTest.tap;
import static gkds.skd.miritix.activities.PosterEditActivityTest.waitFor;
import static gkds.skd.miritix.activities.PosterEditActivityTest.workFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.brabelio.main.activities.CreationBothActivity;
import app.brabelio.main.activities.PreviewActivity;
import app.brabelio.main.activities.SplashActivity;
import app.editor.actions.SavePosterTask;
import com.google.gson.Gson;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import gkds.skd.brabelio.R;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.Poster;
import helpers.ParcelUtils;
import net.lingala.zip4j.ZipFile;
import sticker.TextSticker;

/**
 * NATIVE graphics makes bitmaps really render, so the saved images have real pixels and sizes that
 * can be decoded and measured; the xxhdpi qualifier fixes the screen density for every test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class PosterSaveTest {

    /**
     * The public gallery copy of a creation is looked for here, named after the creation's folder
     * with a .png suffix.
     */
    static File gallery() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Poster Maker");
    }

    /** Taps save and waits for the editor to hand over to the saved poster's preview. */
    static PreviewActivity save(PosterEditActivity editor) throws Exception {
        editor.findViewById(R.id.iv_save).performClick();
        // Saving finishes after the click rather than during it, so the test polls until the
        // editor finishes before it takes the next started activity.
        waitFor(editor::isFinishing);
        return next(editor, PreviewActivity.class);
    }

    /**
     * Each call extracts into a new temp directory, so reading again after a re-save cannot pick
     * up files left by an earlier extraction.
     */
    static Poster savedPoster(File folder) throws Exception {
        File out = Files.createTempDirectory("saved").toFile();
        new ZipFile(new File(folder, "protectedZip.zip"), SavePosterTask.ZIP_PASSWORD.toCharArray()).extractAll(out.getPath());
        return new Gson().fromJson(new String(Files.readAllBytes(new File(out, "jsonformate.json").toPath()), StandardCharsets.UTF_8), Poster.class);
    }

    static ImageSticker image(Poster poster, int index) {
        // Matches on the sticker's own index field, not its place in the list; get() throws if no
        // sticker has that index, which fails the test.
        return poster.getImagesticker().stream().filter(i -> i.getIndex() == index).findFirst().get();
    }

    @Test
    public void saveWritesTheCreationAndOpensItsPreview() throws Exception {
        PosterEditActivity editor = open();
        // Sticker 2 is dragged 50 right and 70 down, and its bounds are taken after the drag so
        // the saved position can be compared with them.
        PointF red = byIndex(editor, 2).getMappedCenterPoint();
        drag(editor.stickerView, red.x, red.y, red.x + 50, red.y + 70);
        RectF redBound = byIndex(editor, 2).getMappedBound();
        RectF blueBound = byIndex(editor, 5).getMappedBound();
        // Sticker 5 is selected just before saving; the zip checks below show the selection does
        // not move the other stickers in the saved data.
        tap(editor.stickerView, byIndex(editor, 5).getMappedCenterPoint());
        PreviewActivity preview = save(editor);

        // The Path extra points at preview.jpg, so its parent is the creation's folder.
        File folder = new File(preview.getIntent().getStringExtra("Path")).getParentFile();
        // Creations are stored one folder each under the storage root's "My Post" folder.
        assertEquals(new File(editor.storageRoot, "My Post"), folder.getParentFile());
        assertEquals("preview.jpg", new File(preview.getIntent().getStringExtra("Path")).getName());
        for (String name : new String[]{"preview.png", "preview.jpg", "Save.pdf", "protectedZip.zip"}) {
            assertTrue(name, new File(folder, name).length() > 0);
        }
        // The editor's Full_Images working folder is not copied into the creation, and the working
        // JSON is gone once saving is done.
        assertFalse(new File(folder, "Full_Images").exists());
        assertFalse(new File(workFolder(), "jsonformate.json").exists());
        File publicPng = new File(gallery(), folder.getName() + ".png");
        // A delta of 0 requires the gallery PNG to be exactly the design width.
        assertEquals(editor.designWidth, BitmapFactory.decodeFile(publicPng.getPath()).getWidth(), 0f);
        // The PDF's one image is the rendered poster (1200 wide), not the background as the canvas shows it.
        PdfDictionary images = new PdfReader(new File(folder, "Save.pdf").getPath()).getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // The page's first XObject is read, which works because the page holds a single image.
        PdfDictionary image = (PdfDictionary) PdfReader.getPdfObject(images.get(images.getKeys().iterator().next()));
        assertEquals(1200, image.getAsNumber(PdfName.WIDTH).intValue());

        // The zip holds the poster with each sticker where it stood, not where the selected one stands.
        Poster poster = savedPoster(folder);
        // A tolerance of one pixel allows for float rounding between the on-screen bounds and the
        // saved positions.
        assertEquals(redBound.left, image(poster, 2).getPositionX(), 1);
        assertEquals(redBound.top, image(poster, 2).getPositionY(), 1);
        assertEquals(blueBound.left, image(poster, 5).getPositionX(), 1);
        assertEquals(blueBound.width(), image(poster, 5).getWidth(), 1);
        assertEquals(2, poster.getTextstickerjson().size());
    }

    @Test
    public void aSavedCreationOutlivesARestart() throws Exception {
        PreviewActivity preview = save(open());
        File folder = new File(preview.getIntent().getStringExtra("Path")).getParentFile();
        // Building SplashActivity stands in for a fresh launch, and idling 5 seconds lets any
        // startup work run before the files are checked.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(new File(folder, "preview.png").exists());
        assertTrue(new File(folder, "protectedZip.zip").exists());
    }

    /** Two fingers spread apart over the middle of the view, from `from` to `to` pixels apart. */
    static void pinch(View view, float from, float to) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer gets id 1; the first keeps the default id 0.
        properties[1].id = 1;
        long time = SystemClock.uptimeMillis();
        // Step 0 puts down one finger, step 1 adds the second, steps 2 to 10 move, and step 11
        // lifts the second finger, with events 20 ms apart.
        for (int step = 0; step <= 11; step++) {
            // The factor is clamped to 0..10 tenths, so steps 0 and 1 hold the start gap and step
            // 11 holds the end gap; with from 550 and to 1650, step 6 gives (550 + 1100 * 5 / 10)
            // / 2 = 550 on each side of the centre.
            float half = (from + (to - from) * Math.min(10, Math.max(0, step - 1)) / 10f) / 2;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = view.getWidth() / 2f - half;
            coords[1].x = view.getWidth() / 2f + half;
            coords[0].y = coords[1].y = view.getHeight() / 2f;
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : step == 11 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Only the first event reports a single pointer; the pointer-index bits on the down
            // and up actions point at the second finger.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, action, step == 0 ? 1 : 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog alert() {
        // The cast fails if the newest dialog is not an AlertDialog, and the assertion fails if it
        // is not showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void previewShowsTheSavedPosterAndZoomsIt() throws Exception {
        PreviewActivity preview = save(open());
        // The default poster saves at 1200 x 1600.
        assertEquals("1200 x 1600", ((TextView) preview.findViewById(R.id.txt_resolution)).getText().toString());
        // The size label is the file's length divided by 1024 and rounded to the nearest whole KB.
        long kb = Math.round(new File(preview.filePath).length() / 1024.0);
        assertEquals(kb + " KB", ((TextView) preview.findViewById(R.id.txt_size)).getText().toString());

        preview.findViewById(R.id.img_full).performClick();
        assertEquals(View.VISIBLE, preview.zoomLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Spreading the fingers from 550 to 1650 apart is a threefold change, but the assertion
        // only asks for a scale above 2.
        pinch(preview.zoomLayout, 550, 1650);
        assertTrue(preview.zoomLayout.getScale() > 2);
        // The full image view's scale must match the zoom layout's scale exactly.
        assertEquals(preview.zoomLayout.getScale(), preview.fullImageView.getScaleX(), 0f);

        // Back from a fresh save leads to My creations, which lists it.
        preview.findViewById(R.id.iv_back).performClick();
        CreationBothActivity creations = next(preview, CreationBothActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The creation just saved shows first in the list, by its preview.png path.
        assertEquals(new File(new File(preview.filePath).getParentFile(), "preview.png").getPath(), creations.currentFragment().paths.get(0));
    }

    @Test
    public void deleteAsksThenDropsTheCreationAndItsPublicCopy() throws Exception {
        PreviewActivity preview = save(open());
        File folder = new File(preview.filePath).getParentFile();
        File publicPng = new File(gallery(), folder.getName() + ".png");
        preview.findViewById(R.id.btn_delete).performClick();
        // Cancelling the confirmation must leave the creation folder in place.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(folder.exists());

        preview.findViewById(R.id.btn_delete).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes both the folder and its gallery copy.
        assertFalse(folder.exists());
        assertFalse(publicPng.exists());
        CreationBothActivity creations = next(preview, CreationBothActivity.class);
        // The creations screen is opened with "from" set to "preview_edit".
        assertEquals("preview_edit", creations.getIntent().getStringExtra("from"));
        shadowOf(Looper.getMainLooper()).idle();
        // The one creation has been deleted, so the list shows its empty view.
        assertEquals(View.VISIBLE, creations.currentFragment().emptyView.getVisibility());
    }

    /** The chooser the share button opens: the shared file's bytes and its type. */
    static Intent shared(PreviewActivity preview) {
        // Each call takes the next started activity off the queue, so one call belongs to each
        // share.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static byte[] bytes(PreviewActivity preview, Intent share) throws Exception {
        // The shared URI is read through the content resolver, and the stream is closed once read.
        try (InputStream in = preview.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void shareSendsTheChosenFormat() throws Exception {
        PreviewActivity preview = save(open());
        preview.findViewById(R.id.iv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_share).performClick();
        Intent jpg = shared(preview);
        assertEquals("image/*", jpg.getType());
        // bytes() opens the stream again on each call, so the file is read twice here.
        assertNotNull(BitmapFactory.decodeByteArray(bytes(preview, jpg), 0, bytes(preview, jpg).length));
        assertFalse(sheet.isShowing());

        preview.findViewById(R.id.iv_share).performClick();
        // Comparing by identity waits for a new sheet rather than taking the one already
        // dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog again = ShadowDialog.getLatestDialog();
        ((Chip) again.findViewById(R.id.c_png)).performClick();
        // The format's file is written meanwhile under "Preparing...".
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Choosing PNG marks its row as selected and unchecks JPG, so only one format is active at
        // a time.
        assertTrue(again.findViewById(R.id.ll_png).isSelected());
        assertFalse(((Chip) again.findViewById(R.id.c_jpg)).isChecked());
        again.findViewById(R.id.btn_share).performClick();
        byte[] png = bytes(preview, shared(preview));
        assertEquals(1200, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        // Every PNG file starts with the byte 0x89.
        assertEquals((byte) 0x89, png[0]);

        preview.findViewById(R.id.iv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog third = ShadowDialog.getLatestDialog();
        ((Chip) third.findViewById(R.id.c_pdf)).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        third.findViewById(R.id.btn_share).performClick();
        Intent pdf = shared(preview);
        assertEquals("application/pdf", pdf.getType());
        // ISO-8859-1 turns each byte into one character, so the header check works on binary
        // content.
        assertTrue(new String(bytes(preview, pdf), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void editReopensTheCreationAndSavesOverIt() throws Exception {
        PosterEditActivity editor = open();
        PointF red = byIndex(editor, 2).getMappedCenterPoint();
        drag(editor.stickerView, red.x, red.y, red.x + 50, red.y + 70);
        RectF redBound = byIndex(editor, 2).getMappedBound();
        PreviewActivity preview = save(editor);
        File folder = new File(preview.filePath).getParentFile();

        ParcelUtils.unzipFolderPath = null; // as in a new app process: the tests share the app's statics
        preview.findViewById(R.id.img_edit).performClick();
        waitFor(preview::isFinishing);
        // The reopened editor is the activity that the preview starts.
        PosterEditActivity again = loaded(next(preview, PosterEditActivity.class), 6);
        // existingPath holds the creation's folder, which is why the next save writes over it
        // instead of adding a new one.
        assertEquals(folder.getPath(), again.existingPath);
        // Positions rebuilt from the zip may drift a little, so a two-pixel tolerance is allowed.
        assertEquals(redBound.left, byIndex(again, 2).getMappedBound().left, 2);
        assertEquals(redBound.top, byIndex(again, 2).getMappedBound().top, 2);
        assertEquals("Hello", ((TextSticker) byIndex(again, 6)).text);

        // Saved again: the same creation, with the sticker's new place.
        PointF blue = byIndex(again, 5).getMappedCenterPoint();
        drag(again.stickerView, blue.x, blue.y, blue.x - 40, blue.y + 30);
        RectF blueBound = byIndex(again, 5).getMappedBound();
        PreviewActivity second = save(again);
        assertEquals(folder, new File(second.filePath).getParentFile());
        // "My Post" still holds just one entry, so re-saving did not create a second creation.
        assertEquals(1, folder.getParentFile().list().length);
        assertEquals(blueBound.left, image(savedPoster(folder), 5).getPositionX(), 1);
    }

    @Test
    public void editWithoutAReadableZipStaysOnThePreview() throws Exception {
        PreviewActivity preview = save(open());
        // Three bytes replace the archive so that extracting it fails.
        Files.write(new File(new File(preview.filePath).getParentFile(), "protectedZip.zip").toPath(), new byte[]{1, 2, 3});
        ParcelUtils.unzipFolderPath = null;
        preview.findViewById(R.id.img_edit).performClick();
        // Waits for the progress dialog to close, then idles so any late navigation would already
        // have happened.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(preview.isFinishing());
        assertEquals(null, shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void anEmptyPosterIsSavedOnlyOnceConfirmedAtTheChosenSize() throws Exception {
        // A blank poster as the size chooser prepares and opens it.
        File images = new File(workFolder(), "Full_Images");
        images.mkdirs();
        png(new File(images, "bg.jpg"), 1080, 1350, Color.WHITE);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("jsonformate.json")) {
            Files.copy(in, new File(workFolder(), "jsonformate.json").toPath());
        }
        // The chosen size is passed through the width_ and height_ extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterEditActivity.class).putExtra("width_", 1080).putExtra("height_", 1350);
        PosterEditActivity editor = loaded(Robolectric.buildActivity(PosterEditActivity.class, intent).setup().get(), 0);

        editor.findViewById(R.id.iv_save).performClick();
        // Saving a blank poster asks first; cancelling must neither finish the editor nor create
        // the "My Post" folder.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertFalse(new File(editor.storageRoot, "My Post").exists());

        editor.findViewById(R.id.iv_save).performClick();
        // Confirming saves and moves on to the preview as usual.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(editor::isFinishing);
        PreviewActivity preview = next(editor, PreviewActivity.class);
        // The saved image takes the chosen 1080 x 1350 size, not the 1200 x 1600 of the default
        // poster.
        assertEquals("1080 x 1350", ((TextView) preview.findViewById(R.id.txt_resolution)).getText().toString());
    }
}
