package gkds.skd.brabelio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import utils.ApiCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import f0.NotificationBuilder;

import g.LaunchActivity;

import java.util.Objects;

import tasks.RemoteMessageParams;

import ra.NotificationInfo;

import w9.PushMessage;

public class PushNotificationService extends FirebaseMessagingService {

  @Override
  public final void onMessageReceived(PushMessage remoteMessage) {

    // The notification info is built from the data bundle only when the message has none and the
    // bundle marks itself as a notification.
    if (remoteMessage.notification == null) {
      Bundle bundle = remoteMessage.bundle;
      if (RemoteMessageParams.isNotification(bundle)) {
        remoteMessage.notification = new NotificationInfo(new RemoteMessageParams(bundle));
      }
    }
    NotificationInfo notification = remoteMessage.notification;
    // A message that still has no notification info ends here with a NullPointerException.
    Objects.requireNonNull(notification);
    if (remoteMessage.notification == null) {
      Bundle bundle = remoteMessage.bundle;
      if (RemoteMessageParams.isNotification(bundle)) {
        remoteMessage.notification = new NotificationInfo(new RemoteMessageParams(bundle));
      }
    }

    String message = remoteMessage.notification.body;
    String title = notification.title;
    // The title falls back to the app name; the body may stay null.
    if (title == null) {
      title = getString(R.string.app_name);
    }

    Log.d("MyFirebaseMsgService", "  title : " + title);
    Log.d("MyFirebaseMsgService", "  text : " + message);

    Intent intent = new Intent(this, LaunchActivity.class);
    // NEW_TASK is required to start an activity from a service. CLEAR_TOP closes activities above
    // an existing LaunchActivity.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Every message shares request code 0. FLAG_IMMUTABLE is required from Android 12 on.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationBuilder notificationBuilder =
        new NotificationBuilder(this, "fcm_default_channel");
    notificationBuilder.notification.icon = R.mipmap.ic_launcher;
    notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
    notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(message);
    notificationBuilder.setAutoCancel(true);
    Notification builderNotification = notificationBuilder.notification;
    // From Android 8 the channel decides the sound, so these fields apply only below that.
    builderNotification.sound = defaultSoundUri;
    builderNotification.audioStreamType = Notification.STREAM_DEFAULT;
    builderNotification.audioAttributes =
        new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build();
    notificationBuilder.contentIntent = pendingIntent;

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // Re-creating an existing channel id keeps the user's settings. This id must match the
    // builder's, or the notification will not post.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ApiCompat.prepareChannel();
      notificationManager.createNotificationChannel(
          ApiCompat.createChannel(getString(R.string.default_notification_channel_id)));
    }
    // Fixed id 0: each notification replaces the one shown before.
    notificationManager.notify(0, notificationBuilder.build());
  }

  @Override
  public final void d(String s) {
    Log.d("MyFirebaseMsgService", s);
  }
}
