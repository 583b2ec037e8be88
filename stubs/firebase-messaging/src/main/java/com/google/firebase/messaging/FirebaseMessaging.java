/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging; Google's Maven repository only,
 * not served on Maven Central). Only what the app calls: getInstance() and getToken(). The real class asks Google's
 * servers for a registration token; here the token is made on this device once per process and handed back through
 * a completed Task, as the real call does once the token is known.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final String token = "fcm-" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token of this app install. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
