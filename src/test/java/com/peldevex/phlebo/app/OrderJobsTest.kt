package com.peldevex.phlebo.app

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.OrdersListAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.testserver.StubServerProcess
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import com.peldevex.phlebo.ui.activities.SelectSlotActivity
import com.peldevex.phlebo.ui.activities.TestSelectionActivity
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

    /** Home's first row today (Rahul's pickup: Complete Blood Count and Lipid Profile) opened. */
    private fun openPickUp(home: Activity): Activity {
        val list = run.waitFor("the task list") { run.views(home.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is OrdersListAdapter && it.adapter!!.itemCount == 3 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        run.waitFor("the first row") { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.orderItemCard).performClick()
        return run.next(home)
    }

    /** Taps the row named [name] in the shown list of the test selection's current tab. */
    private fun tapRow(screen: Activity, name: String) {
        val row = run.waitFor("the row $name") {
            run.views(screen.window.decorView, RecyclerView::class.java).filter { it.isShown }.flatMap { rv ->
                rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
                (0 until rv.childCount).map { rv.getChildAt(it) }
            }.firstOrNull { it.findViewById<TextView>(R.id.tvTestOrPackageName)?.text?.toString() == name }
        }
        row.performClick()
        run.idleFor(500)
    }

    /** The texts of [screen] after a layout pass (lists show their new rows). */
    private fun shown(screen: Activity): List<String> {
        val decor = screen.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, 1080, decor.measuredHeight)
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

    /** J09: the catalogue searched for a test and a package chosen go back to the pickup, and on to its slot screen. */
    @Test
    fun chosenTestsAndPackageGoOnToTheSlotScreen() {
        val (pickUp, selection) = testSelection()
        run.type(selection, R.id.edtTestSearch, "HbA")
        run.idleFor(2500)
        tapRow(selection, "HbA1c")
        selection.findViewById<ViewPager>(R.id.viewPagerTestOrPackage).currentItem = 1
        run.idleFor(500)
        tapRow(selection, "Healthy Heart Package")
        run.click(selection, R.id.btnTestOrPackageProceed)
        val result = shadowOf(selection).resultIntent
        val chosen = result.getParcelableArrayListExtra<TestInfoItem>("testInfoList")!!.mapNotNull { it.testCode }
        assertEquals(listOf("P001", "T001", "T002", "T003"), chosen.sorted())

        shadowOf(pickUp).receiveResult(selection.intent, Activity.RESULT_OK, result)
        run.idleFor(500)
        assertTrue(shown(pickUp).containsAll(listOf("HbA1c", "Healthy Heart Package")))
        run.click(pickUp, R.id.tvPickUpSlotValue)
        val slots = run.next(pickUp)
        assertTrue(slots is SelectSlotActivity)
        assertEquals("TK1001".replace("TK", "OR"), slots.intent.getStringExtra("extraOrderId"))
    }
}
