/*
 * Walks the app under Robolectric from its launch screen through each activity the previous one
 * starts, up to ten hops, then writes a PNG of the last screen. The content server is started
 * first so network calls get answers. Between hops, the main looper advances by virtual time so
 * delayed posts fire.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.brabelio.main.activities.SplashActivity;
import contentserver.ServedContent;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: SplashActivity under Robolectric, then each activity it opens, printing
 * every activity reached, and saves the last screen to target/screen.png, with the content-server
 * stand-in serving it. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ServedContent.start();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("activity: " + activity.getClass().getName());
        // At most ten hops, so screens that keep starting each other cannot loop forever.
        for (int step = 0; step < 10; step++) {
            // Five seconds of looper time lets delayed work such as a splash timer run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each started intent gets a fresh controller. The previous activity is left as it
            // was.
            activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("activity: " + type.getName());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        // The decor view's size after setup gives the bitmap size. NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }
}
