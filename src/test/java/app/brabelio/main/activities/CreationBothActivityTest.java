/*
 * Robolectric tests of the My Creations screen, opened the way a user reaches it, from Home's
 * creations button. Helpers write real PNGs into the app's files folder and the public Pictures
 * folder with set modification times, so the screen's newest-first ordering can be checked. list
 * forces a layout so view holders exist for clicks and check-box reads. The tests cover both tabs,
 * opening a creation, selection with select all, deleting with confirmation, and back navigation.
 */
package app.brabelio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.creations.CreationsFragment;
import contentserver.ServedContent;
import gkds.skd.brabelio.R;

@RunWith(RobolectricTestRunner.class)
public class CreationBothActivityTest {

    /**
     * Resolves a path under the application's internal files directory.
     */
    static File files(String path) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
    }

    static File gallery() {
        // The public Pictures subfolder that holds each creation's gallery copy.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Poster Maker");
    }

    /**
     * Writes a small 40 x 60 PNG, creating parent folders as needed, then stamps its modification
     * time.
     */
    static void png(File file, long modified) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
    }

    /** Creations as the template editor saves them (folder, preview, public copy), saved at the given times. */
    static List<File> creations(String... names) throws Exception {
        List<File> folders = new ArrayList<>();
        long time = 1_700_000_000_000L;
        for (String name : names) {
            File folder = files("Post Maker/My Post/" + name);
            png(new File(folder, "preview.png"), time);
            png(new File(gallery(), name + ".png"), time);
            // The folder's time is set after its files are written, because writing into a folder
            // changes its time. poster_1's folder ends at the start time plus one minute,
            // poster_2's at plus two, so the last name is the newest.
            folder.setLastModified(time += 60_000);
            folders.add(folder);
        }
        return folders;
    }

    /**
     * Static so a test can pause and resume the same screen after openCreations returns.
     */
    static ActivityController<CreationBothActivity> controller;

    /** My creations, opened from Home's creations button. */
    static CreationBothActivity openCreations() throws Exception {
        // Home loads from the content server, so the server is started before Home is built.
        ServedContent.start();
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        home.findViewById(R.id.iv_creation).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Confirms the button targets this screen before the same intent is used to build it.
        assertEquals(CreationBothActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(CreationBothActivity.class, intent).setup();
        CreationBothActivity screen = controller.get();
        // Drains pending main-thread work so the first tab is filled before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static RecyclerView list(CreationBothActivity screen) {
        RecyclerView list = screen.currentFragment().recyclerView;
        // An explicit measure and layout at 1080 x 1920 creates holders for the visible rows. It
        // is repeated on every call, so data changed since the last call is laid out again.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static View row(CreationBothActivity screen, int position) {
        // Returns the row's image, the view that receives taps.
        return list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mycreationimage);
    }

    static boolean checked(CreationBothActivity screen, int position) {
        return ((CheckBox) list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_child_select)).isChecked();
    }

    @Test
    public void tabsListNewestFirstAndOpenACreation() throws Exception {
        List<File> saved = creations("poster_1", "poster_2", "poster_3");
        CreationBothActivity screen = openCreations();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals("New", tabs.getTabAt(0).getText().toString());
        assertEquals("Old", tabs.getTabAt(1).getText().toString());
        CreationsFragment page = screen.currentFragment();
        // The New tab lists preview paths newest first: poster_3, poster_2, then poster_1.
        assertEquals(Arrays.asList(new File(saved.get(2), "preview.png").getPath(), new File(saved.get(1), "preview.png").getPath(),
                new File(saved.get(0), "preview.png").getPath()), page.paths);
        assertEquals(3, list(screen).getAdapter().getItemCount());
        // With creations present, the selection entry point is shown.
        assertEquals(View.VISIBLE, screen.selectionActions.getVisibility());

        // The old-style tab has nothing: its empty view shows, and there is nothing to select.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.currentIndex);
        assertEquals(View.VISIBLE, screen.currentFragment().emptyView.getVisibility());
        assertEquals(View.GONE, screen.selectionActions.getVisibility());

        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        row(screen, 0).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Row 0 is the newest creation, so the preview receives poster_3's file and a Creation
        // origin.
        assertEquals(new File(saved.get(2), "preview.png").getPath(), preview.getStringExtra("Path"));
        assertEquals("Creation", preview.getStringExtra("from"));
        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // Back on the preview only finishes it.
        shown.findViewById(R.id.iv_back).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void oldStyleTabListsItsPosters() throws Exception {
        // Two loose PNGs in the old-style folder, with old_2 ten minutes newer.
        png(files("Poster Maker/old_1.png"), 1_700_000_000_000L);
        png(files("Poster Maker/old_2.png"), 1_700_000_600_000L);
        CreationBothActivity screen = openCreations();
        // The New tab is empty at first, because only old-style posters exist.
        assertEquals(View.VISIBLE, screen.currentFragment().emptyView.getVisibility());
        // A first creation saved meanwhile shows when the screen comes back.
        creations("poster_1");
        // Pausing and resuming makes the screen reload its list.
        controller.pause().resume();
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.currentFragment().emptyView.getVisibility());
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The old-style tab also sorts newest first.
        assertEquals(Arrays.asList(files("Poster Maker/old_2.png").getPath(), files("Poster Maker/old_1.png").getPath()),
                screen.currentFragment().paths);
        row(screen, 1).performClick();
        Intent pager = shadowOf(screen).getNextStartedActivity();
        // Row 1 is old_1, and the started intent carries that position.
        assertEquals(1, pager.getIntExtra("position", -1));
    }

    @Test
    public void selectAllOrSomeAndDeleteThem() throws Exception {
        List<File> saved = creations("poster_1", "poster_2", "poster_3");
        CreationBothActivity screen = openCreations();
        // Delete with nothing selected only says so.
        screen.selectionActions.performClick();
        assertEquals(View.VISIBLE, screen.selectionBar.getVisibility());
        screen.multiDeleteButton.performClick();
        assertEquals("Poster not selected", ShadowToast.getTextOfLatestToast());

        // A tap now ticks a creation instead of opening it; select all ticks every one, and again clears them.
        row(screen, 0).performClick();
        assertTrue(checked(screen, 0));
        assertFalse(screen.selectAllCheckBox.isChecked());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        screen.selectAllCheckBox.performClick();
        assertTrue(checked(screen, 1) && checked(screen, 2));
        assertEquals(3, screen.currentFragment().selectedPaths.size());
        screen.selectAllCheckBox.performClick();
        assertFalse(checked(screen, 0));
        assertTrue(screen.currentFragment().selectedPaths.isEmpty());

        // Delete the newest and the oldest: "No" keeps them, "Yes" drops their folders and public copies.
        row(screen, 0).performClick();
        // Rows 0 and 2 are poster_3 and poster_1.
        row(screen, 2).performClick();
        screen.multiDeleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.get(2).exists());
        screen.multiDeleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor polls until the selection bar hides, which the screen does once the deletion has
        // finished.
        ServedContent.waitFor(() -> screen.selectionBar.getVisibility() == View.GONE);
        assertFalse(saved.get(0).exists() || saved.get(2).exists());
        assertFalse(new File(gallery(), "poster_1.png").exists() || new File(gallery(), "poster_3.png").exists());
        // poster_2 was not selected, so it keeps its gallery copy and stays the only row.
        assertTrue(new File(gallery(), "poster_2.png").exists());
        assertEquals(Arrays.asList(new File(saved.get(1), "preview.png").getPath()), screen.currentFragment().paths);
        assertEquals(1, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void backLeavesSelectionFirstThenTheScreen() throws Exception {
        creations("poster_1");
        CreationBothActivity screen = openCreations();
        screen.selectionActions.performClick();
        screen.selectCancelButton.performClick();
        // Cancel leaves selection mode without finishing the screen.
        assertEquals(View.GONE, screen.selectionBar.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        // With selection mode already off, back finishes the screen.
        assertTrue(screen.isFinishing());

        CreationBothActivity fromPreview = Robolectric.buildActivity(CreationBothActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreationBothActivity.class).putExtra("from", "preview_edit")).setup().get();
        fromPreview.findViewById(R.id.iv_back).performClick();
        assertTrue(fromPreview.isFinishing());
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(fromPreview).getNextStartedActivity().getComponent().getClassName());
    }
}
