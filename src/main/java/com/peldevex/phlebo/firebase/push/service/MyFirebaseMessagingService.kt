/*
 * Shows a notification for each push message received while the user is logged in, and sends every
 * refreshed push token to the backend. The screen opened by a tap is chosen from the message's
 * "mod_typ" data field and placed on top of a back stack rooted at the home screen. The service
 * shares two process-wide singletons with the rest of the app, PreferenceStore.instance and
 * NetworkService.instance, and creates either one itself if it is still null. Token upload runs on
 * the Rx io scheduler, and its result and errors are discarded.
 */
package com.peldevex.phlebo.firebase.push.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.push.token.PushAttributes
import com.peldevex.phlebo.network.request.push.token.PushTokenRequest
import com.peldevex.phlebo.ui.activities.EmergencySlotListActivity
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import com.peldevex.phlebo.ui.activities.LeavesManagementActivity
import com.peldevex.phlebo.ui.activities.ProfileActivity
import app.prefs.PreferenceStore
import okhttp3.OkHttpClient
import java.util.Random
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val logTag = MyFirebaseMessagingService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A push can start the process before anything else has set up the store, so a fallback
        // store is built and published as the shared instance for later callers.
        var preferenceStore = PreferenceStore.instance
        if (preferenceStore == null) {
            preferenceStore = PreferenceStore(null)
        }
        PreferenceStore.instance = preferenceStore
        // Messages that arrive while the user is logged out are dropped without showing anything.
        if (preferenceStore.getFlag("isUserLoggedIn")) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The value is in the range 0 to 59999 and serves as both the notification id and the
            // PendingIntent request code; posting with an id that is already showing replaces that
            // notification.
            val notificationId = Random().nextInt(60000)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // A data-only message has no notification payload, so the title and body fall back to
            // empty strings.
            val messageBody = remoteMessage.notification?.body ?: ""
            val messageTitle = remoteMessage.notification?.title ?: ""

            val data: Map<String, String> = remoteMessage.data
            val modType = data["mod_typ"]
            val subModType = data["sub_mod_typ"]
            val previousNotificationCount = data["noti_count"]
            val notificationId2 = data["msg_id"]
            val notifiId3 = data["mod_id"]

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                val name = "Test Channel"
                val description = "Channel Description"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // This channel id must match the one passed to the builder below, or the
                // notification will not appear on API 26 and later.
                val mChannel = NotificationChannel(getString(R.string.default_notification_channel_id), name, importance)
                mChannel.description = description
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }

            val intent: Intent
            // The String?.equals extension returns false for null, so a message without "mod_typ"
            // opens HomeScreenActivity. For example, "auth" opens ProfileActivity and "leave"
            // opens LeavesManagementActivity.
            intent = when {
                modType.equals("leave") -> {
                    Intent(this.applicationContext, LeavesManagementActivity::class.java)
                }
                modType.equals("auth") -> {
                    Intent(this.applicationContext, ProfileActivity::class.java)
                }
                modType.equals("slot_block_emergency") -> {
                    Intent(this.applicationContext, EmergencySlotListActivity::class.java)
                }
                else -> {
                    Intent(this.applicationContext, HomeScreenActivity::class.java)
                }
            }
            // The home screen, together with its declared parents, goes on the stack first and the
            // target screen is added after it, so pressing Back from the target returns to home.
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(Intent(this.applicationContext, HomeScreenActivity::class.java))
            stackBuilder.addNextIntent(intent)

            // Using the notification id as the request code gives each notification its own
            // PendingIntent, so tapping an older notification opens the screen chosen for its
            // own message.
            val resultPendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)

            val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setContentTitle(messageTitle)
            notificationBuilder.setContentText(messageBody)

            // Content text shows a single line when collapsed; BigTextStyle shows the whole body
            // when the notification is expanded.
            val style = NotificationCompat.BigTextStyle()
            style.bigText(messageBody)
            notificationBuilder.setStyle(style)

            notificationBuilder.setContentIntent(resultPendingIntent)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            notificationBuilder.setAutoCancel(true)

            // Will display the notification in the notification bar
            NotificationManagerCompat.from(this).notify(notificationId, notificationBuilder.build())
        }
    }

    override fun onNewToken(newToken: String) {
        // Lazily create the API client on first use
        if (NetworkService.instance == null) {
            // Builds the client only when none exists yet, with a 60-second connect timeout and
            // 30-second read and write timeouts. Every request passes through
            // SignedTokenInterceptor.
            val builder = Retrofit.Builder().baseUrl("https://api.samplecollect.example/v1/")
            val httpClient = OkHttpClient.Builder()
            httpClient.connectTimeout(60, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.addInterceptor(NetworkService.SignedTokenInterceptor())
            // The Rx call adapter is what lets postFirebaseToken return a value that can be
            // subscribed to below.
            builder.addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
            // The client is stored as the shared instance, so other code and later token refreshes
            // reuse it.
            NetworkService.instance = builder.client(httpClient.writeTimeout(30, TimeUnit.SECONDS).build()).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        }
        val apiService: ApiService = NetworkService.instance!!
        // The request runs on the io scheduler and stays off the main thread. The empty handlers
        // ignore both success and failure, so a failed upload is not retried here.
        apiService.postFirebaseToken(PushTokenRequest(PushAttributes(newToken)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({}, {})
    }
}
