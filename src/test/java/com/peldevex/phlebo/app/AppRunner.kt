package com.peldevex.phlebo.app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import app.coupon.CouponPresenter
import app.prefs.PreferenceStore
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.PhleboApplication
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.testserver.StubServerProcess
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric, against the stand-in server: starts the manifest's launcher activity,
 * follows the activities it starts, and lets the main looper and the app's background threads run.
 */
class AppRunner {
    val app = RuntimeEnvironment.getApplication() as PhleboApplication

    init {
        StubServerProcess.reset()
        // process-wide singletons of the app outlive one test's application in Robolectric's sandbox
        PreferenceStore.instance = null
        PhleboDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // the order screens' process-wide state (the chosen slot and its countdown, coupon and other discount) starts empty
        com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity.slotInfo = null
        com.peldevex.phlebo.service.CountDownTimerService.isTimerRunning = false
        CouponPresenter.appliedCoupon = null
        BaseActivity.otherDiscountRequest = null
    }

    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /** Splash, then the login screen it opens for a logged-out user. */
    fun loginScreen(splash: Activity = launch()): Activity {
        idleFor(3000)
        val login = next(splash)
        answerDialog()
        return login
    }

    /** Logs in on [login] (by default the seed's Asha, whose home lists two pickups and a drop today) and returns home. */
    fun logIn(mobile: String = "9876543210", password: String = "asha1234", login: Activity = loginScreen()): Activity {
        type(login, R.id.edtLoginActivityMobile, mobile)
        type(login, R.id.edtLoginActivityPassword, password)
        click(login, R.id.tvLoginActivityLogin)
        return next(login)
    }

    /** Taps the first button of the dialog on screen (the login screen opens with its location terms). */
    fun answerDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The next activity [from] started, now running. */
    fun next(from: Activity): Activity {
        val intent = waitFor("an activity started by ${from.javaClass.simpleName}") { shadowOf(from).nextStartedActivity }
        return start(intent)
    }

    /** Runs the main looper (and so the app's posted results) until [check] gives non-null, for up to [seconds]. */
    fun <T> waitFor(what: String, seconds: Long = 20, check: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; the server's last refusals: " +
                StubServerProcess.log().filter { Regex(" -> [45]\\d\\d$").containsMatchIn(it) }.takeLast(4))
            Thread.sleep(20)
        }
    }

    /** Turns the device's network off or on, as ConnectivityManager reports it to the app. */
    fun network(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
    }

    /** Opens home's drawer from its menu and taps row [row]. */
    fun drawerRow(home: Activity, row: Int) {
        shadowOf(home).clickMenuItem(R.id.homeScreenMenu)
        val rows = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.navigationViewHomeScreenActivity)
        rows.scrollToPosition(row)
        idleFor(100)
        waitFor("drawer row $row") { rows.findViewHolderForAdapterPosition(row) }.itemView
            .findViewById<View>(R.id.lytNavigationItem).performClick()
        idleFor(100)
    }

    /** The list row (a RecyclerView's child) of [activity] that shows [text]. */
    fun row(activity: Activity, text: String): View = waitFor("a row with \"$text\"") {
        views(activity.window.decorView, TextView::class.java).filter { it.isShown && it.text.toString() == text }
            .mapNotNull { t -> generateSequence(t as View) { it.parent as? View }.firstOrNull { it.parent is androidx.recyclerview.widget.RecyclerView } }.firstOrNull()
    }

    /** Home's order history (drawer row 1), then the details of its order [orderNo]. */
    fun orderDetails(home: Activity, orderNo: String): Activity {
        drawerRow(home, 1)
        val history = next(home)
        row(history, orderNo).performClick()
        return next(history)
    }

    /** On the test selection, searches the catalogue for [search] and taps the rows [names] it lists. */
    fun chooseTests(selection: Activity, search: String, vararg names: String) {
        type(selection, R.id.edtTestSearch, search)
        idleFor(2500)
        names.forEach { tapRow(selection, it) }
    }

    /** Taps the row named [name] in the shown list of the test selection's current tab. */
    fun tapRow(screen: Activity, name: String) {
        val row = waitFor("the row $name") {
            views(screen.window.decorView, androidx.recyclerview.widget.RecyclerView::class.java).filter { it.isShown }.flatMap { rv ->
                rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
                (0 until rv.childCount).map { rv.getChildAt(it) }
            }.firstOrNull { it.findViewById<TextView>(R.id.tvTestOrPackageName)?.text?.toString() == name }
        }
        row.performClick()
        idleFor(500)
    }

    /** The device's position becomes [lat], [lng]. */
    fun moveTo(lat: Double, lng: Double) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    /** Binding LplLocationService gets the service, as Android would give it. */
    fun serveLocationService() {
        val intent = Intent(app, LplLocationService::class.java)
        val service = Robolectric.buildService(LplLocationService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, LplLocationService::class.java), service.onBind(intent))
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    /** What a person sees: the shown texts of [root], top to bottom. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The views of type [type] under [root]. */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList()

    /** What Android's JobScheduler does when a job's network constraint is met: WorkManager's job service starts the job. */
    fun jobSchedulerRunsItsJob(workSpecId: String) {
        val extras = android.os.PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", workSpecId) } // as WorkManager's job info carries it
        val ctor = android.app.job.JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        val args = ctor.parameterTypes.map { t ->
            when {
                t == android.os.PersistableBundle::class.java -> extras
                t == Int::class.javaPrimitiveType -> 0
                t == Boolean::class.javaPrimitiveType -> false
                t == Long::class.javaPrimitiveType -> 0L
                t == android.os.Bundle::class.java -> android.os.Bundle()
                else -> null
            }
        }
        ctor.isAccessible = true
        val params = ctor.newInstance(*args.toTypedArray()) as android.app.job.JobParameters
        Robolectric.setupService(androidx.work.impl.background.systemjob.SystemJobService::class.java).onStartJob(params)
    }
}
