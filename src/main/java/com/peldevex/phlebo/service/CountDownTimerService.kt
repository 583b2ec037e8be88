/*
 * Keeps a started foreground service alive while a reserved slot's hold runs down, and broadcasts
 * the time left once a second. onCreate posts the foreground notification first and then starts a
 * ten-minute CountDownTimer. Each tick reads the expiry stored under "SlotExpiryTime" and sends
 * the minutes and seconds left to it. The hold ends on whichever comes first: the stored expiry
 * passing, the timer's own ten minutes, an empty stored expiry, or a call to stopCountDownService
 * from outside. Other classes can read the companion flag isTimerRunning to see whether the
 * countdown is active.
 */
package com.peldevex.phlebo.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.prefs.PreferenceStore
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class CountDownTimerService: Service() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * One intent instance is reused for every broadcast, so extras set on an earlier tick stay on
     * it; receivers must register for this action string.
     */
    private var countDownIntent: Intent = Intent("com.peldevex.phlebo.service.CountDown")

    companion object {
        // Process-wide flag: set true on every tick and false by stopCountDownService and
        // onFinish.
        var isTimerRunning = false

        // Clears the flag before asking the system to stop the service, which leads to onDestroy
        // cancelling the timer.
        fun stopCountDownService(context: Context) {
            isTimerRunning = false
            val intent = Intent(context, CountDownTimerService::class.java)
            context.stopService(intent)
        }
    }

    /**
     * Returns null, so the service cannot be bound and runs only as a started service.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        /** Notification */

        val builder: NotificationCompat.Builder
        val icon = R.mipmap.ic_launcher
        val channelId = "Timer Channel"
        val channelName = "Count Down Timer"
        // On API 26 and above a notification needs an existing channel, so the channel is created
        // before the builder posts on it.
        if (Build.VERSION.SDK_INT >= 26) {
            val taskStackBuilder = TaskStackBuilder.create(this)
            val resultIntent = Intent(this, HomeScreenActivity::class.java)

            taskStackBuilder.addNextIntent(resultIntent)
            // Tapping the notification rebuilds a back stack ending in HomeScreenActivity;
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request
            // code 0.
            val resultPendingIntent = taskStackBuilder
                .getPendingIntent(
                    0, PendingIntent.FLAG_UPDATE_CURRENT
                )!!
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setLightColor(Color.BLUE)
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)



            builder = NotificationCompat.Builder(this, channelId)
            val bigTextStyle = NotificationCompat.BigTextStyle()

                .setBigContentTitle("Slot blocked ")
                .bigText("Selected slot will be available for next 10 minutes\nPlease complete order to freeze slot")

            builder.setOngoing(true)
            builder.setSmallIcon(icon)
            builder.setStyle(bigTextStyle)

            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setCategory("service")


            builder.setContentIntent(resultPendingIntent)

            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
            // Posting with id 1 and then calling startForeground with the same id leaves one
            // ongoing notification rather than two.
            notificationManager.notify(1, builder.build())

            val notification: Notification = builder.build()

            startForeground(1, notification)

        } else {
            val notificationIntent = Intent()
            val resultIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)

            builder = NotificationCompat.Builder(this, channelId)
            val bigTextStyle = NotificationCompat.BigTextStyle()
                .setBigContentTitle("Slot blocked ")
                .bigText("Selected slot will be available for next 10 minutes\nPlease complete order to freeze slot")



            builder.setStyle(bigTextStyle)

            /**
             * Lets use our application icon for now
             **/
            builder.setWhen(System.currentTimeMillis())
            builder.setSmallIcon(R.mipmap.ic_launcher)

            /**
             * Lets use our application icon as the large icon too
             **/

            val largeIconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            builder.setLargeIcon(largeIconBitmap)

            /** Priority for Android 7.0 and above */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) builder.setPriority(
                NotificationCompat.PRIORITY_DEFAULT
            )

            // Below API 26 the same text is shown with a full-screen intent instead of a content
            // intent.
            builder.setFullScreenIntent(resultIntent, true)


            val notification: Notification = builder.build()

            startForeground(1, notification)
        }

        // 10 * 60 * 1000 = 600000 ms in total, with a tick every 1000 ms; this caps the service at
        // ten minutes even if the stored expiry is later.
        object : CountDownTimer((10 * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

                isTimerRunning = true

                val preferenceStore: PreferenceStore = PreferenceStore.getInstance()!!
                // The expiry is read again on every tick, so changing the stored value moves the
                // countdown without restarting the service.
                val expiryTime = preferenceStore.getString("SlotExpiryTime")

                val timerStartTime = Calendar.getInstance()
                // The pattern has a literal 'Z', so the zone is set to UTC explicitly; without it
                // the string would be read in local time.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                formatter.timeZone = TimeZone.getTimeZone("UTC")

                if (expiryTime.isNotEmpty()) {
                    val slotExpiryDateTime = formatter.parse(expiryTime)

                    // A null parse result counts as zero time left, which broadcasts "00 : 00" and
                    // ends the hold on this tick.
                    val millis = if (slotExpiryDateTime != null) {
                        slotExpiryDateTime.time - timerStartTime.timeInMillis
                    } else {
                        0L
                    }

                    // Example: an expiry 125500 ms ahead gives minutes 2 and seconds 125 - 120 =
                    // 5, broadcast as "02 : 05".
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    )

                    countDownIntent.putExtra("isCountDownStoppedExtra", false)
                    countDownIntent.putExtra("countDownExtra", String.format("%02d : %02d", minutes, seconds))

                    // The broadcast goes out before the check below, so receivers also get the
                    // value from the tick that ends the hold.
                    sendBroadcast(countDownIntent)

                    // Calls onFinish directly because the timer's own finish fires only at the
                    // ten-minute mark.
                    if (millis <= 0) {
                        onFinish()
                    }
                } else {
                    // With no stored expiry the service stops itself, and onDestroy then cancels
                    // the timer.
                    stopCountDownService(this@CountDownTimerService)
                }
            }

            override fun onFinish() {

                isTimerRunning = false

                // Receivers see isCountDownStoppedExtra as true, while countDownExtra on the
                // reused intent still holds the text from the last tick.
                countDownIntent.putExtra("isCountDownStoppedExtra", true)
                sendBroadcast(countDownIntent)
                stopCountDownService(this@CountDownTimerService)
                // Passing true removes the foreground notification along with leaving the
                // foreground state.
                stopForeground(true)
                stopSelf()
            }
        }.also { countDownTimer = it }.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops the main-thread ticks, which would otherwise keep broadcasting
        // after the service is gone.
        countDownTimer?.cancel()

        stopForeground(true)
        stopSelf()
    }
}
