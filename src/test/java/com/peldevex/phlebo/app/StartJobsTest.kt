/*
 * Robolectric tests of the app's start against the scripted server: splash routing, password login
 * and OTP login, a failed master-data fetch, password reset, the home task list, forced update and
 * forced logout, and an empty mobile number. Each test opens screens through AppRunner and moves
 * from screen to screen with run.next. Checks read StubServerProcess, the preference store and
 * Room. Some tests change the server first, with down, minVersion or expireTokens, to steer the
 * app into a failure path. The OTP for a mobile is read back from the server and typed one digit
 * per field.
 */
package com.peldevex.phlebo.app

import android.app.Activity
import android.app.Dialog
import android.view.MotionEvent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import app.ui.adapter.OrdersListAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.service.LplDataSycService
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.ForgotPasswordActivity
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import com.peldevex.phlebo.ui.activities.LoginActivity
import com.peldevex.phlebo.ui.activities.LoginWithOTPActivity
import com.peldevex.phlebo.ui.activities.OTPActivity
import com.peldevex.phlebo.ui.activities.ResetPasswordActivity
import com.peldevex.phlebo.ui.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The jobs of the app's start (JOBS.md J01-J05, J31), each from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val run = AppRunner()
    /**
     * A getter, so every use calls getInstance again instead of keeping one instance for the whole
     * test.
     */
    private val db get() = PhleboDatabase.getInstance(run.app)
    private val prefs get() = PreferenceStore.getInstance()

    /**
     * Default arguments are evaluated at each call, so a fresh login screen opens unless the
     * caller passes one in, as the reset test does.
     */
    private fun logIn(mobile: String = "9876543210", password: String = "asha1234", login: Activity = run.loginScreen()) =
        run.logIn(mobile, password, login)

    private fun enterOtp(otpScreen: Activity, mobile: String) {
        // Waits until the server holds an OTP for this number, since sending it is asynchronous.
        val otp = run.waitFor("the OTP sent to $mobile") { StubServerProcess.otp(mobile) }
        // Exactly four digit fields, one for each of the code's first four characters. A code
        // shorter than four characters throws.
        listOf(R.id.edtOTPDigit1, R.id.edtOTPDigit2, R.id.edtOTPDigit3, R.id.edtOTPDigit4)
            .forEachIndexed { i, id -> run.type(otpScreen, id, otp[i].toString()) }
        run.click(otpScreen, R.id.tvOTPActivityProceed)
    }

    /**
     * Null when no dialog is showing. Otherwise it reads the standard android.R.id.message view.
     */
    private fun latestDialogText(): String? =
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** J01: logged out, the splash opens login; logged in, it opens home and syncs the master data when no sync is recorded. */
    @Test
    fun splashRoutesByLoginStateAndSyncsWhenDue() {
        val splash = run.launch()
        assertTrue(splash is SplashScreenActivity)
        // The splash waits before routing, and idling 3 seconds lets that wait pass.
        run.idleFor(3000)
        assertEquals(LoginActivity::class.java, run.next(splash).javaClass)

        logIn()
        val synced = run.launch()
        // Login has just recorded a sync, so launching must not start a service before it routes.
        // nextStartedService pops, so the later check sees only services started after this one.
        assertNull("synced today: no sync", shadowOf(run.app).nextStartedService)
        run.idleFor(3000)
        assertEquals(HomeScreenActivity::class.java, run.next(synced).javaClass)

        // Blanking lastDataSync makes the sync due, so the next launch starts LplDataSycService.
        prefs.putString("lastDataSync", "")
        run.launch()
        assertEquals(LplDataSycService::class.java.name, shadowOf(run.app).nextStartedService.component!!.className)
    }

    /** J02: a password login stores the master data in Room and opens home. */
    @Test
    fun passwordLoginStoresMasterDataAndOpensHome() {
        val home = logIn()
        assertEquals(HomeScreenActivity::class.java, home.javaClass)
        assertEquals("lpl", prefs.getString("dataAreaCode"))
        // The seed holds three states. For the other tables the test only checks that something
        // was stored.
        assertEquals(3, db.stateDao().getStateList().blockingGet().size)
        assertTrue(db.cityDao().getCitiesList().blockingGet().isNotEmpty())
        assertTrue(db.localityDao().getCompleteLocalityList().blockingGet().isNotEmpty())
        assertTrue(db.corporateDao().getCompleteCount().blockingGet() > 0)
        // The argument selects tests (0) or packages (1), as the xIsPackage values in
        // MasterDataDaoTest show.
        assertTrue(db.testDao().getTestCount(0).blockingGet() > 0)
        assertTrue(db.testDao().getTestCount(1).blockingGet() > 0)
        assertTrue(db.discountGroupDao().getDiscountList().blockingGet().isNotEmpty())
    }

    /** J03: an OTP sent to the mobile logs in. */
    @Test
    fun otpLoginOpensHome() {
        val login = run.loginScreen()
        run.click(login, R.id.tvLoginActivityOTPLogin)
        val withOtp = run.next(login)
        assertTrue(withOtp is LoginWithOTPActivity)
        run.type(withOtp, R.id.edtLoginWithOTPMobile, "9123456780")
        run.click(withOtp, R.id.tvLoginWithOTPVerify)
        val otpScreen = run.next(withOtp)
        assertTrue(otpScreen is OTPActivity)
        enterOtp(otpScreen, "9123456780")
        assertEquals(HomeScreenActivity::class.java, run.next(otpScreen).javaClass)
        // This user's data area differs from the password user's "lpl", so the value comes from
        // the OTP login.
        assertEquals("cpl", prefs.getString("dataAreaCode"))
    }

    /** J03: when the master data can't be fetched after the OTP, its progress closes and the user is told. */
    @Test
    fun otpLoginWhoseMasterDataFailsSaysSo() {
        val login = run.loginScreen()
        run.click(login, R.id.tvLoginActivityOTPLogin)
        val withOtp = run.next(login)
        run.type(withOtp, R.id.edtLoginWithOTPMobile, "9123456780")
        run.click(withOtp, R.id.tvLoginWithOTPVerify)
        val otpScreen = run.next(withOtp)
        // Only the config endpoint is taken down, and only after the OTP screen is open, so the
        // OTP check still succeeds while the master-data fetch fails.
        StubServerProcess.command("down", "config")
        enterOtp(otpScreen, "9123456780")
        run.waitFor("the failure told") { ShadowToast.getTextOfLatestToast()?.takeIf { it == otpScreen.getString(R.string.something_went_wrong) } }
        // The progress dialog must be closed, not merely covered by the toast.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /** J04: forgot password: OTP, new password, then that password logs in. */
    @Test
    fun forgotPasswordResetsItThroughAnOtp() {
        val login = run.loginScreen()
        run.click(login, R.id.tvLoginActivityForgotPassword)
        val forgot = run.next(login)
        assertTrue(forgot is ForgotPasswordActivity)
        run.type(forgot, R.id.tvForgotPasswordActivityMobile, "9988776655")
        run.click(forgot, R.id.tvForgotPasswordActivityVerify)
        val otpScreen = run.next(forgot)
        enterOtp(otpScreen, "9988776655")
        val reset = run.next(otpScreen)
        assertTrue(reset is ResetPasswordActivity)
        run.type(reset, R.id.edtResetActivityPassword, "newpass123")
        run.type(reset, R.id.edtResetActivityConfirmPassword, "newpass123")
        run.click(reset, R.id.tvResetAcivityConfirm)
        val loginAgain = run.next(reset)
        assertTrue(loginAgain is LoginActivity)
        // Logs in on the login screen the reset returned to, with the new password.
        assertEquals(HomeScreenActivity::class.java, logIn("9988776655", "newpass123", loginAgain).javaClass)
    }

    /** J05: home lists the phlebo's tasks for today, then for tomorrow, from the server. */
    @Test
    fun homeListsTodaysAndTomorrowsTasks() {
        val home = logIn()
        val list = run.waitFor("the task list") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter } }
        // the seed gives Asha two pickups and a drop today, a pickup and a drop tomorrow
        run.waitFor("today's three tasks") { list.adapter?.itemCount?.takeIf { it == 3 } }
        // The counts appear as two-digit texts on the home screen.
        assertTrue(run.texts(home).containsAll(listOf("Today's tasks", "03", "02", "01")))

        val header = home.findViewById<TextView>(R.id.tvHomeScreenTodayTask)
        // The header opens its day picker on touch-up, and the picker shows as a popup window.
        header.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val dayPicker = shadowOf(run.app).latestPopupWindow.contentView
        dayPicker.findViewById<RadioButton>(R.id.rbTomorrowTask).performClick()
        run.waitFor("tomorrow's two tasks") { list.adapter?.itemCount?.takeIf { it == 2 } }
        // Switching days also rewrites the header.
        assertEquals("Tomorrow's tasks", header.text.toString())
    }

    /** J31: a server that asks for a newer app shows the update dialog; a refresh the server refuses logs out. */
    @Test
    fun updateDialogAndForcedLogout() {
        // A minimum version above the app's makes login answer with an update demand.
        StubServerProcess.minVersion("9.0.0")
        val login = run.loginScreen()
        run.type(login, R.id.edtLoginActivityMobile, "9876543210")
        run.type(login, R.id.edtLoginActivityPassword, "asha1234")
        run.click(login, R.id.tvLoginActivityLogin)
        run.waitFor("the update dialog") { latestDialogText()?.takeIf { it.contains("new version") } }
        // The update dialog blocks navigation, so no activity was started.
        assertNull(shadowOf(login).nextStartedActivity)

        StubServerProcess.reset()
        val home = logIn()
        run.waitFor("the task list") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter?.itemCount == 3 } }
        prefs.putString("refreshToken", "revoked")
        // With the stored refresh token replaced and the server's tokens expired, the next request
        // fails authentication and so does the refresh.
        StubServerProcess.expireTokens()
        // Any request triggers this path. Switching the list to tomorrow is the one used here.
        home.findViewById<TextView>(R.id.tvHomeScreenTodayTask).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(run.app).latestPopupWindow.contentView.findViewById<RadioButton>(R.id.rbTomorrowTask).performClick()
        run.waitFor("the logged-out dialog") { latestDialogText()?.takeIf { it == home.getString(R.string.alert_logged_in_other_device) } }
        run.answerDialog()
        assertTrue(run.next(home) is LoginActivity)
        // Logging out clears the stored token to an empty string.
        assertEquals("", prefs.getString("token"))
    }

    /** Logging in with no mobile number is refused on the screen, without a request. */
    @Test
    fun emptyMobileIsRefused() {
        val login = run.loginScreen()
        // Counts the login requests logged so far. An equal count after the tap shows the app sent
        // none.
        val logins = StubServerProcess.log().count { it.contains("phlebo/login") }
        run.type(login, R.id.edtLoginActivityPassword, "asha1234")
        run.click(login, R.id.tvLoginActivityLogin)
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(logins, StubServerProcess.log().count { it.contains("phlebo/login") })
    }
}
