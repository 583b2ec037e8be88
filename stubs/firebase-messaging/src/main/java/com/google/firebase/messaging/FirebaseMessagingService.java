/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging; not served on Maven
 * Central). A plain Service whose subclasses override onMessageReceived and onNewToken; with no Google push
 * channel here, a message reaches the service when a caller (a test) delivers it with deliver(...).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each message that arrives. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the registration token changes. */
    public void onNewToken(String token) {
    }

    /** Hands one message to the service, as the push channel would. */
    public void deliver(RemoteMessage remoteMessage) {
        onMessageReceived(remoteMessage);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
