/*
 * Robolectric tests, with native graphics, of the old-style poster editor. editor() goes from the
 * background picker through the ratio and crop screens into the editor. Each test then drives one
 * area: text stickers and their toolbar, the sticker tabs, photo stickers from gallery and camera,
 * effects and a new background, saving with reopening and deletion, and back. The static helpers
 * fake touches, dialog input and list taps, and idle the main looper after each step so posted
 * work finishes before the next check.
 */
package eldenex.bpmwI.bpmwnai.posteractivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.brabelio.main.activities.CreationBothActivity;
import app.brabelio.main.activities.CreationBothActivityTest;
import app.sticker2.StickerView;
import colorpicker.ColorPickerDialog;
import eldenex.bpmwI.bpmwnai.Colorpick.LineColorPicker;
import gkds.skd.brabelio.R;

/** The old-style editor, reached from the app's start as in OldPosterFlowTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OldEditorTest {

    /**
     * Runs everything already due on the main looper without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        // Moves the main looper's clock on by ms, running delayed work that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A colour of the background picker's Color tab, the 3:4 size, then the crop confirmed. */
    static UserImageCroppagescreen_activity pickBackground(SetPosterBackgroundpagescreen_activity picker, int swatch) {
        // Tab 3 is the Color tab; swatch is the position in its palette (3 in editor(), 4 in the
        // effect test).
        picker.tabLayout.getTabAt(3).select();
        idle();
        RecyclerView colors = OldPosterFlowTest.list(picker.stateHandler.getView(), R.id.color_palette);
        colors.findViewHolderForAdapterPosition(swatch).itemView.findViewById(R.id.color).performClick();
        SelectRatio_activity ratio = OldPosterFlowTest.next(picker, SelectRatio_activity.class);
        OldPosterFlowTest.list(ratio.getWindow().getDecorView(), R.id.rv_portrait).findViewHolderForAdapterPosition(1).itemView.performClick();
        UserImageCroppagescreen_activity crop = OldPosterFlowTest.next(ratio, UserImageCroppagescreen_activity.class);
        // Advances 100 ms so the crop screen's delayed set-up runs before the crop is confirmed.
        idleFor(100);
        crop.findViewById(R.id.crpusrimg).performClick();
        // Confirming finishes the crop screen; the caller picks up the activity it started.
        assertTrue(crop.isFinishing());
        return crop;
    }

    /** From the start (Splash, Home, the old-app button's intent) to the editor over a solid-colour 3:4 background. */
    static Editorpagescreen_activity editor() throws Exception {
        // A fresh process: no preview has sent this editor, and FileProvider has not cached an
        // earlier test's data folders.
        PosterPreviewpagescreen_activity.sessionFlag = false;
        ((java.util.Map) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // Swatch 3 gives the solid background every editor test starts from.
        UserImageCroppagescreen_activity crop = pickBackground(OldPosterFlowTest.openBackgroundPicker(), 3);
        Editorpagescreen_activity editor = OldPosterFlowTest.next(crop, Editorpagescreen_activity.class);
        // Half a second of looper time lets the editor's delayed loading finish before the test
        // touches it.
        idleFor(500);
        return editor;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant; the event is recycled after dispatch,
        // since obtain takes it from a pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        // A single move covers the whole offset, so drag(sticker, 10, 10, 60, 40) moves the finger
        // by 50 and 30.
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
        idle();
    }

    static StickerView addText(Editorpagescreen_activity editor, String text) {
        editor.findViewById(R.id.relamntextvw).performClick();
        // The text tool opens a dialog; ShadowDialog.getLatestDialog returns it for filling in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_jersey)).setText(text);
        dialog.findViewById(R.id.done_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The editor keeps the sticker just added in the static currentTextSticker.
        return Editorpagescreen_activity.currentTextSticker;
    }

    /** Taps cell {@code index} of a line colour picker and returns its colour. */
    static int pickColor(Editorpagescreen_activity editor, int pickerId, int index) {
        LineColorPicker picker = editor.findViewById(pickerId);
        // x is the centre of cell index among equal cells: index 40 of 50 colours on a 1000 px
        // picker gives 1000 * 40.5 / 50 = 810.
        float x = picker.getWidth() * (index + 0.5f) / picker.colors.length;
        touch(picker, MotionEvent.ACTION_DOWN, x, 5);
        touch(picker, MotionEvent.ACTION_UP, x, 5);
        return picker.colors[index];
    }

    /** Opens a colour dialog, takes full saturation and value of its hue, confirms; returns that colour. */
    static int pickInDialog(View swatch) {
        swatch.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View square = find(dialog.getWindow().getDecorView(), ColorPickerDialog.SquareView.class);
        touch(square, MotionEvent.ACTION_DOWN, square.getWidth(), 0);
        // The third child of the square's parent shows the chosen colour as a ColorDrawable; it is
        // read before the dialog is confirmed.
        int color = ((android.graphics.drawable.ColorDrawable) ((ViewGroup) square.getParent()).getChildAt(2).getBackground()).getColor();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return color;
    }

    /**
     * Depth-first search in child order; returns the first view of the type, the root included, or
     * null when none matches.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapItem(Activity activity, int listId, int position, int viewId) {
        // Idles first, so a panel opened just before has bound its list's view holders.
        idle();
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idle();
    }

    static GridView stickerGrid(Editorpagescreen_activity editor, int tab) {
        editor.categoryPager.setCurrentItem(tab);
        idle();
        // The page fragment is found by the tag FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<position>.
        return editor.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.custmtabviewpgr + ":" + tab).getView().findViewById(R.id.stckrgrdvw);
    }

    @Test
    public void textStickerIsAddedMovedResizedRotatedEditedAndRemoved() throws Exception {
        Editorpagescreen_activity editor = editor();
        editor.findViewById(R.id.relamntextvw).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        // Done on an empty field leaves the dialog open, so no blank sticker is made; close then
        // dismisses it.
        empty.findViewById(R.id.done_btn).performClick();
        assertTrue("no blank sticker", empty.isShowing());
        empty.findViewById(R.id.close_dialog).performClick();

        StickerView sticker = addText(editor, " Hello\nworld ");
        // The text is trimmed and its line break becomes a space.
        assertEquals("Hello world", sticker.getText());
        assertTrue(Editorpagescreen_activity.textStickers.contains(sticker));
        assertEquals(editor.meldaZo, sticker.getParent());

        drag(sticker, 10, 10, 60, 40);
        // The sticker follows the finger: a drag by 50 and 30 leaves it at x 50, y 30, so it
        // started at the origin.
        assertEquals(50f, sticker.getX(), 0.5f);
        assertEquals(30f, sticker.getY(), 0.5f);
        assertTrue(sticker.getBorderVisibility());
        assertEquals(View.VISIBLE, Editorpagescreen_activity.mainEditOptions.getVisibility());

        int width = sticker.getWidth();
        drag(sticker.resizeHandle, 0, 0, 30, 0);
        // Moving the resize handle 30 px widens the sticker by 60, twice the finger's move.
        assertEquals(width + 60, sticker.getLayoutParams().width);
        drag(sticker.rotateHandle, 0, 0, 0, 300);
        // Only a change from zero is checked, not the angle.
        assertTrue(sticker.getRotation() != 0f);

        sticker.editHandle.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.edittext_jersey);
        assertEquals("Hello world", field.getText().toString());
        field.setText("Bye");
        edit.findViewById(R.id.done_btn).performClick();
        assertEquals("Bye", sticker.getText());

        sticker.closeHandle.performClick();
        // A second of looper time lets the delayed removal finish before the parent is checked.
        idleFor(1000);
        assertNull(sticker.getParent());
        assertFalse(Editorpagescreen_activity.textStickers.contains(sticker));
    }

    @Test
    public void toolbarStylesTheTextSticker() throws Exception {
        Editorpagescreen_activity editor = editor();
        StickerView sticker = addText(editor, "Style");
        // A drag with no movement selects the sticker, so the toolbar acts on it.
        drag(sticker, 10, 10, 10, 10);

        editor.findViewById(R.id.text_color_options).performClick();
        idle();
        assertEquals(View.VISIBLE, Editorpagescreen_activity.textEditOptions.getVisibility());
        int color = pickColor(editor, R.id.lnclorpkcr2, 40);
        assertEquals(color, sticker.textView.getCurrentTextColor());
        int dialogColor = pickInDialog(editor.findViewById(R.id.chngcoltex2));
        // The dialog colour replaces the line picker's and is also stored as the sticker's text
        // select colour.
        assertEquals(dialogColor, sticker.textView.getCurrentTextColor());
        assertEquals(dialogColor, sticker.getTextselectcolor());

        editor.findViewById(R.id.textbg_options).performClick();
        tapItem(editor, R.id.text_gradient_list, 1, R.id.text_gradient_img);
        // Texture 1 stores its index and paints the text through a BitmapShader.
        assertEquals(1, sticker.getTexttexture());
        assertTrue(sticker.textView.getPaint().getShader() instanceof android.graphics.BitmapShader);

        editor.findViewById(R.id.fonts_options).performClick();
        tapItem(editor, R.id.horizontal_recycler_view, 1, R.id.tv_preview);
        assertEquals(1, sticker.getSelectedfont());
        assertNotNull(sticker.textView.getTypeface());

        editor.findViewById(R.id.shadow_options).performClick();
        idle();
        int shadow = pickColor(editor, R.id.shadowcolorpicker, 30);
        ((SeekBar) editor.findViewById(R.id.shadow_seek)).setProgress(12);
        assertEquals(shadow, sticker.textView.getShadowColor());
        // The shadow radius follows the seek bar one to one: progress 12 gives radius 12.
        assertEquals(12f, sticker.textView.getShadowRadius(), 0f);
        assertEquals(pickInDialog(editor.findViewById(R.id.clrpckr2)), sticker.textView.getShadowColor());

        editor.findViewById(R.id.background_options).performClick();
        tapItem(editor, R.id.backgroundtexture_list, 0, R.id.gradient_img);
        // A texture sets index 0 and a bitmap; a plain colour afterwards clears both, with -1
        // meaning no texture.
        assertEquals(0, sticker.getBgtexture());
        assertNotNull(sticker.bgBitmap);
        int bg = pickColor(editor, R.id.backgroundcolorpicker, 20);
        assertEquals(bg, sticker.getBgcolor());
        assertEquals(-1, sticker.getBgtexture());
        assertNull(sticker.bgBitmap);
        assertEquals(pickInDialog(editor.findViewById(R.id.clrpckr3)), sticker.bkgColor);
        ((SeekBar) editor.findViewById(R.id.textbg_opacity)).setProgress(51);
        // Background opacity is progress out of 255: 51 / 255 = 0.2.
        assertEquals(0.2f, sticker.bgImageView.getAlpha(), 0.01f);
        // The remove button clears both stored background colours to 0.
        editor.findViewById(R.id.removtxedtrval).performClick();
        assertEquals(0, sticker.getBgcolor());
        assertEquals(0, sticker.bkgColor);

        ((SeekBar) editor.findViewById(R.id.seektextopacity)).setProgress(40);
        // Text opacity is progress out of 100: 40 gives 0.4.
        assertEquals(0.4f, sticker.textView.getAlpha(), 0.01f);
        editor.findViewById(R.id.img_text_sticker_bck).performClick();
        assertEquals(View.GONE, Editorpagescreen_activity.mainEditOptions.getVisibility());
    }

    @Test
    public void everyStickerTabAddsTheTappedSticker() throws Exception {
        Editorpagescreen_activity editor = editor();
        // Folder names in tab order; every tab's grid shows two stickers, position 1 being that
        // folder's 2.png in the app's files.
        String[] folders = {"education", "birthday", "banner", "car", "coffee", "circle", "festival", "halloween", "love",
                "flowers", "offer", "sale", "ribbon", "sport", "music", "bubbles", "animal"};
        assertEquals(folders.length, editor.categoryPager.getAdapter().getCount());
        for (int tab = 0; tab < folders.length; tab++) {
            editor.findViewById(R.id.relamnstckrlay).performClick();
            assertEquals(View.VISIBLE, editor.stickerPanel.getVisibility());
            GridView grid = stickerGrid(editor, tab);
            assertEquals(folders[tab], 2, grid.getAdapter().getCount());
            // Tapping position 1 closes the panel and adds the image as the selected sticker;
            // stickers accumulate, one per tab.
            grid.performItemClick(null, 1, 0);
            idle();
            assertEquals(View.GONE, editor.stickerPanel.getVisibility());
            Bitmap expected = BitmapFactory.decodeFile(editor.getFilesDir() + "/stickers/" + folders[tab] + "/2.png");
            assertTrue(folders[tab], expected.sameAs(editor.selectedSticker.getMainImageBitmap()));
            assertEquals(tab + 1, editor.stickerViews.size());
        }
        // The opacity bar acts on the selected (bordered) sticker.
        ((SeekBar) editor.findViewById(R.id.sekalpa)).setProgress(100);
        assertEquals(100, editor.selectedSticker.getImgopacity());
    }

    @Test
    public void photoFromGalleryOrCameraIsCroppedIntoASticker() throws Exception {
        Editorpagescreen_activity editor = editor();
        editor.findViewById(R.id.relamnusrimgvw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.galimgvw).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The gallery pick is started for a result; receiveResult hands back a file URI as a
        // picker app would.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = OldPosterFlowTest.png(new File(editor.getCacheDir(), "photo.png"), 400, 300, Color.GREEN);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageStickerCroppagescreen_activity crop = OldPosterFlowTest.next(editor, ImageStickerCroppagescreen_activity.class);
        idleFor(100);
        RecyclerView ratios = OldPosterFlowTest.list(crop.getWindow().getDecorView(), R.id.horizontal_ratio_list);
        // Seventeen ratio choices; position 3 yields a crop whose width is twice its height.
        assertEquals(17, ratios.getAdapter().getItemCount());
        ratios.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.effect_img).performClick();
        crop.findViewById(R.id.crpusrimg).performClick();
        assertTrue(crop.isFinishing());
        Bitmap sticker = editor.selectedSticker.getMainImageBitmap();
        assertEquals(2f, (float) sticker.getWidth() / sticker.getHeight(), 0.05f);
        // The centre pixel shows the photo's own pixels reached the sticker.
        assertEquals(Color.GREEN, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));

        // Permissions are granted and external storage pointed at the public folder, so the camera
        // flow can use its file there.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        editor.findViewById(R.id.relamnusrimgvw).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camimgvw).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(905, camera.requestCode);
        // The path is built from Editorpagescreen_activity.cameraFileTimestamp, set when the
        // camera was started; the test writes the image there as a camera app would.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp" + Editorpagescreen_activity.cameraFileTimestamp + ".jpg");
        OldPosterFlowTest.png(shot, 200, 200, Color.BLUE);
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The temporary camera file is deleted once the result is handled.
        assertFalse(shot.exists());
        OldPosterFlowTest.next(editor, ImageStickerCroppagescreen_activity.class).findViewById(R.id.crpusrimg).performClick();
        sticker = editor.selectedSticker.getMainImageBitmap();
        assertEquals(Color.BLUE, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
        // One sticker from the gallery and one from the camera.
        assertEquals(2, editor.stickerViews.size());
    }

    @Test
    public void effectOverlayAndANewBackground() throws Exception {
        Editorpagescreen_activity editor = editor();
        editor.findViewById(R.id.relamnefflay).performClick();
        assertEquals(View.VISIBLE, editor.effectsPanel.getVisibility());
        // Effect 2 shows the overlay with effectbg/2.png; effect 0 hides it again.
        tapItem(editor, R.id.horizontal_effect_list, 2, R.id.effect_img);
        assertEquals(View.VISIBLE, editor.transparentImage.getVisibility());
        Bitmap effect = BitmapFactory.decodeFile(editor.getFilesDir() + "/effectbg/2.png");
        assertTrue(effect.sameAs(((BitmapDrawable) editor.transparentImage.getDrawable()).getBitmap()));
        editor.effectSeek.setProgress(200);
        // The seek bar's value becomes the overlay's alpha directly.
        assertEquals(200, editor.transparentImage.getImageAlpha());
        tapItem(editor, R.id.horizontal_effect_list, 0, R.id.effect_img);
        assertEquals(View.GONE, editor.transparentImage.getVisibility());

        editor.findViewById(R.id.relamnselctbkg).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(400, open.requestCode);
        // startActivityForResult is also recorded as a plain start; this drains that record so the
        // later null check sees only new starts.
        shadowOf(editor).getNextStartedActivity();
        SetPosterBackgroundpagescreen_activity picker = Robolectric.buildActivity(SetPosterBackgroundpagescreen_activity.class, open.intent).setup().get();
        idleFor(100);
        // Red swatch, then the size and the crop; the crop closes the picker and the editor gets its result.
        assertNull("no second editor", shadowOf(pickBackground(picker, 4)).getNextStartedActivity());
        assertTrue(picker.isFinishing());
        // The editor gets a cancelled result, yet its background already shows the new colour.
        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        Bitmap background = ((BitmapDrawable) editor.backgroundImageView.getDrawable()).getBitmap();
        assertEquals(Color.parseColor("#F44336"), background.getPixel(5, 5));
    }

    @Test
    public void savedPosterIsPagedSharedReopenedAndDeleted() throws Exception {
        Editorpagescreen_activity editor = editor();
        File posters = new File(editor.getFilesDir(), editor.getString(R.string.app_name));
        posters.mkdirs();
        // A small older poster in the app's folder makes the pager show two posters.
        OldPosterFlowTest.png(new File(posters, "MyPoster_1.png"), 10, 10, Color.BLACK);
        StickerView text = addText(editor, "Saved");
        drag(text, 10, 10, 40, 70);
        editor.findViewById(R.id.text_color_options).performClick();
        idle();
        int color = pickColor(editor, R.id.lnclorpkcr2, 42);
        editor.findViewById(R.id.relamnstckrlay).performClick();
        stickerGrid(editor, 0).performItemClick(null, 0, 0);
        editor.findViewById(R.id.relamnefflay).performClick();
        tapItem(editor, R.id.horizontal_effect_list, 1, R.id.effect_img);
        editor.effectSeek.setProgress(120);

        // Gives the network infos type names so the save's network check passes.
        online(editor);
        editor.findViewById(R.id.saveudrimg).performClick();
        // The poster is written, then the save is counted with a client whose base URL is a hidden
        // string: that stops before the pager opens. The pager opens here as the save would open it.
        assertThrows(IllegalArgumentException.class, () -> OldPosterFlowTest.waitFor(editor::isFinishing));
        assertNull(shadowOf(editor).getNextStartedActivity());
        PosterPreviewpagescreen_activity preview = Robolectric.buildActivity(PosterPreviewpagescreen_activity.class,
                new Intent(editor, PosterPreviewpagescreen_activity.class).putExtra("position", 0).putExtra("from", "edit")).setup().get();
        // The saved file's name keys its data folder, its gallery copy and the shared stream.
        String name = new File(editor.lastImagePath).getName();
        assertEquals(2, preview.viewPager.getAdapter().getCount());
        // Newest first: the poster just saved sits at index 0, ahead of MyPoster_1.
        assertTrue("newest first", ((String) preview.posterPaths.get(0)).endsWith(name));
        File data = new File(editor.getFilesDir(), "posterdata/" + name.replace(".png", ""));
        assertTrue(new File(data, "posterjson.json").isFile());
        File gallery = new File(storage.DirectoryUtils.getGalleryDirectory(editor, editor.getString(R.string.app_name)), name);
        assertTrue(gallery.isFile());

        preview.findViewById(R.id.iv_share).performClick();
        // Share goes through a chooser; the ACTION_SEND intent is its EXTRA_INTENT.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(name));

        preview.findViewById(R.id.iv_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(preview).getNextStartedActivityForResult();
        // Drains the plain-start record of the same edit intent.
        shadowOf(preview).getNextStartedActivity();
        Editorpagescreen_activity reopened = Robolectric.buildActivity(Editorpagescreen_activity.class, edit.intent).setup().get();
        // 1.5 s of looper time lets the reload finish and its loading dialog close.
        idleFor(1500);
        assertFalse(reopened.loadingDialog.isShowing());
        StickerView back = (StickerView) Editorpagescreen_activity.textStickers.get(0);
        assertEquals("Saved", back.getText());
        assertEquals(color, back.textView.getCurrentTextColor());
        assertEquals(text.getX(), back.getX(), 0.5f);
        assertEquals(1, reopened.stickerViews.size());
        // The effect index and the overlay alpha of 120 come back from the saved data.
        assertEquals(1, reopened.effectPosition);
        assertEquals(120, reopened.transparentImage.getImageAlpha());
        // Leaving a reopened poster asks first, then goes back to the pager.
        reopened.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(reopened.isFinishing());
        // The editor returns to the pager that started it for a result, so no new activity is
        // started.
        assertNull(shadowOf(reopened).getNextStartedActivity());

        // "Edit again" of the older poster (given the same drawing's data) and a new save. Back then opens
        // My creations' Old tab, where a tap on each poster opens the pager at that poster.
        File older = new File(editor.getFilesDir(), "posterdata/MyPoster_1");
        older.mkdirs();
        // Copying the new poster's data under MyPoster_1 gives the older poster something to
        // reopen.
        for (File file : data.listFiles()) {
            java.nio.file.Files.copy(file.toPath(), new File(older, file.getName()).toPath());
        }
        preview.viewPager.setCurrentItem(1);
        preview.findViewById(R.id.iv_edit).performClick();
        edit = shadowOf(preview).getNextStartedActivityForResult();
        shadowOf(preview).getNextStartedActivity();
        Editorpagescreen_activity again = Robolectric.buildActivity(Editorpagescreen_activity.class, edit.intent).setup().get();
        idleFor(1500);
        again.findViewById(R.id.saveudrimg).performClick();
        OldPosterFlowTest.waitFor(again::isFinishing);
        // Saving a reopened poster updates it in place, as the toast says, instead of adding a
        // third.
        assertEquals("Poster updated", ShadowToast.getTextOfLatestToast());
        // Hands the pager the editor's OK result before back is pressed.
        shadowOf(preview).receiveResult(edit.intent, Activity.RESULT_OK, null);
        preview.findViewById(R.id.iv_back).performClick();
        CreationBothActivity creations = OldPosterFlowTest.next(preview, CreationBothActivity.class);
        for (int position = 0; position < 2; position++) {
            String tapped = (String) creations.currentFragment().paths.get(position);
            CreationBothActivityTest.row(creations, position).performClick();
            PosterPreviewpagescreen_activity pager = OldPosterFlowTest.next(creations, PosterPreviewpagescreen_activity.class);
            // Each row's path must be what the pager shows after the tap, as a file URI.
            assertEquals("file://" + tapped, pager.posterPaths.get(pager.viewPager.getCurrentItem()));
        }
        preview.viewPager.setCurrentItem(0);

        preview.findViewById(R.id.iv_delete).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel keeps the poster; confirming removes its PNG, data folder and gallery copy and
        // leaves the other poster.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(new File(posters, name).isFile());
        preview.findViewById(R.id.iv_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(posters, name).exists());
        assertFalse(data.exists());
        assertFalse(gallery.exists());
        assertTrue(new File(posters, "MyPoster_1.png").isFile());
        // After the delete, the pager opens My creations.
        assertEquals(CreationBothActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesPanelsThenAsksBeforeLeaving() throws Exception {
        Editorpagescreen_activity editor = editor();
        editor.findViewById(R.id.relamnstckrlay).performClick();
        // The first back only closes the open sticker panel.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.stickerPanel.getVisibility());
        editor.findViewById(R.id.edtrbk).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the leave dialog keeps the editor open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        // Leaving the editor opens the background picker again.
        assertEquals(SetPosterBackgroundpagescreen_activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** Robolectric's networks have no type names, which the save's network check reads; a device's have. */
    static void online(Context context) {
        for (NetworkInfo info : context.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            // WIFI for Wi-Fi networks, MOBILE for every other type.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }
}
