/*
 * Wraps single Android platform calls for notifications, notification channels, broadcast
 * receivers, canvas clipping and directory creation in static methods. No method keeps state.
 * Apart from doNothing, each method hands its arguments straight to one platform call and returns
 * that call's result where there is one.
 */
package utils;

import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

public abstract class ApiCompat {
    public static Builder clearTimeoutAfter(Builder builder) {
        return builder.setTimeoutAfter(0L);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // NotificationManager returns null here when no channel with this id has been registered.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static void doNothing() {
    }

    public static void setGroupAlertDefault(Builder builder) {
        // 0 is the platform's GROUP_ALERT_ALL value.
        builder.setGroupAlertBehavior(0);
    }

    public static NotificationChannel createFcmDefaultChannel(String channelName) {
        // The channel id is fixed, so only the user-visible name comes from the caller, at default
        // importance.
        return new NotificationChannel("fcm_default_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void hideChannelBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static Builder resetBadgeIconType(Builder builder) {
        // 0 is the platform's BADGE_ICON_NONE value.
        return builder.setBadgeIconType(0);
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void clipCanvasPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static NotificationChannel createOfflineChannel() {
        // Uses the same id that getOfflineChannel looks up, so that lookup finds this channel once
        // it is created on the manager.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }

    public static Builder newNotificationBuilder(Context context, String channelId) {
        return new Builder(context, channelId);
    }

    public static Builder clearSettingsText(Builder builder) {
        return builder.setSettingsText(null);
    }

    public static void createDirectories(java.nio.file.Path path, FileAttribute<?>[] fileAttributeArray) throws IOException {
        // Also creates any missing parent directories, and does not fail if the path already
        // exists as a directory.
        Files.createDirectories(path, fileAttributeArray);
    }

    public static Builder clearShortcutId(Builder builder) {
        return builder.setShortcutId(null);
    }

    public static Intent registerFilterForIntent(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the platform returns the current sticky
        // intent that matches the filter, or null.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
