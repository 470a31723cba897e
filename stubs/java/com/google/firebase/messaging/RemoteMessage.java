// Stand-in for Firebase Cloud Messaging (not served here): a received message, read from the data
// bundle the way FCM reads it ("gcm.n." keys, or their long "gcm.notification." form).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    /** The custom data: every entry that is not an FCM key. */
    public Map<String, String> getData() {
        HashMap<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** Null for a data-only message: one whose bundle does not set the notification flag "e". */
    public Notification getNotification() {
        if (notification == null && "1".equals(param(bundle, "gcm.n.e"))) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    static String param(Bundle bundle, String key) {
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String longKey = key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(longKey)) {
                return bundle.getString(longKey);
            }
        }
        return bundle.getString(key);
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String icon;
        private final String channelId;

        Notification(Bundle bundle) {
            this.title = param(bundle, "gcm.n.title");
            this.body = param(bundle, "gcm.n.body");
            this.icon = param(bundle, "gcm.n.icon");
            this.channelId = param(bundle, "gcm.n.android_channel_id");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
