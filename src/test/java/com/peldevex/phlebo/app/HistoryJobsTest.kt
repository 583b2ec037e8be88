package com.peldevex.phlebo.app

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OrderHistoryAdapter
import app.performance.weekly.WeeklyPerformanceFragment
import app.ui.fragments.CameraGalleryFragment
import app.ui.fragments.PerformanceManagementFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.peldevex.phlebo.R
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.EmergencyRequestStatusActivity
import com.peldevex.phlebo.ui.activities.EmergencySlotListActivity
import com.peldevex.phlebo.ui.activities.LeavesManagementActivity
import com.peldevex.phlebo.ui.activities.MaterialManagementActivity
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity
import com.peldevex.phlebo.ui.activities.OrderHistoryActivity
import com.peldevex.phlebo.ui.fragments.LeaveApplyFragment
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** Order history and details, emergency slots, leave, material, performance (JOBS.md J17-J21), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    private val run = AppRunner()

    private fun shown(activity: Activity, text: String) = run.waitFor("\"$text\" on ${activity.javaClass.simpleName}") {
        run.views(activity.window.decorView, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }
    }

    /** The upload button of [details]' row for the document [document], answered with a picture ([name]) picked from the gallery. */
    private fun uploadFromGallery(details: Activity, document: String, name: String) {
        shadowOf(run.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        run.row(details, document).findViewById<View>(R.id.btnOrderHistoryUploadDoc).performClick()
        run.waitFor("the camera/gallery sheet") {
            (details as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is CameraGalleryFragment }
        }.requireView().findViewById<View>(R.id.cvPhotoGallerySelection).performClick()
        val picked = File(run.app.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = shadowOf(details).nextStartedActivityForResult
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    private fun pickDate(view: View, day: Calendar) {
        view.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        run.idleFor(100)
    }

    private fun daysFromNow(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, n) }

    /** J17: history lists today's orders; an order's details show its tests; documents uploaded there are listed by the server, and the one deleted is the row's. */
    @Test
    fun orderDetailsShowTestsAndDocumentsUploadAndDelete() {
        val home = run.logIn()
        run.drawerRow(home, 1)
        val history = run.next(home)
        assertTrue(history is OrderHistoryActivity)
        run.waitFor("today's two orders") {
            run.views(history.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrderHistoryAdapter && it.adapter!!.itemCount == 2 }
        }
        run.row(history, "LPL-OR-1002").performClick()
        val details = run.next(history)
        assertTrue(details is OrderDetailsActivity)
        shown(details, "HbA1c")
        shown(details, "Beta HCG")

        // the earlier prescription HbA1c asks for, then the prescription Beta HCG asks for: picked from the gallery and uploaded
        shown(details, "Doctor's prescription")
        uploadFromGallery(details, "Earlier prescription", "earlier.png")
        run.waitFor("the document listed by the server") { StubServerProcess.command("order-documents", "OR1002").takeIf { it.startsWith("OLD_PRESCRIPTION order/OR1002/") } }
        // the details come again from the server: the row offers delete instead of upload
        val delete = { document: String -> run.row(details, document).findViewById<View>(R.id.tvOrderHistoryDeleteDoc).takeIf { it.isShown } }
        run.waitFor("the delete button") { delete("Earlier prescription") }
        uploadFromGallery(details, "Doctor's prescription", "prescription.png")
        run.waitFor("both documents listed by the server") { StubServerProcess.command("order-documents", "OR1002").takeIf { it.contains(";PRESCRIPTION order/OR1002/") } }
        run.waitFor("the second delete button") { delete("Doctor's prescription") }

        // the earlier prescription deleted: the server keeps the other
        delete("Earlier prescription")!!.performClick()
        run.answerDialog()
        run.waitFor("the document gone from the server") { StubServerProcess.command("order-documents", "OR1002").takeIf { it.startsWith("PRESCRIPTION order/OR1002/") && !it.contains(";") } }
        run.waitFor("the upload button again") { run.row(details, "Earlier prescription").findViewById<View>(R.id.btnOrderHistoryUploadDoc)?.takeIf { it.isShown } }
    }

    /** J18: two emergency slots offered from drawer row 6 are listed as requests with their status. */
    @Test
    fun emergencySlotsSubmittedAreListedWithTheirStatus() {
        val home = run.logIn()
        run.drawerRow(home, 6)
        val offer = run.next(home)
        assertTrue(offer is EmergencySlotListActivity)
        val grid = offer.findViewById<RecyclerView>(R.id.slotRecyclerView)
        run.waitFor("the free slots") { grid.adapter?.itemCount?.takeIf { it > 2 } }
        run.row(offer, "18:00 - 18:30").performClick()
        run.row(offer, "18:30 - 19:00").performClick()
        run.type(offer, R.id.edtEmergencyReason, "Free in the evening")
        run.click(offer, R.id.btnProceed)
        run.waitFor("the offer sent") { offer.isFinishing.takeIf { it } }

        // nothing in the app starts the status screen: it is opened as its intent says
        val status = run.start(Intent(run.app, EmergencyRequestStatusActivity::class.java))
        run.waitFor("two requests pending") { run.texts(status).count { it == "PENDING" }.takeIf { it == 2 } }
        assertTrue(run.texts(status).contains("18:00 - 18:30"))
    }

    private fun openLeaves(): LeavesManagementActivity {
        val home = run.logIn()
        run.drawerRow(home, 4)
        return run.next(home) as LeavesManagementActivity
    }

    private fun applyScreen(leaves: LeavesManagementActivity): LeaveApplyFragment {
        shown(leaves, "Approved") // the seed's past leave
        run.click(leaves, R.id.btnApplyLeave)
        return run.waitFor("the apply screen") {
            leaves.supportFragmentManager.findFragmentById(R.id.leaveNavHost)!!.childFragmentManager.fragments.firstOrNull { it is LeaveApplyFragment && it.isResumed }
        } as LeaveApplyFragment
    }

    /** A leave of the first type from [from] to [to] for [reason], submitted on [apply]. */
    private fun submitLeave(apply: LeaveApplyFragment, from: Calendar, to: Calendar, reason: String) {
        pickDate(apply.binding.tvFromDate, from)
        pickDate(apply.binding.tvToDate, to)
        apply.binding.containerLeaveType.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        run.idleFor(100)
        apply.binding.tvLeaveReason.setText(reason)
        apply.binding.btnSubmit.performClick()
    }

    /** J19: a leave applied for shows in the history as pending; revoking it changes its status. */
    @Test
    fun leaveAppliedShowsInHistoryAndRevokeChangesItsStatus() {
        val leaves = openLeaves()
        submitLeave(applyScreen(leaves), daysFromNow(3), daysFromNow(4), "Sister's wedding")

        val pending = run.row(leaves, "Pending")
        assertEquals("1", StubServerProcess.command("leave-status", "Sister's wedding"))
        pending.performClick()
        run.waitFor("the revoke button") { shown(leaves, "Revoke").takeIf { it.isEnabled } }.performClick()
        run.waitFor("the leave revoked") { StubServerProcess.command("leave-status", "Sister's wedding").takeIf { it == "0" } }
        run.row(leaves, "Revoked")
    }

    /** A leave whose end is before its start is refused on the screen, without a request. */
    @Test
    fun leaveEndingBeforeItStartsIsRefused() {
        val leaves = openLeaves()
        submitLeave(applyScreen(leaves), daysFromNow(5), daysFromNow(2), "Trip")
        run.idleFor(500)
        assertEquals("The to date can't be before the from date", ShadowToast.getTextOfLatestToast())
        assertEquals("none", StubServerProcess.command("leave-status", "Trip"))
    }

    /** J20: the material dashboard shows its entries and its menu opens the history (nothing in the app starts the screen). */
    @Test
    fun materialDashboardShowsEntriesAndMenuOpensHistory() {
        run.logIn()
        val material = run.start(Intent(run.app, MaterialManagementActivity::class.java))
        shown(material, "Vials")
        shown(material, "Syringes")
        assertEquals(3, run.views(material.window.decorView, RecyclerView::class.java).first().adapter!!.itemCount)
        shadowOf(material).clickMenuItem(R.id.history)
        shown(material, "30 Nov 2019, Sat")
        shown(material, "Material history")
    }

    /** J21: bottom tab 3, weekly tab: this week's counts as the server computed them from the phlebo's tasks. */
    @Test
    fun weeklyPerformanceShowsTheWeeksCounts() {
        val home = run.logIn()
        val bar = home.findViewById<FluidBottomNavigation>(R.id.bottomNavigationViewHomeScreenActivity)
        ((bar.getChildAt(0) as android.view.ViewGroup).getChildAt(3)).performClick()
        run.idleFor(500)
        val tabs = run.waitFor("the period tabs") { home.findViewById<TabLayout>(R.id.lytTab) }
        tabs.getTabAt(1)!!.select()
        // Asha's tasks: today two pickups (one done) and a drop; tomorrow a pickup and a drop, this week unless today is Saturday
        val tomorrowThisWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
        val total = if (tomorrowThisWeek) 5 else 3
        val weekly = run.waitFor("the weekly tab") {
            run.idleFor(100) // the pager scrolls to the tab on the clock
            (home as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is PerformanceManagementFragment }
                ?.childFragmentManager?.fragments?.firstOrNull { it is WeeklyPerformanceFragment && it.isResumed }
        }
        val texts = run.waitFor("the week's $total jobs") { run.texts(weekly.requireView()).takeIf { it.contains("Total Jobs") && it[it.indexOf("Total Jobs") + 1] == "$total" } }
        assertEquals("${100 / total} %", texts[texts.indexOf("On Time") + 1]) // one of them done
    }

    /** J17: an order whose first test asks for an ID proof and whose second asks for none: the upload is listed under the first test only. */
    @Test
    fun documentIsListedOnlyUnderTheTestThatAsksForIt() {
        val details = run.orderDetails(run.logIn(), "LPL-OR-1001")
        shown(details, "Patient's ID proof")
        uploadFromGallery(details, "Patient's ID proof", "id-proof.png")
        run.waitFor("the document listed by the server") { StubServerProcess.command("order-documents", "OR1001").takeIf { it.isNotEmpty() } }
        val byTest = JsonParser.parseString(StubServerProcess.command("lab-task", "TK1001")).asJsonObject.getAsJsonObject("test_documents")
        assertEquals(setOf("TK1001-1"), byTest.keySet())
        assertEquals(1, byTest.getAsJsonArray("TK1001-1").size())
    }

    /** J17: a child order asked for from the details of an order that the back office cancels meanwhile is refused with the server's message. */
    @Test
    fun childOrderForACancelledOrderIsRefused() {
        val details = run.orderDetails(run.logIn(), "LPL-OR-1001")
        shown(details, "Complete Blood Count")
        StubServerProcess.command("cancel-order", "OR1001")
        shown(details, "Create child order").performClick()
        run.waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "A child order can't be created for a cancelled order" } }
        assertEquals(null, shadowOf(details).nextStartedActivity)
    }
}
