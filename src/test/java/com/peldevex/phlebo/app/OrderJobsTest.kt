package com.peldevex.phlebo.app

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.OrdersListAdapter
import app.ui.tests.adapters.RecommendedTestsAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import com.peldevex.phlebo.ui.activities.SelectSlotActivity
import com.peldevex.phlebo.ui.activities.TestSelectionActivity
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity
import com.peldevex.phlebo.service.CountDownTimerService
import androidx.fragment.app.FragmentActivity
import app.ui.fragments.FamilyMembersFragment
import app.ui.fragments.SelectTaskTypeFragment
import app.ui.fragments.DoctorSearchFragment
import app.ui.fragments.ApplyCouponFragment
import app.ui.fragments.OtherDiscountFragment
import app.ui.fragments.DiscountGroupFragment
import app.ui.fragments.CovidAdditionalInfoFragment
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.ui.activities.MaternalDetailsActivity
import org.robolectric.shadows.ShadowDialog
import app.ui.fragments.DoctorNotFoundFragment
import app.ui.fragments.LocationSearchFragment
import app.ui.fragments.TaskCompletedFragment
import com.peldevex.phlebo.ui.activities.AddDoctorActivity
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import com.google.gson.JsonParser
import com.peldevex.phlebo.database.PhleboDatabase
import kotlinx.coroutines.runBlocking
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.peldevex.phlebo.workmanager.OfflineTaskUploadWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order jobs (JOBS.md J09-J11): tests and packages, the slot, the summary and the task created on the server. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    private val run = AppRunner()

    /** Home's first row today (Rahul's pickup: Complete Blood Count and Lipid Profile) opened; or of the day listed with [tasks] tasks. */
    private fun openPickUp(home: Activity, tasks: Int = 3): Activity {
        val list = run.waitFor("the task list") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter && it.adapter!!.itemCount == tasks } }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        run.waitFor("the first row") { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.orderItemCard).performClick()
        return run.next(home)
    }

    /** The texts of [screen] after a layout pass (lists show their new rows). */
    private fun shown(screen: Activity): List<String> {
        val decor = screen.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 8000)
        return run.texts(screen)
    }

    private fun testSelection(): Pair<Activity, Activity> {
        val pickUp = openPickUp(run.logIn())
        run.waitFor("the pickup's tests") { run.texts(pickUp).takeIf { it.contains("Lipid Profile") } }
        run.click(pickUp, R.id.tvPickUpEditTests)
        val selection = run.next(pickUp)
        assertTrue(selection is TestSelectionActivity)
        return pickUp to selection
    }

    /** The catalogue searched for HbA1c and the Healthy Heart Package chosen on the second tab, then proceeded with. */
    private fun chooseHbA1cAndThePackage(selection: Activity) {
        run.chooseTests(selection, "HbA", "HbA1c")
        selection.findViewById<ViewPager>(R.id.viewPagerTestOrPackage).currentItem = 1
        run.idleFor(500)
        run.tapRow(selection, "Healthy Heart Package")
        run.click(selection, R.id.btnTestOrPackageProceed)
    }

    /** J09: the catalogue searched for a test and a package chosen go back to the pickup, and on to its slot screen. */
    @Test
    fun chosenTestsAndPackageGoOnToTheSlotScreen() {
        val (pickUp, selection) = testSelection()
        chooseHbA1cAndThePackage(selection)
        val result = shadowOf(selection).resultIntent
        val chosen = result.getParcelableArrayListExtra<TestInfoItem>("testInfoList")!!.mapNotNull { it.testCode }
        assertEquals(listOf("P001", "T001", "T002", "T003"), chosen.sorted())

        shadowOf(pickUp).receiveResult(selection.intent, Activity.RESULT_OK, result)
        run.idleFor(500)
        assertTrue(shown(pickUp).containsAll(listOf("HbA1c", "Healthy Heart Package")))
        assertEquals("₹ 50", pickUp.findViewById<TextView>(R.id.visitingChargesTv).text.toString()) // the slot's charge, kept
        run.click(pickUp, R.id.tvPickUpSlotValue)
        val slots = run.next(pickUp)
        assertTrue(slots is SelectSlotActivity)
        assertEquals("TK1001".replace("TK", "OR"), slots.intent.getStringExtra("extraOrderId"))
    }

    /** Bottom tab 0, Rahul found by his mobile among his family and proceeded with: the test selection of a new pickup. */
    private fun newPickUpSelection(): Pair<Activity, Activity> {
        val home = run.logIn()
        run.waitFor("home") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter && it.adapter!!.itemCount == 3 } }
        home.findViewById<com.tenclouds.fluidbottomnavigation.FluidBottomNavigation>(R.id.bottomNavigationViewHomeScreenActivity).selectTab(0)
        run.idleFor(1000)
        return home to firstMemberSelection(home, "9811111111")
    }

    /** On the new pickup form of [host], the first family member of [mobile] proceeded with: the test selection. */
    private fun firstMemberSelection(host: Activity, mobile: String): Activity {
        run.type(host, R.id.edtNewPickUpMobile, mobile)
        val family = run.waitFor("the family members") { (host as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is FamilyMembersFragment } }
        val members = family.requireView().findViewById<RecyclerView>(R.id.rvFamilyMemberList)
        members.measure(0, 0); members.layout(0, 0, 1080, 3000)
        members.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lytFamilyMemberDetails).performClick()
        family.requireView().findViewById<View>(R.id.tvProceed).performClick()
        run.idleFor(1000)
        run.click(host, R.id.tvNewPickUpPatientProceed)
        run.answerDialog()
        val selection = run.next(host)
        assertTrue(selection is TestSelectionActivity)
        return selection
    }

    /** The summary of a new pickup for Rahul with HbA1c (450) and the Healthy Heart Package (1500). */
    private fun summary(): Activity {
        val (_, selection) = newPickUpSelection()
        chooseHbA1cAndThePackage(selection)
        val summary = run.next(selection)
        assertTrue(summary is TaskSummaryDetailsActivity)
        run.idleFor(1500)
        return summary
    }

    /** Create task, later: the slot screen; the first slot of today is chosen and blocked, and the summary gets it back. */
    private fun blockFirstSlot(summary: Activity): Activity {
        run.click(summary, R.id.btnTaskSummaryCreateTask)
        val sheet = run.waitFor("the now-or-later sheet") { (summary as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is SelectTaskTypeFragment } }
        sheet.requireView().findViewById<View>(R.id.btnLater).performClick()
        run.idleFor(500)
        val slots = run.next(summary)
        assertTrue(slots is SelectSlotActivity)
        val list = slots.findViewById<RecyclerView>(R.id.rvSelectSlot)
        val first = run.waitFor("today's slots") { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.findViewHolderForAdapterPosition(0) }
        run.views(first.itemView, View::class.java).first { it.hasOnClickListeners() }.performClick()
        run.click(slots, R.id.btnSubmit)
        run.waitFor("the blocked slot") { slots.isFinishing.takeIf { it } }
        shadowOf(summary).receiveResult(slots.intent, Activity.RESULT_OK, shadowOf(slots).resultIntent)
        run.idleFor(500)
        return slots
    }

    /** J10: a blocked slot is no longer free; the countdown runs, and at its expiry the slot is free again and the summary asks for a slot. */
    @Test
    fun blockedSlotCountsDownAndExpires() {
        StubServerProcess.command("block-minutes", "0.05")
        val summary = summary()
        run.click(summary, R.id.cbSelfSelection)
        val today = java.time.LocalDate.now().toString()
        assertEquals("1", StubServerProcess.command("free", "$today 06:00 10"))
        blockFirstSlot(summary)
        assertEquals("0", StubServerProcess.command("free", "$today 06:00 10"))
        val started = shadowOf(run.app).nextStartedService
        assertEquals(CountDownTimerService::class.java.name, started.component!!.className)
        Robolectric.buildService(CountDownTimerService::class.java, started).create()
        run.idleFor(1000)
        assertTrue(summary.findViewById<View>(R.id.slotExpiryLyt).isShown)
        Thread.sleep(3200)
        run.idleFor(2000)
        assertEquals(summary.getString(R.string.select_slot), summary.findViewById<TextView>(R.id.btnTaskSummaryCreateTask).text.toString())
        assertEquals("1", StubServerProcess.command("free", "$today 06:00 10"))
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> sheet(screen: Activity): T =
        run.waitFor("the ${T::class.java.simpleName}") { (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null } }

    /** J11: a doctor found by name, another discount, then a coupon on the summary; Create task, now: the order is created on the server with the discounted amount. */
    @Test
    fun summaryWithDoctorDiscountAndCouponCreatesTheOrder() {
        val summary = summary()
        assertTrue(shown(summary).containsAll(listOf("HbA1c", "Healthy Heart Package")))
        run.type(summary, R.id.edtDoctorSearchName, "Mehta")
        run.click(summary, R.id.btnDoctorSearch)
        val doctors = sheet<DoctorSearchFragment>(summary)
        val rows = run.views(doctors.requireView(), RecyclerView::class.java).first()
        rows.measure(0, 0); rows.layout(0, 0, 1080, 3000)
        run.waitFor("Dr. Anil Mehta") { rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        run.waitFor("the chosen doctor") { shown(summary).takeIf { it.contains("Dr. Anil Mehta") } }

        run.click(summary, R.id.tvTaskSummarySelectDiscount)
        val discount = sheet<OtherDiscountFragment>(summary)
        discount.requireView().findViewById<View>(R.id.lytOtherDiscount).performClick()
        val groups = sheet<DiscountGroupFragment>(summary)
        val groupRows = groups.requireView().findViewById<RecyclerView>(R.id.rvDiscountGroupList)
        groupRows.measure(0, 0); groupRows.layout(0, 0, 1080, 3000)
        run.waitFor("the first discount group") { groupRows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        run.idleFor(500)
        discount.requireView().findViewById<TextView>(R.id.edtOtherDiscountEmpId).text = "EMP42"
        discount.requireView().findViewById<View>(R.id.btnOtherDiscountValidate).performClick()
        run.waitFor("the discount's amounts") { shown(summary).takeIf { it.containsAll(listOf("Other discount", "₹ 45.00", "₹ 1905")) } }

        run.click(summary, R.id.tvPickUpDetailsSelectCoupon)
        val coupon = sheet<ApplyCouponFragment>(summary)
        coupon.requireView().findViewById<TextView>(R.id.edtEnterCoupon).text = "HEALTH10"
        coupon.requireView().findViewById<View>(R.id.applyCouponBtn).performClick()
        run.waitFor("the coupon's amounts") { shown(summary).takeIf { it.containsAll(listOf("HEALTH10 Applied", "₹ 195", "₹ 1755")) } }

        run.click(summary, R.id.btnTaskSummaryCreateTask)
        sheet<SelectTaskTypeFragment>(summary).requireView().findViewById<View>(R.id.btnNow).performClick()
        val order = JsonParser.parseString(run.waitFor("the created order") { StubServerProcess.command("order", "OR9001").takeIf { it != "none" } }).asJsonObject
        assertEquals("PT5001", order["patient"].asString)
        assertEquals(listOf("P001", "T003"), order["tests"].asJsonArray.map { it.asString }.sorted())
        assertEquals(1755f, order["amount_after_discount"].asFloat)
        assertEquals("DOC1", order["doctor_info"].asJsonObject["doctor_id"].asString)
    }

    /** J11 offline: without a network the task is kept in Room; when the network returns the upload worker creates it on the server. */
    @Test
    fun taskSavedOfflineIsUploadedWhenTheNetworkReturns() {
        val summary = summary()
        run.click(summary, R.id.cbSelfSelection)
        run.network(false)
        run.click(summary, R.id.btnTaskSummaryCreateTask)
        sheet<SelectTaskTypeFragment>(summary).requireView().findViewById<View>(R.id.btnNow).performClick()
        val tasks = PhleboDatabase.getInstance(run.app).createTaskDao()
        val phleboId = app.prefs.PreferenceStore.getInstance().getString("phleboId") // as the upload worker reads it
        run.waitFor("the task kept offline") { runBlocking { tasks.getOfflineTaskRequests(phleboId) }.takeIf { it.size == 1 } }
        assertEquals("none", StubServerProcess.command("order", "OR9001"))

        // the upload worker waits for the network: queued under "upload" with its network constraint
        val upload = WorkManager.getInstance(run.app).getWorkInfosForUniqueWork("upload").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
        assertTrue(upload.tags.contains(OfflineTaskUploadWork::class.java.name))
        run.network(true)
        run.jobSchedulerRunsItsJob(upload.id.toString())
        val order = JsonParser.parseString(run.waitFor("the uploaded order") { StubServerProcess.command("order", "OR9001").takeIf { it != "none" } }).asJsonObject
        assertEquals(listOf("P001", "T003"), order["tests"].asJsonArray.map { it.asString }.sorted())
        run.waitFor("the upload's records removed") { runBlocking { tasks.getOfflineTaskRequests(phleboId) }.takeIf { it.isEmpty() } }
    }

    /** Proceeding with no test or package chosen only says so: nothing opens. */
    @Test
    fun proceedingWithNoTestChosenIsRefused() {
        val (_, selection) = newPickUpSelection()
        run.click(selection, R.id.btnTestOrPackageProceed)
        assertTrue(shown(selection).contains("Select at-least one test or package"))
        assertEquals(null, shadowOf(selection).nextStartedActivity)
    }

    /** J09: a corporate patient's tests (Priya's pickup, tomorrow's first row) come back to the pickup with the server's corporate discount (Acme Steel's 10%). */
    @Test
    fun corporatePatientsTestsComeBackWithTheCorporateDiscount() {
        val home = run.logIn()
        run.waitFor("today's tasks") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter && it.adapter!!.itemCount == 3 } }
        home.findViewById<View>(R.id.tvHomeScreenTodayTask).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(run.app).latestPopupWindow.contentView.findViewById<View>(R.id.rbTomorrowTask).performClick()
        val pickUp = openPickUp(home, 2)
        run.waitFor("Priya's package") { run.texts(pickUp).takeIf { it.contains("Healthy Heart Package") } }
        run.click(pickUp, R.id.tvPickUpEditTests)
        val selection = run.next(pickUp)
        run.chooseTests(selection, "Lip", "Lipid Profile")
        run.click(selection, R.id.btnTestOrPackageProceed)
        shadowOf(pickUp).receiveResult(selection.intent, Activity.RESULT_OK, shadowOf(selection).resultIntent)
        run.waitFor("the corporate discount") { shown(pickUp).takeIf { it.contains("₹ 60.00") } }
    }

    /** J09: a covid antibody test asks for the covid details; symptoms and an occupation go back with the tests. */
    @Test
    fun covidTestAsksForSymptomsAndOccupation() {
        val (_, selection) = testSelection()
        run.chooseTests(selection, "Covid", "Covid Antibody")
        run.click(selection, R.id.btnTestOrPackageProceed)
        val covid = sheet<CovidAdditionalInfoFragment>(selection).requireView()
        covid.findViewById<View>(R.id.feverChip).performClick()
        val occupation = covid.findViewById<Spinner>(R.id.spnrName)
        run.waitFor("the occupations") { occupation.adapter.count.takeIf { it > 2 } }
        occupation.setSelection(2)
        run.idleFor(10)
        assertEquals(2, covid.findViewById<Spinner>(R.id.spnrDescription).selectedItemPosition)
        covid.findViewById<View>(R.id.btnProceed).performClick()
        run.idleFor(10)
        val symptom = shadowOf(selection).resultIntent.getParcelableExtra<CovidSymptom>("extraCovidParam")!!
        assertEquals(listOf(true, true, "Self employed"), listOf(symptom.isSymptomatic, symptom.isFever, symptom.occupation))
    }

    /** J09: the maternal details (opened by their intent: nothing starts them) refuse a weight of 28 and return the details for 60. */
    @Test
    fun maternalDetailsRefuseAWeightOf28() {
        run.logIn()
        val maternal = run.start(Intent(run.app, MaternalDetailsActivity::class.java)
            .putExtra("fromDays", 84).putExtra("toDays", 280).putExtra("EXTRA_DATA", "1993-09-30"))
        for (date in listOf(R.id.clLmpDate, R.id.clUltraSoundDate)) {
            run.click(maternal, date)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        run.type(maternal, R.id.edtGestationalAgeInWeeks, "20")
        run.type(maternal, R.id.edtGestationalAgeInDays, "3")
        run.type(maternal, R.id.edtWeight, "28")
        run.click(maternal, R.id.btnProceed)
        assertEquals("Weight should be above 35 and below 150 Kgs", ShadowToast.getTextOfLatestToast())
        assertTrue(!maternal.isFinishing)
        run.type(maternal, R.id.edtWeight, "60")
        run.click(maternal, R.id.btnProceed)
        assertEquals(Activity.RESULT_OK, shadowOf(maternal).resultCode)
        val details = shadowOf(maternal).resultIntent.getParcelableExtra<MaternalTestDetails>("extraMaternalDetails")!!
        assertEquals(listOf("1993-09-30", 20, 3, 60), listOf(details.dob, details.gestationalAgeWeeks, details.gestationalAgeDays, details.weight))
    }

    /** Picks [name] in the state or city list that tapping [field] of the add-doctor form opens. */
    private fun pick(add: Activity, field: Int, name: String) {
        run.click(add, field)
        val list = sheet<LocationSearchFragment<Any?>>(add).requireView().findViewById<RecyclerView>(R.id.rvFilterList)
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        run.views(list, TextView::class.java).first { it.id == R.id.text && it.text == name }.let { it.parent as View }.performClick()
        run.idleFor(500)
    }

    /** J11: a doctor the server doesn't know is added from the summary (an empty name refused first) and carried by the created order. */
    @Test
    fun doctorNotFoundIsAddedAndCarriedByTheOrder() {
        val summary = summary()
        run.type(summary, R.id.edtDoctorSearchName, "Iyer")
        run.click(summary, R.id.btnDoctorSearch)
        val notFound = sheet<DoctorNotFoundFragment>(summary)
        assertEquals("Doctor not found", ShadowToast.getTextOfLatestToast())
        notFound.requireView().findViewById<View>(R.id.btnAddNewDoctor).performClick()
        val add = run.next(summary) as AddDoctorActivity
        run.click(add, R.id.btnAddDoctor)
        assertEquals("Please enter the doctor name", ShadowToast.getTextOfLatestToast())
        run.type(add, R.id.edtDoctorName, "Dr. Meera Iyer")
        run.type(add, R.id.edtSpeciality, "Cardiology")
        pick(add, R.id.edtDoctorState, "Karnataka")
        pick(add, R.id.edtDoctorCity, "Bengaluru")
        run.type(add, R.id.edtDoctorPhone, "9845012345")
        run.click(add, R.id.btnAddDoctor)
        run.waitFor("the doctor added") { add.isFinishing.takeIf { it } }
        shadowOf(summary).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        run.waitFor("the new doctor") { shown(summary).takeIf { it.contains("Dr. Meera Iyer") } }

        run.click(summary, R.id.btnTaskSummaryCreateTask)
        sheet<SelectTaskTypeFragment>(summary).requireView().findViewById<View>(R.id.btnNow).performClick()
        val order = JsonParser.parseString(run.waitFor("the created order") { StubServerProcess.command("order", "OR9001").takeIf { it != "none" } }).asJsonObject
        val doctor = order["doctor_info"].asJsonObject
        assertEquals(listOf("Dr. Meera Iyer", "Karnataka", "Bengaluru", "DOC4"), listOf("name", "state", "city", "doctor_id").map { doctor[it].asString })
    }

    /** J13: a new pickup's order with a slot, paid by cash on collection: booked on the server with its whole amount pending. */
    @Test
    fun newOrderWithASlotIsBookedCashOnCollection() {
        val summary = summary()
        run.click(summary, R.id.cbSelfSelection)
        blockFirstSlot(summary)
        Thread.sleep(1000) // the button takes one tap a second, by the wall clock
        run.click(summary, R.id.btnTaskSummaryCreateTask)
        val methods = run.next(summary) as PaymentMethodActivity
        run.waitFor("the created order's summary") { run.texts(methods).takeIf { it.contains("₹ 1950") } }
        val list = methods.findViewById<RecyclerView>(R.id.rvPaymentMethod)
        run.waitFor("the payment methods") { list.adapter?.takeIf { it.itemCount > 0 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        run.views(list, TextView::class.java).first { it.id == R.id.tvPaymentMethod && it.text == "Cash On\nCollection" }.performClick()
        run.click(methods, R.id.btnPaymentMethodSubmit)
        run.waitFor("the order booked") { methods.supportFragmentManager.fragments.firstOrNull { it is TaskCompletedFragment } }
        val order = JsonParser.parseString(StubServerProcess.command("order", "OR9001")).asJsonObject
        assertEquals(1950f, order["pending_amount"].asFloat)
        assertEquals(0, order["payment_status"].asInt)
    }

    /** J09: a recommended test tapped on the selection screen (a carousel row) goes back with the pickup's tests. */
    @Test
    fun recommendedTestTappedComesBackWithTheChosenTests() {
        val (_, selection) = testSelection()
        val recommended = selection.findViewById<RecyclerView>(R.id.rvRecommendedTests)
        val tests = run.waitFor("the recommendations") { (recommended.adapter as RecommendedTestsAdapter).tests }
        val position = tests.indexOfFirst { it.itemName == "HbA1c" }
        recommended.scrollToPosition(position)
        shown(selection)
        run.waitFor("the recommended HbA1c") { recommended.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        run.idleFor(500)
        run.click(selection, R.id.btnTestOrPackageProceed)
        val chosen = shadowOf(selection).resultIntent.getParcelableArrayListExtra<TestInfoItem>("testInfoList")!!.mapNotNull { it.testCode }
        assertEquals(listOf("T001", "T002", "T003"), chosen.sorted())
    }

    /** J11: a test's range value (one out of range refused) and another's card result, entered on the summary, reach the server with the order. */
    @Test
    fun rangeValueAndCardResultReachTheServerWithTheOrder() {
        val (_, selection) = newPickUpSelection()
        run.chooseTests(selection, "Urine", "Urine Protein, 24 hour", "Urine Drug Screen Card")
        run.click(selection, R.id.btnTestOrPackageProceed)
        val summary = run.next(selection)
        run.idleFor(1500)
        shown(summary)
        val rows = summary.findViewById<RecyclerView>(R.id.rvOtherDetailsList)
        fun row(test: String) = run.views(rows, TextView::class.java).first { it.id == R.id.tvParamTestName && it.text == test }.let { rows.findContainingItemView(it)!! }
        val volume = row("T008").findViewById<TextView>(R.id.edtOtherDetail)
        volume.text = "5000"
        assertEquals("Value should be within range", ShadowToast.getTextOfLatestToast())
        assertEquals("", volume.text.toString())
        volume.text = "1500"
        row("T009").findViewById<Spinner>(R.id.spnrOtherParameters1).setSelection(1)
        run.waitFor("the card's result") { shown(summary).takeIf { it.contains("Negative") } }

        run.click(summary, R.id.cbSelfSelection)
        run.click(summary, R.id.btnTaskSummaryCreateTask)
        sheet<SelectTaskTypeFragment>(summary).requireView().findViewById<View>(R.id.btnNow).performClick()
        val order = JsonParser.parseString(run.waitFor("the created order") { StubServerProcess.command("order", "OR9001").takeIf { it != "none" } }).asJsonObject
        val results = order["test_parameters"].asJsonObject
        assertEquals("1500", results["T008"].asJsonArray[0].asJsonObject["result"].asString)
        assertEquals(listOf("Negative", "NEG"), listOf("result", "result_code").map { results["T009"].asJsonArray[0].asJsonObject[it].asString })
    }

    /** J17 on to J11: a collected order's details, menu "Create child order": a family member's two tests created on the server as its child order, without a slot or a visit charge. */
    @Test
    fun childOrderFromACollectedOrderIsCreatedLinkedToItsParent() {
        val details = run.orderDetails(run.logIn(), "LPL-OR-1002")
        run.waitFor("the collected order's tests") { run.texts(details).takeIf { it.contains("HbA1c") } }
        run.views(details.window.decorView, TextView::class.java).first { it.isShown && it.text.toString() == "Create child order" }.performClick()
        val selection = firstMemberSelection(run.next(details), "9822222222")
        run.chooseTests(selection, "HbA", "HbA1c")
        run.chooseTests(selection, "Lip", "Lipid Profile")
        run.click(selection, R.id.btnTestOrPackageProceed)
        val summary = run.next(selection)
        run.idleFor(1500)
        run.click(summary, R.id.cbSelfSelection)
        run.click(summary, R.id.btnTaskSummaryCreateTask)
        val order = JsonParser.parseString(run.waitFor("the child order") { StubServerProcess.command("order", "OR9001").takeIf { it != "none" } }).asJsonObject
        assertEquals(listOf("OR1002", "PT5002", "0"), listOf("parent_order_id", "patient", "home_collection_charges").map { order[it].asString })
        assertEquals(listOf("T002", "T003"), order["tests"].asJsonArray.map { it.asString }.sorted())
        assertTrue(!order.has("slot_from_time"))
        // the update's answer opens the created-task sheet only for a summary given an order id, which this start never gives
        run.idleFor(1000)
        assertEquals(null, shadowOf(summary).nextStartedActivity)
        assertTrue((summary as FragmentActivity).supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment })
    }
}
