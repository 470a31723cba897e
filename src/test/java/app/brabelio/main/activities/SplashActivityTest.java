/*
 * Robolectric tests of the app's start screen. The first runs the splash until it hands over to
 * the home screen, then checks that home builds from the splash's intent. The second lays out
 * creation folders and a gallery image before the splash starts, then checks which folders the
 * start-up cleanup keeps.
 */
package app.brabelio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gkds.skd.brabelio.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void startReachesHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of simulated main-looper time let any delayed hand-over posted by the
        // splash run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Home is built from the very intent the splash sent, so whatever extras it carries reach
        // the screen as they would in the app.
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class, next).setup().get();
        assertNotNull(home.findViewById(R.id.rvStaggered));
    }

    @Test
    public void startKeepsSavedCreationsAndDropsOrphans() throws Exception {
        // Only the folder whose name matches a PNG in the public Pictures/Poster Maker folder has
        // a gallery copy; the start must keep that folder and delete the other.
        File creations = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Post Maker/My Post");
        File saved = new File(creations, "20261214101500");
        File orphan = new File(creations, "20261214101600");
        saved.mkdirs();
        orphan.mkdirs();
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Poster Maker");
        gallery.mkdirs();
        new File(gallery, "20261214101500.png").createNewFile();

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(saved.exists());
        assertFalse(orphan.exists());
    }
}
