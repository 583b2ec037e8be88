/*
 * Shows performance statistics for one of the last four Sunday-to-Saturday weeks. On view creation
 * it computes the four week ranges, labels the TextViews in weeksLyt with them and wires each to a
 * WeekClickListener. It then clicks tvWeek4 and fills the adapter with default models. Results
 * arrive through the ResponseListener methods of this fragment, which PhleboPresenter is given as
 * its listener, and a PhleboPerformanceResponse replaces the adapter's items. Views are looked up
 * through a cache that lasts for one view lifetime and is emptied in onDestroyView.
 */
package app.performance.weekly

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PerformanceAdapter
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.ui.fragments.BasePresenterFragment as BaseFragment
import app.ui.fragments.BasePerformanceFragment
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.performance.PhleboPerformanceResponse
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class WeeklyPerformanceFragment : BasePerformanceFragment(), ResponseListener {

    /**
     * Every response dismisses the progress indicator, but only a PhleboPerformanceResponse
     * changes the list; other types are ignored.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (responseObject) {
            is PhleboPerformanceResponse -> {
                performanceAdapter.performanceItems = buildPerformanceModels(responseObject)
                // Both row toggles are cleared before each full refresh, both here and after the
                // initial fill in onViewCreated.
                performanceAdapter.evenRowToggle = false
                performanceAdapter.oddRowToggle = false
                performanceAdapter.notifyDataSetChanged()
            }
        }
        dismissProgress()
    }

    override fun createPresenter(): Presenter<ResponseListener> =
        PhleboPresenter(this, requireActivity())

    private val weeksList = ArrayList<Pair<String, String>>()
    private val performanceAdapter by lazy { PerformanceAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable runs 100 ms after this call rather than immediately.
        findViewCached(R.id.lytOptions)?.postDelayed(OptionsScrollRunnable(this), 100)
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // Moves to the Sunday of the current week; with Sunday as the first day, the set stays
        // inside this week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        // Builds the last four weeks (Sunday to Saturday), most recent last
        for (i in 1..4) {

            val fromDate = DateHelper.formatDate(calendar.timeInMillis, "MMM dd")
            val fromShortDate = DateHelper.formatDate(calendar.timeInMillis, "dd-MM-yyyy")

            // From a Sunday, adding 6 days reaches Saturday, and subtracting 13 then lands on the
            // previous Sunday, e.g. Sun 14 → Sat 20 → Sun 7.
            calendar.add(Calendar.DATE, 6)

            val toDate = DateHelper.formatDate(calendar.timeInMillis, "MMM dd")
            val toShortDate = DateHelper.formatDate(calendar.timeInMillis, "dd-MM-yyyy")

            calendar.add(Calendar.DATE, -13)

            // Inserting at index 0 reverses the loop order, so weeksList[0] holds the oldest week
            // and index 3 the current one. The second string holds the dd-MM-yyyy dates joined by
            // " / ".
            weeksList.add(
                0, Pair(
                    "$fromDate - $toDate",
                    "$fromShortDate / $toShortDate"
                )
            )

        }

        val weeksLyt = findViewCached(R.id.weeksLyt) as? LinearLayout
        weeksLyt?.let { ll ->
            val childCount = ll.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = ll.getChildAt(i)
                    // Child i is labelled with week i, so the layout is expected to hold no more
                    // children than the four computed weeks.
                    val pairItem = weeksList[i]
                    (child as? TextView)?.let { optionTv ->
                        optionTv.text = pairItem.first
                        optionTv.setOnClickListener(WeekClickListener(pairItem, this))
                    }
                }
            }
        }
        val week4 = findViewCached(R.id.tvWeek4) as? AppCompatTextView
        // This runs after the listeners above are set, so the click handler of tvWeek4 is already
        // in place when the click fires.
        week4?.performClick()

        val rvPerformance = findViewCached(R.id.rvStats) as? RecyclerView
        rvPerformance?.let { rv ->
            rv.adapter = performanceAdapter
        }
        // Called without a response, buildPerformanceModels supplies the initial rows, which are
        // shown until onSuccess replaces them.
        performanceAdapter.performanceItems =
            buildPerformanceModels()
        performanceAdapter.evenRowToggle = false
        performanceAdapter.oddRowToggle = false
        performanceAdapter.notifyDataSetChanged()

    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        this.showShortToast(message.message)
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_weekly_performance, container, false)

    override fun clearViewCache() {
        viewCache?.clear()
    }

    fun findViewCached(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A view that is not found is not cached, so a later call searches for it again.
        return viewCache?.get(resId) ?: run {
            view?.findViewById<View>(resId)?.also { foundView ->
                viewCache?.put(resId, foundView)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache keeps lookups made after the view is recreated from returning views
        // of the destroyed hierarchy.
        clearViewCache()
    }


}
