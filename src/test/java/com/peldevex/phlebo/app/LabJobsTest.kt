package com.peldevex.phlebo.app

import android.Manifest
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatSpinner
import app.performance.weekly.DailyPerformanceFragment
import app.ui.adapter.OrdersListAdapter
import app.ui.fragments.PerformanceManagementFragment
import app.ui.fragments.RsrReasonPickerFragment
import app.ui.fragments.ModifyOrCancelFragment
import app.ui.fragments.ModifyOrderDialog
import app.ui.fragments.RescheduleOrderFragment
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.workmanager.OfflineOrderCancelUpload
import com.peldevex.phlebo.ui.activities.DropActivity
import com.peldevex.phlebo.ui.activities.PaymentMethodActivity
import com.peldevex.phlebo.ui.activities.RSRActivity
import com.peldevex.phlebo.ui.activities.SearchLabActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import android.os.Looper
import stubs.gms.ShadowFusedLocationProviderClient
import stubs.gms.ShadowSettingsClient

/** Drop at the lab, re-sample requests, reschedule / modify / cancel (JOBS.md J14-J16), from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationProviderClient::class, ShadowSettingsClient::class])
class LabJobsTest {
    private val run = AppRunner()

    /** The device is at [lat], [lng] with location allowed, and binding LplLocationService gets the service as Android would. */
    private fun deviceAt(lat: Double, lng: Double, fix: Boolean = true) {
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fix) run.moveTo(lat, lng)
        run.serveLocationService()
    }

    /** Runs what is due on the main looper after [millis] more of the device's clock (no animation frames in between). */
    private fun idle(millis: Long = 0) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands [from]'s result (it has finished) to the activity that started it for a result. */
    private fun returnResult(from: Activity, to: Activity) {
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle(100)
    }

    private fun sheet(activity: Activity): DialogFragment? =
        (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    private fun task(id: String): JsonObject = JsonParser.parseString(StubServerProcess.command("lab-task", id)).asJsonObject

    private fun tasks(phlebo: String = "PH1001") =
        JsonParser.parseString(StubServerProcess.command("lab-tasks", phlebo)).asJsonArray.map { it.asJsonObject }

    /** J14: drawer row 3 -> a drop of the completed pickup to a lab picked near the device, then marked delivered. */
    @Test
    fun dropToAChangedLabIsDelivered() {
        deviceAt(28.53, 77.21) // Saket, New Delhi
        val drop = newDrop(run.logIn())
        run.waitFor("the base lab") { drop.findViewById<TextView>(R.id.tvDropLabName).text.takeIf { it == "National Reference Lab" } }

        run.click(drop, R.id.btnDropLabChange)
        val search = run.next(drop) as SearchLabActivity
        val labs = search.findViewById<RecyclerView>(R.id.rvLabSearchResultList)
        run.waitFor("the labs near the device") { labs.adapter?.itemCount?.takeIf { it == 3 } }
        labs.measure(0, 0); labs.layout(0, 0, 1000, 2000)
        assertTrue(run.texts(labs).first().contains("Saket"))
        labs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cvLabLyt).performClick()
        idle(100)
        assertTrue(search.isFinishing)
        returnResult(search, drop)
        assertEquals("Saket Processing Lab", drop.findViewById<TextView>(R.id.tvDropLabName).text.toString())

        Thread.sleep(1000) // the screen ignores a second tap within a second of the last
        run.click(drop, R.id.btnDropStartDrop)
        val created = run.waitFor("the drop task") { tasks().firstOrNull { it["_id"].asString.startsWith("TKD") } }
        assertEquals("LAB11", created["lab"].asString)
        assertEquals("OR1002", created["order_id"].asJsonArray[0].asString)
        val now = run.waitFor("the drop-now sheet") { sheet(drop) }
        now.requireView().findViewById<View>(R.id.btnNow).performClick()
        idle(1100)

        run.waitFor("the device's position") { drop.latitude }
        Thread.sleep(1000)
        run.click(drop, R.id.btnDropStartDrop)
        val delivered = run.waitFor("delivered on the server") { task(created["_id"].asString).takeIf { it["status"].asInt == 6 } }
        assertEquals("28.53", delivered["status_latitude"].asString)
        assertEquals("77.21", delivered["status_longitude"].asString)
    }

    /** Drawer row 3: the new drop of the completed pickup, to the base lab. */
    private fun newDrop(home: Activity): DropActivity {
        run.drawerRow(home, 3)
        val drop = run.next(home) as DropActivity
        run.waitFor("the base lab") { drop.selectedLab }
        run.waitFor("the completed pickup") { drop.orderDetails.takeIf { it.size == 1 } }
        return drop
    }

    /** J14: a drop started before the device has a fix is delivered at the first position that comes, and only once. */
    @Test
    fun dropStartedWithoutAFixIsDeliveredOnce() {
        deviceAt(28.53, 77.21, fix = false)
        val drop = newDrop(run.logIn())
        Thread.sleep(1000)
        run.click(drop, R.id.btnDropStartDrop)
        val created = run.waitFor("the drop task") { tasks().firstOrNull { it["_id"].asString.startsWith("TKD") } }
        run.waitFor("the drop-now sheet") { sheet(drop) }.requireView().findViewById<View>(R.id.btnNow).performClick()
        idle(1100)

        val before = StubServerProcess.log().size
        Thread.sleep(1000)
        run.click(drop, R.id.btnDropStartDrop)
        run.moveTo(28.53, 77.21)
        run.waitFor("delivered on the server") { task(created["_id"].asString).takeIf { it["status"].asInt == 6 } }
        run.waitFor("the completed dialog") { drop.supportFragmentManager.fragments.filterIsInstance<app.ui.fragments.TaskCompletedFragment>().firstOrNull() }
        run.moveTo(28.54, 77.22)
        idle(1000)
        Thread.sleep(500)
        idle(100)
        assertEquals(1, StubServerProcess.log().drop(before).count { it.contains("task/status/") })
        assertEquals(1, drop.supportFragmentManager.fragments.count { it is app.ui.fragments.TaskCompletedFragment })
    }

    /** J14: a lab whose position came empty leaves the distance as it is when the device moves. */
    @Test
    fun labWithoutAPositionLeavesTheDistance() {
        deviceAt(28.53, 77.21)
        val drop = newDrop(run.logIn())
        val distance = drop.findViewById<TextView>(R.id.tvDropDistance).text.toString()
        drop.selectedLab!!.latitude = ""
        run.moveTo(28.54, 77.22)
        idle(100)
        assertEquals(distance, drop.findViewById<TextView>(R.id.tvDropDistance).text.toString())
    }

    /** J14: leaving the drop screen lets the location service go; coming back binds it again and the screen follows the device. */
    @Test
    fun dropScreenReleasesTheLocationServiceWhenLeft() {
        deviceAt(28.53, 77.21)
        val home = run.logIn()
        run.drawerRow(home, 3)
        val screen = Robolectric.buildActivity(DropActivity::class.java, run.waitFor("the drop screen") { shadowOf(home).nextStartedActivity }).setup()
        val drop = screen.get()
        run.waitFor("the device's position") { drop.latitude }
        screen.pause().stop()
        idle(100)
        assertTrue(drop.locationServiceConnection !in shadowOf(run.app).boundServiceConnections)
        screen.restart().resume()
        run.moveTo(28.54, 77.22)
        run.waitFor("the new position") { drop.latitude?.takeIf { it == "28.54" } }
    }

    /** Drawer row 8 (Re-sample request): the lab number typed and a reason picked, then proceed. */
    private fun lookUpLabNumber(home: Activity, labNumber: String): DialogFragment {
        // frames only as the device's clock moves: the sheet's text fields otherwise lay out their hint without end
        ShadowChoreographer.setPaused(true)
        // the reasons come from the master data that the app stores after login
        run.waitFor("the stored re-sample reasons") {
            PhleboDatabase.getInstance(run.app).configDAO().getConfigListForType("rsr_order_reasons").blockingGet()?.takeIf { it.isNotEmpty() }
        }
        run.drawerRow(home, 8)
        val sheet = run.waitFor("the lab number sheet") { sheet(home)?.takeIf { it.view != null } }
        sheet.requireView().findViewById<TextView>(R.id.edtEnterLabNumber).text = labNumber
        sheet.requireView().findViewById<View>(R.id.edtRsrReason).performClick()
        idle(100)
        val reasons = try {
            run.waitFor("the re-sample reasons") {
                idle(20) // a frame lays the sheet out and lifts its hold on the main queue
                (home as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<RsrReasonPickerFragment>().lastOrNull()
                    ?.view?.findViewById<RecyclerView>(R.id.rvFilterList)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
            }
        } catch (e: AssertionError) {
            throw AssertionError(e.message + " among " + (home as AppCompatActivity).supportFragmentManager.fragments.map { "${it.javaClass.simpleName}:${it.view?.findViewById<RecyclerView>(R.id.rvFilterList)?.adapter?.itemCount}" })
        }
        reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(100)
        assertEquals("Sample haemolysed", sheet.requireView().findViewById<TextView>(R.id.edtRsrReason).text.toString())
        sheet.requireView().findViewById<View>(R.id.btnRSRProceed).performClick()
        idle(100)
        ShadowChoreographer.setPaused(false)
        return sheet
    }

    /** J15: an order found by its lab number with a reason is made again for re-collection, then goes to payment. */
    @Test
    fun resampleOrderIsRecreatedFromItsLabNumber() {
        val home = run.logIn()
        lookUpLabNumber(home, "2612150042")
        val rsr = run.next(home) as RSRActivity
        assertEquals("OR1002", rsr.orderInfo?.id)
        idle(500)
        run.click(rsr, R.id.rsrCollectSampleBtn)
        val order = run.waitFor("the re-sample order") { tasks().firstOrNull { it.has("rsr_info") } }
        assertEquals("Sample haemolysed", order["rsr_info"].asJsonObject["rsr_order_reason"].asString)
        assertEquals(task("TK1002")["tests"], order["tests"])
        assertEquals("OR1002", order["parent_order_id"].asString)
        val options = run.waitFor("the payment options") { sheet(rsr)?.takeIf { it.view != null } }
        options.requireView().findViewById<View>(R.id.btnPaymentOptionCash).performClick()
        val pay = run.waitFor("the payment screen") { shadowOf(rsr).nextStartedActivity }
        assertEquals(PaymentMethodActivity::class.java.name, pay.component!!.className)
        assertEquals(order["order_id"].asJsonArray[0].asString, pay.getStringExtra("extraOrderId"))
    }

    /** A lab number no order carries: the server's message is shown and no re-sample screen opens. */
    @Test
    fun unknownLabNumberIsRefused() {
        val home = run.logIn()
        lookUpLabNumber(home, "9999999999")
        run.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("No order found for lab number 9999999999") } }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /** Home's row of [taskId] -> the pickup screen with its task loaded. */
    private fun openPickup(home: Activity, taskId: String): PickUpDetailsActivity {
        val list = run.waitFor("today's tasks") {
            run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter && it.adapter!!.itemCount == 3 }
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = (0 until 3).map { list.findViewHolderForAdapterPosition(it) as OrdersListAdapter.OrderViewHolder }.first { it.item?.id == taskId }
        row.itemView.findViewById<View>(R.id.orderItemCard).performClick()
        val pickup = run.next(home) as PickUpDetailsActivity
        run.waitFor("the pickup's task") { pickup.taskItem }
        return pickup
    }

    /** J16: a task rescheduled by two hours with a reason moves to its new slot on the server. */
    @Test
    fun rescheduledTaskMovesToItsNewSlot() {
        val pickup = openPickup(run.logIn(), "TK1001")
        // nothing in the code starts this sheet: it is shown on the pickup screen, whose task its arguments take
        val sheet = RescheduleOrderFragment.newInstance("TK1001", pickup.taskItem!!, "")
        sheet.show(pickup.supportFragmentManager, "RescheduleOrderFragment")
        idle(100)
        sheet.requireView().findViewById<AppCompatSpinner>(R.id.rvPatientTypeList).setSelection(2)
        sheet.requireView().findViewById<RadioGroup>(R.id.rgReasons).check(R.id.rb_customer_not_avail)
        idle(100)
        sheet.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        val moved = run.waitFor("the new slot") { task("TK1001").takeIf { it["slot_from_time"].asString == "09:00" } }
        assertEquals("09:30", moved["slot_to_time"].asString)
        assertEquals("Customer not available", moved["reschedules"].asJsonArray[0].asJsonObject["reason"].asString)
    }

    /** J16: from the pickup screen, modify or cancel -> cancel with a reason: the order is cancelled on the server, then shown cancelled in the order history (J17) and today's performance (J21). */
    @Test
    fun orderCancelledWithItsReason() {
        val home = run.logIn()
        val pickup = openPickup(home, "TK1001")
        run.click(pickup, R.id.btnModifyOrCancel)
        run.answerDialog()
        val choice = run.waitFor("the modify or cancel sheet") { sheet(pickup) as? ModifyOrCancelFragment }
        choice.requireView().findViewById<View>(R.id.modifyOrCancelCancelOrderCv).performClick()
        idle(100)
        val cancel = run.waitFor("the cancel reasons") {
            (sheet(pickup) as? ModifyOrderDialog)?.view?.findViewById<RadioGroup>(R.id.cancelOrderRadioGroup)?.takeIf { it.childCount > 0 }
        }
        cancel.check(cancel.getChildAt(0).id)
        (sheet(pickup) as ModifyOrderDialog).requireView().findViewById<View>(R.id.cancelOrderSubmitBtn).performClick()
        val cancelled = run.waitFor("the cancel on the server") { task("TK1001").takeIf { it["status"].asInt == 4 } }
        assertEquals("Patient not available", cancelled["cancel_reason"].asString)

        run.drawerRow(home, 1)
        val strip = run.row(run.next(home), "LPL-OR-1001").findViewById<View>(R.id.orderHistorySideBorder).background as GradientDrawable
        assertEquals(0xFFD32F2F.toInt(), strip.color!!.defaultColor) // rect_home_side_red_strip
        ((home.findViewById<FluidBottomNavigation>(R.id.bottomNavigationViewHomeScreenActivity).getChildAt(0) as ViewGroup).getChildAt(3)).performClick()
        idle(500)
        val daily = run.waitFor("today's performance") {
            (home as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is PerformanceManagementFragment }
                ?.childFragmentManager?.fragments?.firstOrNull { it is DailyPerformanceFragment && it.isResumed }
        }
        val stats = daily.requireView().findViewById<RecyclerView>(R.id.rvStats)
        run.waitFor("today's cancelled order counted") {
            stats.measure(0, 0); stats.layout(0, 0, 1080, 4000)
            run.texts(stats).takeIf { it.contains("Cancelled") && it[it.indexOf("Cancelled") + 2] == "1" } // its share, then its count
        }
    }
    /** J16: from the pickup screen, a cancel made with the network off is queued and reaches the server when the network returns. */
    @Test
    fun cancelMadeOfflineReachesTheServerWhenTheNetworkReturns() {
        val pickup = openPickup(run.logIn(), "TK1001")
        val db = PhleboDatabase.getInstance(run.app)
        run.waitFor("home's task kept for offline use") { runBlocking { db.createTaskDao().getSingleTask("TK1001") as Any? } }
        run.click(pickup, R.id.btnModifyOrCancel)
        run.answerDialog()
        run.waitFor("the modify or cancel sheet") { sheet(pickup) as? ModifyOrCancelFragment }
            .requireView().findViewById<View>(R.id.modifyOrCancelCancelOrderCv).performClick()
        idle(100)
        val cancel = run.waitFor("the cancel reasons") {
            (sheet(pickup) as? ModifyOrderDialog)?.view?.findViewById<RadioGroup>(R.id.cancelOrderRadioGroup)?.takeIf { it.childCount > 0 }
        }
        cancel.check(cancel.getChildAt(0).id)
        run.network(false)
        (sheet(pickup) as ModifyOrderDialog).requireView().findViewById<View>(R.id.cancelOrderSubmitBtn).performClick()
        run.waitFor("the cancel kept offline") { runBlocking { db.cancelOrderDao().getAllCancelRequests() }?.takeIf { it.size == 1 } }
        assertTrue(task("TK1001")["status"].asInt != 4)

        // the cancel's upload waits under "upload" with the start-up upload, then both run in turn as the network returns
        val upload = WorkManager.getInstance(run.app)
        run.waitFor("the cancel's upload queued") {
            upload.getWorkInfosForUniqueWork("upload").get().firstOrNull { it.tags.contains(OfflineOrderCancelUpload::class.java.name) }
        }
        run.network(true)
        for (i in 0 until 2) {
            val next = upload.getWorkInfosForUniqueWork("upload").get().firstOrNull { it.state == WorkInfo.State.ENQUEUED } ?: break
            run.jobSchedulerRunsItsJob(next.id.toString())
            run.waitFor("the job done") { upload.getWorkInfoById(next.id).get().takeIf { it.state.isFinished } }
        }
        val cancelled = run.waitFor("the cancel on the server") { task("TK1001").takeIf { it["status"].asInt == 4 } }
        assertEquals("Patient not available", cancelled["cancel_reason"].asString)
    }
}
