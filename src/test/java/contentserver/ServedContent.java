/*
 * Helpers shared by the screen tests. start must run before a screen is built: it makes sure the
 * shared server is running, that BASE_URL and every cached client are rebuilt for it, and that the
 * device reports internet. drag and pullDown play finger gestures through real touch events.
 * waitFor advances the main looper while background network and image work finishes.
 */
package contentserver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.TemplateByCategoryActivity;
import gkds.skd.brabelio.search.activities.SearchActivity;
import gkds.skd.brabelio.search.activities.SearchPosterMainActivity;
import network.ApiConfig;
import retrofit2.Retrofit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test side of the content-server stand-in: starts it (once per class loader, on a free port),
 * points ApiConfig.BASE_URL at it, drops the clients cached with another base URL and gives the
 * device a network with internet; and the user's gestures on lists fed by it.
 */
public final class ServedContent {
    public static ContentServer start() throws Exception {
        ContentServer server = ContentServer.shared();
        // Fails early, with a pointer to the build setting, when Retrofit has no Android callback
        // executor; without it, enqueued answers would not come back through the main looper that
        // waitFor advances.
        assertNotNull("Retrofit answers off the main looper: java.vm.name must read Dalvik (pom.xml)", new Retrofit.Builder().baseUrl(server.baseUrl()).build().callbackExecutor());
        // Static clients are dropped only when the URL changes, so a second start in the same test
        // keeps them; a null field makes its screen create a client again.
        if (!server.baseUrl().equals(ApiConfig.BASE_URL)) {
            ApiConfig.BASE_URL = server.baseUrl();
            MainCategoryActivity.retrofit = null;
            TemplateByCategoryActivity.apiClient = null;
            SearchActivity.adsConfig = null;
            SearchPosterMainActivity.retrofitClient = null;
            gkds.skd.miritix.fontfamily.FontFamilyFragment.retrofitClient = null;
            gkds.skd.miritix.fontfamily.FontSearchFragment.apiClient = null;
        }
        // Always set again, since a test may have switched the network off.
        setOnline(true);
        return server;
    }

    /** The device's network: connected with internet, or no usable network. */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // New capabilities start empty, so offline means an active network that lacks the internet
        // capability.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** A finger drag over the view by dy pixels (negative: up), across its middle. */
    public static void drag(View view, int dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The start point sits half the drag away from the centre so the motion is centred: for dy
        // = -3000 on a 1000 px view, y runs from 2000 to -1000.
        float y = view.getHeight() / 2f - dy / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten evenly spaced moves over 200 ms, then the up at 220 ms, give the gesture a steady
        // speed.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls the view down as a finger does, then draws the screen frame by frame for a second as a
     * display does: the pull-to-refresh spinner's view animation runs as it is drawn.
     */
    public static void pullDown(Activity activity, View view) {
        // Real view animations are on only for the pull and are switched off in finally, so later
        // tests keep Robolectric's default.
        ShadowView.setUseRealViewAnimations(true);
        try {
            drag(view, 600);
            View root = activity.getWindow().getDecorView();
            // The bitmap matches the decor view's size, so each draw covers the whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            for (int time = 0; time < 1000; time += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                // Sets the attach info's drawing time to the current uptime before each draw, so
                // animations see time advance frame by frame.
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(new Canvas(bitmap));
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** Runs the main looper until the condition holds (network and Glide work on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time; the sleep lets other threads progress, and the idle runs
        // whatever they posted back.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
