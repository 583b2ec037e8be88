/*
 * Shows a full-screen splash with a logo chosen by the stored data area code. For a logged-in user
 * it starts the background data sync when one is due, then after a delay opens the home screen or
 * the login screen. onCreate only builds the navigation runnable; onResume schedules it on the
 * main-thread handler and onPause cancels it, so it runs only while the screen stays in front.
 */
package com.peldevex.phlebo.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.prefs.PreferenceStore
import app.ui.listeners.BaseActivity
import com.bumptech.glide.Glide
import com.peldevex.phlebo.R
import com.peldevex.phlebo.service.LplDataSycService
import kotlinx.android.synthetic.main.activity_splash_screen.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SplashScreenActivity:BaseActivity() {

    /**
     * Main-looper handler shared by onResume and onPause; removeCallbacks needs the same handler
     * and runnable instance that were posted.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    private var openNextRunnable: Runnable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash_screen)

        // Each preference read here reuses the shared PreferenceStore instance, creating one with
        // null and storing it back when none exists yet.
        val prefs = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = prefs
        val dataAreaCode = prefs.getString("dataAreaCode")
        // Set Logo
        val logoId = when (dataAreaCode)
        {
            "aprl" ->
            {
                // Only the "aprl" logo also gets a white background; every other code, including
                // an empty one, falls to a branch that leaves the view's background as it is.
                ivLogo?.background = ContextCompat.getDrawable(this, R.color.colorWhite)
                R.drawable.aprl_logo
            }
            "cpl" ->
            {
                R.drawable.cpl_r
            }
            else ->
            {
                R.drawable.live_logo
            }
        }

        // dontAnimate shows the drawable without Glide's default fade.
        Glide.with(this).load(logoId).dontAnimate().into(ivLogo)

        /** Checks If User Is Logged In **/
        val loginPrefs = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = loginPrefs
        if (loginPrefs.getBoolean("isUserLoggedIn"))
        {
            // Without a recorded last sync the data is synced right away
            var syncService = true
            val currentCal = Calendar.getInstance()
            val syncPrefs = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = syncPrefs
            val lastSyncData = syncPrefs.getString("lastDataSync")
            val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
            if (lastSyncData.isNotEmpty())
            {
                Log.e("SYNC_INFO", "CUR_TIME = " + dateFormat.format(currentCal.time) + " LAST_SYNC = " + lastSyncData)

                val lastSyncCal = Calendar.getInstance()
                // If parse returns null, the current time is used instead, which makes the after
                // check below false and so skips the sync.
                lastSyncCal.timeInMillis = dateFormat.parse(lastSyncData)?.time ?: currentCal.timeInMillis

                // A recorded time equal to or later than now turns the sync off in the else
                // branch.
                if (currentCal.after(lastSyncCal))
                {
                    // Day-of-year is at most 366, so year * 1000 + day gives each calendar day its
                    // own number. Day 365 of one year and day 1 of the next differ even when only
                    // minutes apart, while two times on the same day compare equal.
                    val curDay = currentCal.get(Calendar.YEAR) * 1000 + currentCal.get(Calendar.DAY_OF_YEAR)
                    val syncDay = lastSyncCal.get(Calendar.YEAR) * 1000 + lastSyncCal.get(Calendar.DAY_OF_YEAR)

                    val curHour = currentCal.get(Calendar.HOUR_OF_DAY)
                    val syncHour = 1
                    Log.e("SYNC_INFO", "curDate = $curDay syncDate= $syncDay cur_hour = $curHour" + " " + (curDay != syncDay && curHour >= syncHour))

                    // Syncs at most once per calendar day, and only from 01:00 on. For example,
                    // last sync 14-03 23:50: at 15-03 00:30 there is no sync, and at 15-03 01:05
                    // there is one.
                    syncService = curDay != syncDay && curHour >= syncHour
                }
                else
                {
                    syncService = false
                }
            }

            if (syncService)
            {
                // Start Service To Sync Data
                val syncServiceIntent = Intent(this, LplDataSycService::class.java)
                // From Android O on, the platform expects the service to be started as a
                // foreground service, and the service must then call startForeground shortly
                // after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    startForegroundService(syncServiceIntent)
                }
                else
                {
                    startService(syncServiceIntent)
                }
            }
        }

        // Login state is read again when the runnable runs rather than reusing the earlier value,
        // so the state at that moment decides which screen opens.
        openNextRunnable = Runnable {
            val homePrefs = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = homePrefs
            if (homePrefs.getBoolean("isUserLoggedIn"))
            {
                openHomeScreen(12)
            }
            else
            {
                startActivity(Intent(this, LoginActivity::class.java))
                // finish drops the splash from the back stack, so pressing back on the login
                // screen does not return here.
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted anew on every resume, so coming back to this screen restarts the full 3000 ms
        // wait.
        openNextRunnable?.let { splashHandler.postDelayed(it, 3000) }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling on pause keeps the next screen from opening while this one is not in front.
        openNextRunnable?.let { splashHandler.removeCallbacks(it) }
    }

}
