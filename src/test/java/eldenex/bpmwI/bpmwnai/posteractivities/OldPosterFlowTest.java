/*
 * Drives the poster-background flow under Robolectric, from the splash screen through Home, the
 * four-tab background picker, the ratio screen and the crop screen, up to the editor. The helpers
 * build each screen from the intent the previous one started, so every step checks that the right
 * class was launched and passes its extras on. Background work such as unpacking and image loading
 * is awaited by polling while the main looper's clock moves forward. The chosen image passes
 * between screens in the static posterBitmap and croppedBitmap fields. Because those fields
 * outlive any one activity, each test sets or refreshes posterBitmap before it builds the screen
 * that reads it.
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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.SplashActivity;
import gkds.skd.brabelio.R;

@RunWith(RobolectricTestRunner.class)
public class OldPosterFlowTest {

    /**
     * Runs every task already due on the main looper without moving its clock, so posted clicks,
     * fragment transactions and dialog changes take effect before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work: unzip, Glide). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 20-second deadline bounds the loop, and a condition that never holds fails with
        // "timed out" instead of hanging. Each round sleeps 20 ms of real time so background
        // threads can progress, then moves the looper clock 50 ms so that delayed main-thread
        // callbacks fire.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the oldest intent the source started, checks that it targets the expected class,
        // and builds that class from the same intent so its extras reach the new screen. A second
        // call on the same source sees the next started intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainCategoryActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The five-second jump lets any delayed start the splash screen posts fire before next
        // demands that MainCategoryActivity was launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return next(splash, MainCategoryActivity.class);
    }

    /**
     * The app's start, Home, then the background picker from the intent that Home's old-app button
     * sends once its click is counted (which stops for want of the hidden base URL).
     */
    static SetPosterBackgroundpagescreen_activity openBackgroundPicker() throws InterruptedException {
        // Home serves only as the intent's context. The picker is started directly because Home's
        // button throws before it starts anything, as homesOldAppButtonStopsAtItsClickCounter
        // shows.
        MainCategoryActivity home = home();
        SetPosterBackgroundpagescreen_activity picker = Robolectric.buildActivity(SetPosterBackgroundpagescreen_activity.class,
                new Intent(home, SetPosterBackgroundpagescreen_activity.class)).setup().get();
        // The picker counts as ready once the commonbg folder exists under the files directory and
        // no dialog is still showing.
        waitFor(() -> new File(picker.getFilesDir(), "commonbg").isDirectory() && !hasDialog());
        idle();
        return picker;
    }

    static boolean hasDialog() {
        // Only the most recent dialog is checked, so an older one still open behind it goes
        // unnoticed.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A RecyclerView creates no children until it is measured and laid out. Forcing an exact
        // 4000 by 4000 pixel size makes findViewHolderForAdapterPosition return holders for the
        // first items instead of null, and gives their views a non-zero size to draw.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list;
    }

    @Test
    public void homesOldAppButtonStopsAtItsClickCounter() {
        MainCategoryActivity home = home();
        // The counter's client takes its base URL from a hidden string, which reads "" here.
        assertThrows(IllegalArgumentException.class, () -> home.findViewById(R.id.lottie_old_app).performClick());
        // Nothing may have been started, because the exception ends the click before any intent
        // goes out.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backgroundPickerUnpacksDataAndFillsTabs() throws Exception {
        SetPosterBackgroundpagescreen_activity picker = openBackgroundPicker();
        // Each tab is selected and the looper idled before its fragment's list is measured. Index
        // 1 is read through backgroundImageFragment, 2 through cropResultHandler, 3 through
        // stateHandler's colour palette and 0 through pageHolder's category rows.
        assertEquals(4, picker.tabLayout.getTabCount());
        picker.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(2, list(picker.backgroundImageFragment.getView(), R.id.compstrgrdvw).getAdapter().getItemCount());
        picker.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, list(picker.cropResultHandler.getView(), R.id.compstrgrdvw).getAdapter().getItemCount());
        picker.tabLayout.getTabAt(3).select();
        idle();
        assertTrue(list(picker.stateHandler.getView(), R.id.color_palette).getAdapter().getItemCount() > 1);
        picker.tabLayout.getTabAt(0).select();
        idle();
        RecyclerView rows = list(picker.pageHolder.getView(), R.id.my_recycler_view);
        assertEquals(9, rows.getAdapter().getItemCount());
        // Row 0 is the Birthday category, and item 1 of its horizontal strip maps to the file
        // 2.png, as the expected bitmap below shows.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        RecyclerView strip = row.itemView.findViewById(R.id.recycler_view_list);
        assertEquals(2, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemImage).performClick();
        next(picker, SelectRatio_activity.class);
        Bitmap expected = BitmapFactory.decodeFile(new File(picker.getFilesDir(), "finalbg/Birthday/2.png").getPath());
        // sameAs compares size and every pixel, so the static must hold exactly what decoding that
        // unpacked file gives.
        assertTrue(expected.sameAs(SetPosterBackgroundpagescreen_activity.posterBitmap));
        assertTrue(picker.isFinishing());
    }

    /** The background screen as the app opens it (data unpacked by its first run). */
    static SetPosterBackgroundpagescreen_activity picker() throws InterruptedException {
        // Built with the default intent and without Home, as the app opens this screen when it
        // returns here later in the flow.
        SetPosterBackgroundpagescreen_activity picker = Robolectric.buildActivity(SetPosterBackgroundpagescreen_activity.class).setup().get();
        waitFor(() -> new File(picker.getFilesDir(), "commonbg").isDirectory() && !hasDialog());
        idle();
        return picker;
    }

    /**
     * Writes a solid-colour PNG at full quality. The try-with-resources block closes the stream,
     * so the bytes are on disk before any activity reads the file.
     */
    static File png(File file, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void cameraAndGalleryPicturesBecomeTheBackground() throws Exception {
        SetPosterBackgroundpagescreen_activity picker = picker();
        // The grant comes first so that the camera click goes straight to the capture intent
        // instead of a permission request.
        shadowOf(picker.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As on a device, the public Pictures folder lies in external storage (the FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        picker.findViewById(R.id.img_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // 9062 is the request code the picker must use for capture, and receiveResult routes the
        // result back to it by matching the same intent.
        assertEquals(9062, camera.requestCode);
        // The file name is built from the activity's own tempSuffix, so the test writes the
        // picture where the picker expects it. The result carries no data intent, so the picker
        // has to read this file itself.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp" + picker.tempSuffix + ".jpg");
        png(shot, 300, 200, Color.RED);
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        next(picker, SelectRatio_activity.class);
        // A width of 300 shows that the written picture reached posterBitmap at its own size.
        assertEquals(300, SetPosterBackgroundpagescreen_activity.posterBitmap.getWidth());

        // A fresh picker is needed because the first one has moved on to the ratio screen.
        SetPosterBackgroundpagescreen_activity again = picker();
        again.findViewById(R.id.img_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(again).getNextStartedActivityForResult();
        File picked = png(new File(again.getCacheDir(), "picked.png"), 120, 240, Color.BLUE);
        // Here the result intent carries a file Uri, so the gallery branch loads the image from
        // the returned data instead of a temp file.
        shadowOf(again).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        next(again, SelectRatio_activity.class);
        assertEquals(Color.BLUE, SetPosterBackgroundpagescreen_activity.posterBitmap.getPixel(0, 0));
    }

    @Test
    public void refusedPermissionLeadsToTheAppSettings() throws Exception {
        SetPosterBackgroundpagescreen_activity picker = picker();
        // No permission is granted in this test, so the camera click records a permission request
        // instead of opening the camera.
        picker.findViewById(R.id.img_camera).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        // Any activity the click itself started is taken off the queue and ignored.
        shadowOf(picker).getNextStartedActivity();
        // The refusal is fed in by calling the callback directly with the request's own code and
        // permissions, so the picker's denied branch runs.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings intent must point at this package's details page and use request code 103,
        // which the picker checks when the result comes back.
        assertEquals("package:" + picker.getPackageName(), settings.intent.getDataString());
        assertEquals(103, settings.requestCode);

        // Back from the settings still refused: the dialog again; once allowed: the screen is rebuilt.
        shadowOf(picker).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // Both results use RESULT_CANCELED, so the picker decides by checking the permission
        // itself. The first return, still refused, must show a new dialog object. After
        // READ_MEDIA_IMAGES is granted, the second return rebuilds the tabs.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(picker.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(picker).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(4, picker.tabLayout.getTabCount());
    }

    /** The centre pixel of the Color tab's swatch at a position, as drawn. */
    static int swatch(RecyclerView colors, int position) {
        // Draws the swatch into an offscreen bitmap of its laid-out size and samples the centre
        // pixel, so the check sees the colour actually painted. This needs the native graphics
        // mode the calling test sets and the non-zero size that list gives the view.
        View view = colors.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.color);
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourSwatchAndColourDialogMakeSolidBackgrounds() throws Exception {
        SetPosterBackgroundpagescreen_activity picker = picker();
        picker.tabLayout.getTabAt(3).select();
        idle();
        RecyclerView colors = list(picker.stateHandler.getView(), R.id.color_palette);
        // Each swatch shows its own colour.
        assertEquals(Color.parseColor("#F44336"), swatch(colors, 4));
        assertEquals(Color.parseColor("#E91E63"), swatch(colors, 5));
        colors.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.color).performClick();
        next(picker, SelectRatio_activity.class);
        Bitmap solid = SetPosterBackgroundpagescreen_activity.posterBitmap;
        assertEquals(725, solid.getWidth());
        assertEquals(Color.parseColor("#F44336"), solid.getPixel(300, 600));

        // Swatch 0 does not pick a colour directly. It opens a colour dialog, and accepting that
        // dialog unchanged must yield a bitmap of the colour asserted below.
        colors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.color).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        next(picker, SelectRatio_activity.class);
        assertEquals(Color.parseColor("#4149b6"), SetPosterBackgroundpagescreen_activity.posterBitmap.getPixel(0, 0));
    }

    @Test
    public void categoryHeaderOpensItsBackgroundGrid() throws Exception {
        SetPosterBackgroundpagescreen_activity picker = picker();
        RecyclerView rows = list(picker.pageHolder.getView(), R.id.my_recycler_view);
        // The more_text of row 2 opens SelectBG_Activity for the Food category. Item 1 of that
        // grid maps to finalbg/Food/2.png, and picking it finishes the grid.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.more_text).performClick();
        SelectBG_Activity grid = next(picker, SelectBG_Activity.class);
        assertEquals("Food", ((TextView) grid.findViewById(R.id.header_txt)).getText().toString());
        RecyclerView images = list(grid.getWindow().getDecorView(), R.id.bg_cat_list);
        assertEquals(2, images.getAdapter().getItemCount());
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bg_img).performClick();
        next(grid, SelectRatio_activity.class);
        Bitmap expected = BitmapFactory.decodeFile(new File(grid.getFilesDir(), "finalbg/Food/2.png").getPath());
        assertTrue(expected.sameAs(SetPosterBackgroundpagescreen_activity.posterBitmap));
        assertTrue(grid.isFinishing());
    }

    static SelectRatio_activity ratioScreen(int w, int h) {
        // The ratio screen reads posterBitmap when it is created, so the static must be set before
        // the build. With 90 by 160 the picture is portrait.
        SetPosterBackgroundpagescreen_activity.posterBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(SelectRatio_activity.class).setup().get();
    }

    /** Clicks item {@code position} of a ratio list and returns the ratio handed to the crop screen. */
    static String pickRatio(SelectRatio_activity screen, int listId, int position) {
        // Clicks the item, then asserts that the crop screen was started. It returns the ratio
        // label from that intent, for example "3:4".
        RecyclerView rv = list(screen.getWindow().getDecorView(), listId);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserImageCroppagescreen_activity.class.getName(), crop.getComponent().getClassName());
        return crop.getStringExtra("ratio");
    }

    @Test
    public void ratioListsShowPreviewsAndOpenTheCrop() throws Exception {
        SelectRatio_activity screen = ratioScreen(90, 160);
        RecyclerView portrait = list(screen.getWindow().getDecorView(), R.id.rv_portrait);
        // The portrait, square and landscape lists hold 8, 4 and 12 presets.
        assertEquals(8, portrait.getAdapter().getItemCount());
        assertEquals(4, list(screen.getWindow().getDecorView(), R.id.rv_square).getAdapter().getItemCount());
        assertEquals(12, list(screen.getWindow().getDecorView(), R.id.rv_land).getAdapter().getItemCount());
        ImageView preview = portrait.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ratioimg);
        // Previews load in the background, so the test waits until the ImageView holds a
        // BitmapDrawable. Then it checks that portrait item 1 is roughly 3:4, which is 0.75 within
        // 0.05.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
        assertEquals(3f / 4f, (float) preview.getDrawable().getIntrinsicWidth() / preview.getDrawable().getIntrinsicHeight(), 0.05f);
        assertEquals("3:4", pickRatio(screen, R.id.rv_portrait, 1));
        // Back returns to the picker with a new start and finishes this screen.
        screen.findViewById(R.id.back_img).performClick();
        assertEquals(SetPosterBackgroundpagescreen_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyPresetSendsTheRatioOfItsPreview() {
        // Checks every preset of all three lists. The label sent for position i is split at the
        // colon, for example "3:4" gives 3 / 4 = 0.75. That value must equal, within 0.01, the
        // aspect of cropToRatio applied to the array's label at the same index. This also proves
        // that the list order matches the portraitRatios, squareRatios and landRatios arrays.
        SelectRatio_activity screen = ratioScreen(1080, 1920);
        int[] lists = {R.id.rv_portrait, R.id.rv_square, R.id.rv_land};
        String[][] labels = {screen.portraitRatios, screen.squareRatios, screen.landRatios};
        for (int l = 0; l < lists.length; l++) {
            for (int i = 0; i < labels[l].length; i++) {
                String[] sides = pickRatio(screen, lists[l], i).split(":");
                Bitmap preview = screen.cropToRatio(labels[l][i]);
                float sent = Float.parseFloat(sides[0]) / Float.parseFloat(sides[1]);
                assertEquals(labels[l][i], (float) preview.getWidth() / preview.getHeight(), sent, 0.01f);
            }
        }
    }

    static UserImageCroppagescreen_activity cropScreen(String ratio) {
        // A white 200 by 100 picture with one red top-left pixel, so rotation and mirroring can be
        // traced. The short idle lets the crop view receive the bitmap.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.WHITE);
        source.setPixel(0, 0, Color.RED);
        SetPosterBackgroundpagescreen_activity.posterBitmap = source;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserImageCroppagescreen_activity.class).putExtra("ratio", ratio);
        UserImageCroppagescreen_activity crop = Robolectric.buildActivity(UserImageCroppagescreen_activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return crop;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropRotatesFlipsAndOpensTheEditor() {
        UserImageCroppagescreen_activity crop = cropScreen("16:7");
        // The "16:7" extra must turn into a fixed aspect ratio of 16 to 7 on the crop view.
        assertTrue(crop.cropView.isFixAspectRatio());
        assertEquals(16, (int) crop.cropView.getAspectRatio().first);
        assertEquals(7, (int) crop.cropView.getAspectRatio().second);
        int w = crop.sourceBitmap.getWidth();
        int h = crop.sourceBitmap.getHeight();
        // Rotating swaps the width and height of sourceBitmap, so a 200 by 100 picture becomes 100
        // by 200.
        crop.findViewById(R.id.rotate_bitmap).performClick();
        assertEquals(h, crop.sourceBitmap.getWidth());
        assertEquals(w, crop.sourceBitmap.getHeight());
        crop.findViewById(R.id.flip_bitmap).performClick();
        // Turned right, the red top-left corner goes to the top right; the mirror brings it back.
        assertEquals(Color.RED, crop.sourceBitmap.getPixel(0, 0));

        // Cropping stores croppedBitmap at about 16/7, roughly 2.29 within 0.05. It then starts
        // the editor with ratio "cropImg" and finishes. The editor is built from that intent to
        // show that it starts with it.
        crop.findViewById(R.id.crpusrimg).performClick();
        Bitmap cropped = UserImageCroppagescreen_activity.croppedBitmap;
        assertEquals(16f / 7f, (float) cropped.getWidth() / cropped.getHeight(), 0.05f);
        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertEquals(Editorpagescreen_activity.class.getName(), editor.getComponent().getClassName());
        assertEquals("cropImg", editor.getStringExtra("ratio"));
        assertTrue(crop.isFinishing());
        Robolectric.buildActivity(Editorpagescreen_activity.class, editor).setup();
    }

    @Test
    public void cropBackAsksFirst() {
        UserImageCroppagescreen_activity crop = cropScreen("1:1");
        // Back opens a confirmation dialog. The negative button only closes it, and the crop
        // screen stays open.
        crop.findViewById(R.id.actyback).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(crop.isFinishing());
        // The system back key shows the same dialog. Its positive button returns to
        // SelectRatio_activity and finishes the crop screen.
        crop.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SelectRatio_activity.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }
}
