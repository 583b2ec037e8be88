/*
 * Sets up process-wide state when the app starts. It stores the application context in a static
 * field for getAppContext and queues a one-time offline upload job that waits for a network
 * connection. On Android O and later it also registers a notification channel, and the companion
 * reads the device's primary language once.
 */
package com.peldevex.phlebo

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.peldevex.phlebo.workmanager.OfflineTaskUploadWork
import java.util.concurrent.TimeUnit

open class PhleboApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mApplication: Context
        // Upper-case language code of the device's primary locale
        var systemLanguage: String = lazy {
            // API 24+ reads locales.get(0), older versions the single locale; .value resolves the
            // lazy at once, so this runs only when the companion initialises.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0)
            } else {
                Resources.getSystem().configuration.locale
            }.language.toUpperCase()
        }.value
        @JvmStatic
        fun getAppContext(): Context {
            return mApplication
        }
    }

    override fun onCreate() {
        super.onCreate()
        mApplication = applicationContext
        val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Backoff applies when the worker asks to retry, growing linearly from
        // PeriodicWorkRequest.MIN_BACKOFF_MILLIS.
        val upLoadInitialDialogue =
            OneTimeWorkRequest.Builder(OfflineTaskUploadWork::class.java)
                .setConstraints(constraint).setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    PeriodicWorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                ).build()
        // KEEP under the unique name "upload" leaves an earlier pending or running upload in place
        // instead of queuing a second one on each launch.
        WorkManagerImpl.getInstance(this)
            .enqueueUniqueWork("upload", ExistingWorkPolicy.KEEP, upLoadInitialDialogue)


        //min_id is 3 for setting the notification default importance


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val locationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val locationChannel = NotificationChannel("Location Channel", "Location Channel", 3)
            // Repeating this on every start does not reset an existing channel's importance.
            locationManager.createNotificationChannel(locationChannel)
        }

    }
}
