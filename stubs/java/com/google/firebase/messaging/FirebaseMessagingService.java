// Stand-in for Firebase Cloud Messaging (not served here): no message ever arrives from a server;
// a message handed to handleMessage (as a test may do) reaches onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    /** Delivers a message the way the FCM receiver does once one arrives. */
    public final void handleMessage(RemoteMessage remoteMessage) {
        onMessageReceived(remoteMessage);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
