/*
 * Robolectric tests of the old-data restore screen that Splash opens after an app update. Setup
 * fakes an update by giving the package a later update time than install time, and writes two 1 KB
 * posters into the public Pictures folder. start runs Splash and returns the intent it fires.
 * waitForNext polls for an intent that appears only after later work completes.
 */
package app.brabelio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gkds.skd.brabelio.R;

@RunWith(RobolectricTestRunner.class)
public class OldDataBackupActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File oldData = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Poster Maker");

    /** An updated install whose older version left two posters in the gallery folder. */
    @Before
    public void updatedAppWithOldData() throws Exception {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.firstInstallTime = 1_000L;
        // A lastUpdateTime later than firstInstallTime is what makes this an updated install.
        info.lastUpdateTime = 2_000L;
        oldData.mkdirs();
        for (String name : new String[]{"poster1.png", "poster2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(oldData, name))) {
                // Each file is 1024 zero bytes, so the pair is reported as 2 KB.
                out.write(new byte[1024]);
            }
        }
    }

    private static Intent start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of looper time lets Splash's delay elapse before its started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        Intent next;
        // Polls every 20 ms for up to ten seconds of real time, idling the main looper each round
        // so work posted to it runs. Returns null on timeout.
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    @Test
    public void restoreCopiesTheOldPostersThenGoesHome() throws Exception {
        Intent next = start();
        assertEquals(OldDataBackupActivity.class.getName(), next.getComponent().getClassName());
        OldDataBackupActivity backup = Robolectric.buildActivity(OldDataBackupActivity.class, next).setup().get();
        assertEquals("2 KB", ((TextView) backup.findViewById(R.id.txt_size)).getText().toString());

        backup.restoreText.performClick();
        // The label changes at once, while the copying goes on.
        assertEquals("Restoring data...", backup.restoreText.getText().toString());
        Intent home = waitForNext(backup);

        assertNotNull(home);
        assertEquals(MainCategoryActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(backup.isFinishing());
        File restored = new File(context.getFilesDir(), "Poster Maker");
        assertEquals(1024, new File(restored, "poster1.png").length());
        // Both copies arrive in the app's files folder at their full size.
        assertEquals(1024, new File(restored, "poster2.png").length());
    }

    @Test
    public void restoreIsOfferedOnlyOnce() {
        Intent next = start();
        OldDataBackupActivity backup = Robolectric.buildActivity(OldDataBackupActivity.class, next).setup().get();
        backup.skipText.performClick();
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(backup).getNextStartedActivity().getComponent().getClassName());
        // Skip goes straight to Home and copies nothing.
        assertFalse(new File(context.getFilesDir(), "Poster Maker/poster1.png").exists());

        // A second launch goes directly to Home, so the offer is remembered after skipping.
        assertEquals(MainCategoryActivity.class.getName(), start().getComponent().getClassName());
    }
}
