package gkds.skd.brabelio;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import utils.ApiCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.brabelio.main.activities.SplashActivity;


public class PushNotificationService extends FirebaseMessagingService {

  @Override
  public final void onMessageReceived(RemoteMessage remoteMessage) {

    // The notification info comes from the data bundle when it marks itself as a notification.
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    // A message that has no notification info (data only) ends here without posting anything.
    if (notification == null) {
      return;
    }

    String message = notification.getBody();
    String title = notification.getTitle();
    // The title falls back to the app name; the body may stay null.
    if (title == null) {
      title = getString(R.string.app_name);
    }

    Log.d("MyFirebaseMsgService", "  title : " + title);
    Log.d("MyFirebaseMsgService", "  text : " + message);

    Intent intent = new Intent(this, SplashActivity.class);
    // NEW_TASK is required to start an activity from a service. CLEAR_TOP closes activities above
    // an existing SplashActivity.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Every message shares request code 0. FLAG_IMMUTABLE is required from Android 12 on.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, "fcm_default_channel")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            // From Android 8 the channel decides the sound, so this applies only below that.
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // Re-creating an existing channel id keeps the user's settings. This id must match the
    // builder's, or the notification will not post.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationManager.createNotificationChannel(
          ApiCompat.createFcmDefaultChannel(getString(R.string.default_notification_channel_id)));
    }
    // Fixed id 0: each notification replaces the one shown before.
    notificationManager.notify(0, notificationBuilder.build());
  }

  @Override
  public final void onNewToken(String s) {
    Log.d("MyFirebaseMsgService", s);
  }
}
