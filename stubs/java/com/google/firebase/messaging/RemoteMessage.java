// Stand-in for Firebase Cloud Messaging (not served here): a received message, read from the data
// bundle the way FCM reads it ("gcm.n." keys, or their long "gcm.notification." form).
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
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

    /**
     * Carries only title and body; the real Notification also reads icon, image, click action and
     * more.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle bundle) {
            this.title = param(bundle, "gcm.n.title");
            this.body = param(bundle, "gcm.n.body");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
