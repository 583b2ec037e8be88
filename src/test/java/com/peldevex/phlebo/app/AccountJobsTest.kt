/*
 * Robolectric tests that drive the running app against a stub server. AppRunner logs in, opens
 * screens and waits. run.waitFor takes a label and a block that yields null until the expected
 * state appears, then hands back the block's value, which the tests reuse. Local results are
 * checked in PhleboDatabase and PreferenceStore. Server results are checked with
 * StubServerProcess: command queries what the server stored, and log lists the requests it
 * received. Nearly every test starts from run.logIn(), so each step assumes the home screen is on
 * top.
 */
package com.peldevex.phlebo.app

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import app.ui.adapter.OrdersListAdapter
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.firebase.push.service.MyFirebaseMessagingService
import app.location.LocationService
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.ChatActivity
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import com.peldevex.phlebo.ui.activities.LeavesManagementActivity
import com.peldevex.phlebo.ui.activities.LoginActivity
import com.peldevex.phlebo.ui.activities.NotificationActivity
import com.peldevex.phlebo.ui.activities.ProfileActivity
import com.peldevex.phlebo.ui.activities.StartPickUpActivity
import com.peldevex.phlebo.ui.activities.WebUrlActivity
import com.peldevex.phlebo.ui.activities.settings.SyncDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.gms.PlayServicesClientStandIn
import stubs.gms.ShadowFusedLocationProviderClient
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The phlebo's own jobs (JOBS.md J22-J30): notifications, chat, profile, sync, live location, push, batch lab, temperature, web viewer. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit creates a new test instance per method, so each test gets its own runner.
     */
    private val run = AppRunner()
    /**
     * These are getters, so every use calls getInstance again instead of keeping an instance from
     * construction time.
     */
    private val db get() = PhleboDatabase.getInstance(run.app)
    private val prefs get() = PreferenceStore.getInstance()

    /**
     * Waits until the tagged fragment is attached and has a view, so callers can call requireView
     * at once. Because of the unchecked cast, a wrong T fails only where the result is used.
     */
    private fun <T : DialogFragment> sheet(activity: Activity, tag: String): T =
        run.waitFor("the $tag sheet") {
            @Suppress("UNCHECKED_CAST")
            ((activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag) as T?)?.takeIf { it.view != null }
        }

    /**
     * The help menu item starts the chat; run.next returns the activity started from home, and the
     * cast fails if another one opened.
     */
    private fun openChat(home: Activity): ChatActivity {
        shadowOf(home).clickMenuItem(R.id.help)
        return run.next(home) as ChatActivity
    }

    /** J22: the notifications come from the server a page at a time and are kept in Room. */
    @Test
    fun notificationsPageInFromTheServerIntoRoom() {
        val home = run.logIn()
        shadowOf(home).clickMenuItem(R.id.notifications)
        val inbox = run.next(home)
        assertTrue(inbox is NotificationActivity)
        // The first page stores exactly 20 rows. Scrolling to the last item loads the next page,
        // and a total of 22 means that page held 2.
        run.waitFor("the first page in Room") { db.notificationDao().getList().size.takeIf { it == 20 } }
        run.waitFor("the newest notification on screen") { run.texts(inbox).firstOrNull { it.contains("2026-11-22") } }

        val list = inbox.findViewById<RecyclerView>(R.id.notificationRecyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        run.waitFor("the second page in Room") { db.notificationDao().getList().size.takeIf { it == 22 } }
    }

    /** J23: a message sent to the supervisor is stored by the server and listed when the chat opens again. */
    @Test
    fun sentChatMessageIsListedFromTheServer() {
        val home = run.logIn()
        val chat = openChat(home)
        run.waitFor("the chat history") { run.texts(chat).takeIf { it.contains("On my way") } }
        run.type(chat, R.id.edtChatEnterCon, "Kits are running low")
        run.click(chat, R.id.ibSendMessage)
        // A count of 3 after sending shows the new message joined the loaded history; the input is
        // then expected to be empty.
        run.waitFor("the sent message") { chat.chatAdapter.itemCount.takeIf { it == 3 } }
        assertEquals("", chat.findViewById<EditText>(R.id.edtChatEnterCon).text.toString())

        // A fresh chat screen reloads from the server, so finding the text there shows the server
        // kept the message.
        val again = openChat(home)
        run.waitFor("the message listed by the server") { run.texts(again).takeIf { it.contains("Kits are running low") } }
    }

    /** An empty chat message is refused on the screen, without a request. */
    @Test
    fun emptyChatMessageIsRefused() {
        val chat = openChat(run.logIn())
        // A baseline count is taken so the final check tests that no new send request was made,
        // whatever the log held before.
        val sent = StubServerProcess.log().count { it.contains("chat/send-message") }
        // A whitespace-only message must be refused like an empty one.
        run.type(chat, R.id.edtChatEnterCon, "   ")
        run.click(chat, R.id.ibSendMessage)
        assertEquals(chat.getString(R.string.alert_message_cant_be_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(sent, StubServerProcess.log().count { it.contains("chat/send-message") })
    }

    /** J24: the profile, a changed password that is then the one that logs in, and logout clearing the data. */
    @Test
    fun changedPasswordLogsInAndLogoutClearsTheData() {
        val home = run.logIn()
        // Drawer row 5 opens the profile.
        run.drawerRow(home, 5)
        val profile = run.next(home)
        assertTrue(profile is ProfileActivity)
        run.waitFor("the profile") { run.texts(profile).takeIf { it.contains("asha@pl.in") } }

        run.views(profile.window.decorView, Button::class.java).first { it.text == "Change password" }.performClick()
        val change = sheet<DialogFragment>(profile, "ChangePasswordFragment").requireView()
        change.findViewById<TextView>(R.id.edtOldPassword).text = "asha1234"
        change.findViewById<TextView>(R.id.edtPassword).text = "asha5678"
        change.findViewById<TextView>(R.id.edtConfirmPassword).text = "asha5678"
        change.findViewById<Button>(R.id.btnConfirm).performClick()
        run.waitFor("the password changed") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Password changed successfully" } }

        run.views(profile.window.decorView, Button::class.java).first { it.text == "Logout" }.performClick()
        sheet<DialogFragment>(profile, "LogoutFragment").requireView().findViewById<Button>(R.id.btnLogout).performClick()
        val login = run.next(profile)
        assertTrue(login is LoginActivity)
        // After logout the token preference is empty and the state table in Room is cleared.
        assertEquals("", prefs.getString("token"))
        assertTrue(db.stateDao().getStateList().blockingGet().isEmpty())

        run.answerDialog()
        // Logging in with the new password must reach home, which proves the server applied the
        // change.
        assertEquals(HomeScreenActivity::class.java, run.logIn(password = "asha5678", login = login).javaClass)
    }

    /** A corporate the server's admin adds after the phlebo logged in. */
    private fun addCorporate(id: Int, name: String) {
        // Adds the corporate to the server's master data only. The assertion that Room lacks it
        // makes a later match proof that a sync downloaded it.
        StubServerProcess.command("master", "corporates {\"id\":$id,\"name\":\"$name\",\"domain\":\"c$id.example\",\"city\":\"New Delhi\"," +
            "\"city_id\":10,\"data_area_id\":\"lpl\",\"is_active\":\"1\",\"is_for_ecommerce\":\"0\",\"invoice_account\":\"CORP-$id\"}")
        assertTrue(db.corporateDao().getComplete().none { it.name == name })
    }

    /** J25: a sync from the drawer's row, and one from home's sync tab, download the master data the server has changed. */
    @Test
    fun syncDownloadsChangedMasterData() {
        val home = run.logIn()
        addCorporate(777, "Zenith Power")
        // Drawer row 7 opens the sync screen.
        run.drawerRow(home, 7)
        val sync = run.next(home)
        assertTrue(sync is SyncDataActivity)
        run.click(sync, R.id.btnSyncData)
        run.waitFor("the sync to end") { ShadowToast.getTextOfLatestToast()?.takeIf { it == sync.getString(R.string.data_sync_completed) } }
        run.waitFor("the new corporate in Room") { db.corporateDao().getComplete().firstOrNull { it.name == "Zenith Power" } }

        addCorporate(778, "Orbit Textiles")
        // Clears the earlier completion toast so the second wait cannot match the first sync.
        ShadowToast.reset()
        // The bottom navigation's first child holds the item views; index 2 is the sync tab, and
        // the short idle lets its content appear before the button is clicked.
        val tabs = home.findViewById<ViewGroup>(R.id.bottomNavigationViewHomeScreenActivity).getChildAt(0) as ViewGroup
        tabs.getChildAt(2).performClick()
        run.idleFor(100)
        run.click(home, R.id.btnSyncData)
        run.waitFor("the tab's sync to end") { ShadowToast.getTextOfLatestToast()?.takeIf { it == home.getString(R.string.data_sync_completed) } }
        run.waitFor("the second corporate in Room") { db.corporateDao().getComplete().firstOrNull { it.name == "Orbit Textiles" } }
    }

    /** J26: during a journey the device's position reaches the server's location socket. */
    @Test
    @Config(shadows = [ShadowFusedLocationProviderClient::class, PlayServicesClientStandIn.Connect::class])
    fun journeySendsThePositionToTheSocket() {
        val home = run.logIn()
        val list = run.waitFor("the task list") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter } }
        // A pickup task is one with taskType 1 and an order id, which the location message must
        // carry.
        val pickup = run.waitFor("a pickup") { (list.adapter as OrdersListAdapter).items.firstOrNull { it.taskType == 1 && it.orderId != null } }
        // Permissions and a GPS fix are set before the journey screen starts, so the service has a
        // position to send.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(run.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.6315
            longitude = 77.2167
            time = System.currentTimeMillis()
        })
        // The journey screen as the task's screens start it (EXTRA_ORDER, request code 12)
        run.start(android.content.Intent(run.app, StartPickUpActivity::class.java).putExtras(Bundle().apply { putParcelable("EXTRA_ORDER", pickup) }))
        // Robolectric records a started service without running it, so the test takes the recorded
        // intent and builds the service itself.
        val started = run.waitFor("the location service") { shadowOf(run.app).nextStartedService?.takeIf { it.component?.className == LocationService::class.java.name } }
        Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1)
        run.idleFor(200)

        // The stub returns the text "null" until a position has arrived for this token. It then
        // returns JSON whose fields come from the prefs StartPickUpActivity wrote: the first order
        // id and the patient id.
        val sent = run.waitFor("the position at the socket") {
            StubServerProcess.command("location", prefs.getString("token")).takeIf { it != "null" }?.let { JsonParser.parseString(it).asJsonObject }
        }
        assertEquals("28.6315", sent["lat"].asString)
        assertEquals("77.2167", sent["long"].asString)
        assertEquals(pickup.orderId!![0], sent["order_id"].asString)
        assertEquals(pickup.patientId, sent["patient_id"].asString)
    }

    /** J27: a leave push posts a notification that opens the leave screen; a new token goes to the server. */
    @Test
    fun leavePushOpensTheLeaveScreenAndNewTokenIsSent() {
        run.logIn()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The data keys become the message's notification title and body, and mod_typ selects the
        // leave route.
        service.deliver(RemoteMessage(Bundle().apply {
            putString("mod_typ", "leave")
            putString("gcm.notification.title", "Leave approved")
            putString("gcm.notification.body", "Your leave on Monday is approved")
        }))
        val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Leave approved" }
        // Drains the record of started activities, so only those started by the notification's
        // intent are read below.
        while (shadowOf(run.app).nextStartedActivity != null) Unit
        posted.contentIntent.send()
        run.idleFor(100)
        // most recent first: the leave screen, over home
        val opened = generateSequence { shadowOf(run.app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(LeavesManagementActivity::class.java.name, HomeScreenActivity::class.java.name), opened)

        service.onNewToken("fcm-renewed-4711")
        // The stub is queried with the same key used in the batch-lab and temperature checks.
        run.waitFor("the new token at the server") { StubServerProcess.command("push-token", "9876543210").takeIf { it == "fcm-renewed-4711" } }
    }

    /** J28: the chosen batch lab (state, city, lab) is confirmed and saved on the server. */
    @Test
    fun chosenBatchLabIsSaved() {
        val home = run.logIn()
        // Drawer row 9 opens the batch-lab picker sheet.
        run.drawerRow(home, 9)
        val pick = sheet<DialogFragment>(home, "ChangeBatchLabFragment").requireView()
        val labs = pick.findViewById<Spinner>(R.id.spnrBatchLabs)
        // Waits for the city's lab list with exactly two entries, the wanted lab at index 1; the
        // idle after selecting lets the selection take effect before proceeding.
        run.waitFor("New Delhi's batch labs") { labs.adapter?.count?.takeIf { it == 2 && labs.adapter.getItem(1) == "DL-SKT - New Delhi - Delhi" } }
        labs.setSelection(1)
        run.idleFor(200)
        pick.findViewById<Button>(R.id.btnProceedBatchLab).performClick()
        val confirm = sheet<DialogFragment>(home, "ConfirmLabFragment").requireView()
        assertTrue(confirm.findViewById<TextView>(R.id.tvLabConfirmTerms).text.contains("DL-SKT - New Delhi - Delhi"))
        confirm.findViewById<Button>(R.id.btnProceedBatchLab).performClick()
        // The server stores the lab's code, not its full label, and the same code is kept in the
        // labSelected preference.
        run.waitFor("the batch lab on the server") { StubServerProcess.command("batch-lab", "9876543210").takeIf { it == "DL-SKT" } }
        run.waitFor("the batch lab kept") { prefs.getString("labSelected").takeIf { it == "DL-SKT" } }
    }

    /** J29: home asks for the day's temperature once a day; the reading is stored on the server. */
    @Test
    fun temperatureIsSubmittedOnceADay() {
        val home = run.logIn()
        val check = sheet<DialogFragment>(home, "CheckTemperatureFragment").requireView()
        check.findViewById<TextView>(R.id.edtTemperature).text = "98"
        check.findViewById<Button>(R.id.btnSubmitTemperature).performClick()
        run.waitFor("the normal-temperature dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it is androidx.appcompat.app.AlertDialog } }
        run.answerDialog()
        // Exactly one reading with today's date, taken from the device default time zone, shows a
        // single submission for the day.
        val stored = JsonParser.parseString(StubServerProcess.command("temperatures", "9876543210")).asJsonArray
        assertEquals(1, stored.size())
        assertEquals(98.0, stored[0].asJsonObject["temperature"].asDouble, 0.0)
        assertEquals(LocalDate.now().toString(), stored[0].asJsonObject["date"].asString)

        val profiles = StubServerProcess.log().count { it.contains("GET /v1/user") }
        // Relaunches from the splash screen. The 3000 ms idle lets it move on, and a new profile
        // request marks home as loaded. The extra 500 ms gives the sheet time to appear if home
        // were going to ask again.
        val splash = run.launch()
        run.idleFor(3000)
        val again = run.next(splash)
        run.waitFor("home's profile") { StubServerProcess.log().count { it.contains("GET /v1/user") }.takeIf { it > profiles } }
        run.idleFor(500)
        assertNull((again as AppCompatActivity).supportFragmentManager.findFragmentByTag("CheckTemperatureFragment"))
    }

    /** J30: the drawer's privacy row shows the privacy policy page in the web viewer. */
    @Test
    fun privacyPolicyIsGivenToTheWebViewer() {
        val home = run.logIn()
        // Drawer row 10 opens the web viewer, and the test checks both the URL the WebView loaded
        // and the privacy policy title.
        run.drawerRow(home, 10)
        val web = run.next(home)
        assertTrue(web is WebUrlActivity)
        assertEquals("https://www.clinic-portal.example/privacy-policy.aspx", shadowOf(web.findViewById<WebView>(R.id.wvLoader)).lastLoadedUrl)
        assertTrue(run.texts(web).contains(web.getString(R.string.privacy_policy)))
    }
}
