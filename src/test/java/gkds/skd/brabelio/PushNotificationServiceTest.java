/*
 * Checks that PushNotificationService turns an incoming Firebase message into a posted system
 * notification. receive builds the service, hands it a RemoteMessage made from a raw Bundle, and
 * reads back what the shadow NotificationManager recorded.
 */
package gkds.skd.brabelio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.brabelio.main.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    private static Notification receive(Bundle message) {
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        service.handleMessage(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted with id 0 and no tag. Under any other id or with a tag
        // this returns null, and the callers' assertions end in a NullPointerException.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messageShowsNotificationThatOpensTheStart() {
        Bundle message = new Bundle();
        // The "e" flag of "1" marks the bundle as a notification message, so RemoteMessage exposes
        // the title and body keys that follow.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New posters");
        message.putString("gcm.n.body", "Twenty sale templates are in.");

        Notification notification = receive(message);

        assertEquals("New posters", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Twenty sale templates are in.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("fcm_default_channel", notification.getChannelId());
        // contentIntent is a PendingIntent, and its shadow hands back the Intent it wraps, so the
        // target can be checked without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void messageWithoutTitleIsTitledWithTheAppName() {
        Bundle message = new Bundle();
        // The same fields under the long "gcm.notification." prefix, which RemoteMessage reads as
        // well as the short "gcm.n." form.
        message.putString("gcm.notification.e", "1");
        message.putString("gcm.notification.body", "Hello");

        assertEquals("Poster Maker", receive(message).extras.getString(Notification.EXTRA_TITLE));
    }
}
