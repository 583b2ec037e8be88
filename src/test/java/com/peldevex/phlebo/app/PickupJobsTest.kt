/*
 * Robolectric tests that drive the pickup side of the app from a logged-in home screen through the
 * shared AppRunner, then check the outcome on the screens, in the server's records fetched through
 * StubServerProcess, or in Room. Every test starts with run.logIn(). The helpers build on one
 * another: taskList and tapInRow reach the task rows, newPickUp opens the new pickup form, and
 * sheet finds each bottom sheet a field opens. fill, pickLocality and register then complete the
 * form until the test selection starts. The sheet helper keeps a set of fragments it has already
 * returned, and that set lives as long as one test.
 */
package com.peldevex.phlebo.app

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.OrdersListAdapter
import app.ui.fragments.CitySearchFragment
import app.ui.fragments.CorporateSearchFragment
import app.ui.fragments.CorporateValidationFragment
import app.ui.fragments.FamilyMembersFragment
import app.ui.fragments.LocalitySearchFragment
import app.ui.fragments.PatientTypeFragment
import app.ui.listeners.NewPickUpFragment
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import com.peldevex.phlebo.ui.activities.LocalitySelectionActivity
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import com.peldevex.phlebo.ui.activities.StartPickUpActivity
import com.peldevex.phlebo.ui.activities.TestSelectionActivity
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The pickup jobs (JOBS.md J06-J08), each from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PickupJobsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own runner and its
     * own seen set.
     */
    private val run = AppRunner()

    /** Home's task list, once today's three tasks (TK1001, TK1002, TK1003 by slot) are laid out. */
    private fun taskList(home: Activity): RecyclerView {
        // The list is found by its adapter type across the whole decor view rather than by id.
        // Each waitFor block here yields null until its condition holds, through firstOrNull or
        // takeIf.
        val list = run.waitFor("the task list") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter } }
        // An item count of 3 alone does not mean the rows are laid out, so this also waits for a
        // bound holder at position 0, which tapInRow dereferences with !!.
        run.waitFor("today's tasks laid out") { list.takeIf { it.adapter?.itemCount == 3 && it.findViewHolderForAdapterPosition(0) != null } }
        return list
    }

    /**
     * The row must already be laid out, or the !! throws. The idle afterwards lets the main looper
     * carry out whatever the click posted.
     */
    private fun tapInRow(list: RecyclerView, row: Int, id: Int) {
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
        run.idleFor(10)
    }

    /**
     * Returns the server's record of the task as text, and the tests only search it for
     * substrings.
     */
    private fun task(id: String) = StubServerProcess.command("pickup-task", id)

    /** Bottom tab 0 of home: the new pickup form. */
    private fun newPickUp(home: Activity): NewPickUpFragment {
        (home.findViewById<View>(R.id.bottomNavigationViewHomeScreenActivity) as FluidBottomNavigation).selectTab(0)
        // Selecting the tab only starts the fragment, so this waits until the activity's
        // localityHandler exists and has a view. A reselect may hand back the same fragment.
        return run.waitFor("the new pickup form") { (home as HomeScreenActivity).localityHandler?.takeIf { it.view != null } }
    }

    /**
     * Fragments that sheet has already returned. Earlier sheets of the same type can stay in the
     * fragment manager with their views, so skipping them makes a second call for that type return
     * the newly shown one.
     */
    private val seen = HashSet<androidx.fragment.app.Fragment>()

    /** The sheet of [type] shown last (one not returned before). */
    private fun <T : androidx.fragment.app.Fragment> sheet(home: Activity, type: Class<T>): T = run.waitFor("the ${type.simpleName}") {
        (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null && it !in seen }
    }.also { seen.add(it) }

    /**
     * Sets the text directly instead of typing it, and that still fires any TextWatcher on the
     * field. The idle lets the reactions to it run before the next step.
     */
    private fun fill(form: NewPickUpFragment, id: Int, text: String) {
        form.requireView().findViewById<TextView>(id).text = text
        run.idleFor(10)
    }

    /** Picks the first locality of the list (from Room) the locality field opens; returns it as the field shows it. */
    private fun pickLocality(home: Activity, form: NewPickUpFragment): String {
        // Tapping the locality field opens a LocalitySearchFragment, which the next line waits
        // for.
        form.requireView().findViewById<View>(R.id.edtNewPickUpPatientLocality).performClick()
        val localities = sheet(home, LocalitySearchFragment::class.java)
        // Waits for a bound first row in the first RecyclerView inside the sheet, because the list
        // fills after the sheet appears.
        val localityRow = run.waitFor("the localities") {
            run.views(localities.requireView(), RecyclerView::class.java).firstOrNull()?.findViewHolderForAdapterPosition(0)
        }
        localityRow.itemView.performClick()
        run.idleFor(10)
        // The value is checked to be non-empty, so later substring checks against the server's
        // JSON cannot pass vacuously on an empty locality.
        return form.requireView().findViewById<TextView>(R.id.edtNewPickUpPatientLocality).text.toString().also { assertTrue(it.isNotEmpty()) }
    }

    /** Fills name and date of birth, taps proceed and confirms; the test selection opens. */
    private fun register(home: Activity, form: NewPickUpFragment, name: String, dob: String) {
        fill(form, R.id.edtNewPickUpPatientName, name)
        fill(form, R.id.edtNewPickUpPatientDOB, dob)
        form.requireView().findViewById<View>(R.id.tvNewPickUpPatientProceed).performClick()
        run.idleFor(10)
        // Proceed raises a confirmation dialog, and it must be answered before the next screen
        // starts.
        run.answerDialog()
        // nextStartedActivity pops one intent on each poll. Any intents started before the test
        // selection are discarded until its intent comes up.
        run.waitFor("the test selection") { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == TestSelectionActivity::class.java.name } }
    }

    /** J06: a row's delay notice reaches the server for that task; its call action dials the masked number. */
    @Test
    fun rowNotifiesDelayAndDialsMaskedNumber() {
        val home = run.logIn()
        val list = taskList(home)
        // A drop row whose test count came out null would read this literal text, so its absence
        // shows the count was built.
        assertTrue("the drop row counts its orders' tests", "null Tests Included" !in run.texts(home))
        tapInRow(list, 0, R.id.btnDelay)
        // Row 0 is the earliest slot, TK1001, and the delay is seen only once the server's task
        // record contains delay_notices.
        run.waitFor("the delay notice on TK1001") { task("TK1001").takeIf { it.contains("delay_notices") } }

        tapInRow(list, 0, R.id.btnCall)
        // The call button only starts a dial intent, with no call placed. The URI must carry the
        // masked number, not the patient's.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:08047181000", dial.data.toString())
    }

    /** J07: a pickup row opens its screen with the patient and tests; starting the journey marks the task started. */
    @Test
    fun pickupScreenShowsPatientAndStartsJourney() {
        val home = run.logIn()
        tapInRow(taskList(home), 0, R.id.orderItemCard)
        // run.next returns the activity started from home, here the row's detail screen.
        val pickup = run.next(home)
        assertTrue(pickup is PickUpDetailsActivity)
        run.waitFor("the patient and tests") {
            // The fee is built from the rupee_sym resource, so the check holds whatever symbol
            // that resource holds.
            run.texts(pickup).takeIf { it.containsAll(listOf("Rahul Sharma", "Complete Blood Count", "Lipid Profile", "${pickup.getString(R.string.rupee_sym)} 50")) }
        }
        run.click(pickup, R.id.btnStartPickUp)
        assertEquals(StartPickUpActivity::class.java, run.next(pickup).javaClass)
        // The server records the start as status 2 in the task's JSON, and the test polls until
        // that appears.
        run.waitFor("TK1001 started") { task("TK1001").takeIf { it.contains("\"status\":2") } }
    }

    /** J08: with no state stored for the phlebo, the city search lists no city. */
    @Test
    fun citySearchWithoutAStoredStateListsNoCity() {
        val home = run.logIn()
        // An empty stateId stands for a phlebo with no stored state.
        app.prefs.PreferenceStore.getInstance().putString("stateId", "")
        newPickUp(home).requireView().findViewById<View>(R.id.edtNewPickUpPatientCity).performClick()
        val cities = sheet(home, CitySearchFragment::class.java)
        // A count of zero cannot be waited for, so the test idles a fixed 500 ms to let any
        // loading finish first. A null adapter also counts as 0.
        run.idleFor(500)
        assertEquals(0, cities.requireView().findViewById<RecyclerView>(R.id.rvCityList).adapter?.itemCount ?: 0)
    }

    /** J08: a new patient with a city and locality, then a family member placed through the locality screen, are stored on the server; offline, in Room. */
    @Test
    fun newPatientAndFamilyMemberStoredOnlineAndOffline() {
        val home = run.logIn()
        var form = newPickUp(home)
        fill(form, R.id.edtNewPickUpMobile, "9877700011")
        // A number with no patients makes the app post a toast, and any non-empty toast is
        // accepted here.
        run.waitFor("no family for a new number") { ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } }
        form.requireView().findViewById<View>(R.id.edtNewPickUpPatientCity).performClick()
        val cities = sheet(home, CitySearchFragment::class.java)
        val cityRow = run.waitFor("the cities") { cities.requireView().findViewById<RecyclerView>(R.id.rvCityList).findViewHolderForAdapterPosition(0) }
        cityRow.itemView.performClick()
        run.idleFor(10)
        val locality = pickLocality(home, form)
        // The first patient is registered with the first city and the first locality in the lists.
        register(home, form, "Anil", "12/03/1985")

        form = newPickUp(home)
        fill(form, R.id.edtNewPickUpMobile, "9877700011")
        // The number now has a patient on the server, so entering it again opens the family
        // members sheet.
        val family = sheet(home, FamilyMembersFragment::class.java)
        family.requireView().findViewById<View>(R.id.tvAddFamilyMember).performClick()
        run.idleFor(10)
        // the member's place: the locality screen, where the address is to be entered by hand, then the locality list
        form.requireView().findViewById<View>(R.id.ibGetLocality).performClick()
        // Peeking keeps the request intent queued, so run.next can still take it. Its result is
        // then routed back to home with receiveResult.
        val forPlace = shadowOf(home).peekNextStartedActivityForResult()!!
        val place = run.next(home)
        assertTrue(place is LocalitySelectionActivity)
        run.click(place, R.id.btnEnterAddressManually)
        // Feeds the place screen's result code back to home with no data, as if that screen had
        // finished after the manual address choice.
        shadowOf(home).receiveResult(forPlace.intent, shadowOf(place).resultCode, null)
        run.idleFor(10)
        val memberLocality = pickLocality(home, form)
        register(home, form, "Sunita", "01/07/1988")
        val stored = StubServerProcess.command("patients", "9877700011")
        // The raw patients JSON is the failure message, so a mismatch shows what the server
        // stored.
        assertTrue(stored, stored.contains("\"first_name\":\"Anil\"") && stored.contains("\"first_name\":\"Sunita\""))
        assertTrue(stored, stored.contains("\"locality\":\"$locality\"") && stored.contains("\"locality\":\"$memberLocality\""))

        // With the network off, registration must land in Room with the offline flag instead of on
        // the server.
        run.network(false)
        form = newPickUp(home)
        fill(form, R.id.edtNewPickUpMobile, "9811111111")
        sheet(home, FamilyMembersFragment::class.java).requireView().findViewById<View>(R.id.tvAddFamilyMember).performClick()
        run.idleFor(10)
        register(home, form, "Meena", "05/05/1990")
        // blockingGet waits for the Rx query, which returns the patients stored for that mobile.
        val saved = PhleboDatabase.getInstance(run.app).patientListDao().getPatientList("9811111111").blockingGet()
        assertTrue(saved.any { it.firstName == "Meena" && it.offline == true })
    }

    /** A mobile number of the wrong length on the new pickup is refused on proceed. */
    @Test
    fun shortMobileNumberIsRefused() {
        val home = run.logIn()
        val form = newPickUp(home)
        fill(form, R.id.edtNewPickUpMobile, "98777")
        form.requireView().findViewById<View>(R.id.tvNewPickUpPatientProceed).performClick()
        run.idleFor(10)
        // A five-digit number fails the length check, and the toast must match the
        // alert_enter_valid_mobile_number resource.
        assertEquals(home.getString(R.string.alert_enter_valid_mobile_number), ShadowToast.getTextOfLatestToast())
        // Passes when no AlertDialog is the latest dialog, or when it is closed, so the
        // confirmation step that register answers never opened.
        assertTrue(ShadowDialog.getLatestDialog() !is AlertDialog || !ShadowDialog.getLatestDialog().isShowing)
    }

    /** Taps the row of [list] whose [textId] reads [text]. */
    private fun tapRowReading(list: RecyclerView, textId: Int, text: String) {
        run.waitFor("the row $text") {
            // Rows inside a sheet are not laid out on their own here, so each poll measures the
            // list with unspecified specs and lays it out at 1080 by 3000 pixels before searching
            // its children.
            list.measure(0, 0); list.layout(0, 0, 1080, 3000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }
        }.performClick()
        run.idleFor(10)
    }

    /** J08: the gender chosen before any title sets the title (a Mrs. keeps hers); a corporate patient's email gets an OTP, a wrong one is refused, the sent one validates. */
    @Test
    fun genderBeforeTitleAndCorporateOtpValidated() {
        val home = run.logIn()
        val form = newPickUp(home)
        fun choose(field: Int, label: String) {
            // The fields open their choices on a bare ACTION_UP touch event at (0,0), so no click
            // is used.
            form.requireView().findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            val choices = run.waitFor("the choices") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView }
            // Picks the dialog row whose adapter item equals the label. If no row matches, first
            // throws.
            choices.performItemClick(null, (0 until choices.adapter.count).first { choices.adapter.getItem(it) == label }, 0)
            run.idleFor(10)
        }
        choose(R.id.edtNewPickUpPatientGender, "Female")
        // Choosing Female with no title set gives "Ms.".
        assertEquals("Ms.", form.requireView().findViewById<TextView>(R.id.edtNewPickUpPatientTitle).text.toString())
        choose(R.id.edtNewPickUpPatientTitle, "Mrs.") // then Female again: a Mrs. keeps her title
        choose(R.id.edtNewPickUpPatientGender, "Female")
        // After "Mrs." is chosen by hand, choosing Female again must leave it unchanged.
        assertEquals("Mrs.", form.requireView().findViewById<TextView>(R.id.edtNewPickUpPatientTitle).text.toString())

        form.requireView().findViewById<View>(R.id.edtNewPickUpPatientType).performClick()
        tapRowReading(sheet(home, PatientTypeFragment::class.java).requireView().findViewById(R.id.rvPatientTypeList), R.id.tvPatientType, "Corporate")
        form.requireView().findViewById<View>(R.id.edtNewPickUpCompanyName).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val companies = sheet(home, CorporateSearchFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvFilterList)
        tapRowReading(companies, R.id.text, "Acme Steel")
        form.requireView().findViewById<View>(R.id.btnVerifyCorporate).performClick()
        val check = sheet(home, CorporateValidationFragment::class.java).binding
        check.edtValidateCorporateEmail.setText("anil@acmesteel.example")
        check.btnValidate.performClick()
        // The server logs each mailed code as a line starting with "OTP", the email and a space.
        // The code is the last word of the latest such line.
        val otp = run.waitFor("the OTP mailed") { StubServerProcess.log().lastOrNull { it.startsWith("OTP anil@acmesteel.example ") }?.substringAfterLast(' ') }
        run.waitFor("the OTP field enabled") { check.edtValidateCorporateOtp.isEnabled.takeIf { it } }
        // A code that is sure to be wrong: when 1111 was sent the test enters 2222, otherwise it
        // enters 1111.
        check.edtValidateCorporateOtp.setText(if (otp == "1111") "2222" else "1111")
        check.btnValidate.performClick()
        run.waitFor("the wrong OTP refused") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Invalid OTP" } }
        check.edtValidateCorporateOtp.setText(otp)
        check.btnValidate.performClick()
        val verify = form.requireView().findViewById<TextView>(R.id.btnVerifyCorporate)
        // Success shows on the form, where the verify button's text becomes label_verified.
        run.waitFor("the corporate verified") { verify.text.toString().takeIf { it == home.getString(R.string.label_verified) } }
    }
}
