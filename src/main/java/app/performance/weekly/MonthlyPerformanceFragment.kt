/*
 * Shows performance stats for a whole calendar month, either the current one or the previous one.
 * Two labels call loadMonth, which works out the first and last day as dd-MM-yyyy strings and
 * passes them to loadStats; that shows progress and asks the presenter for stats. The
 * current-month label is clicked once in onViewCreated, so the current month loads when the screen
 * opens. onSuccess rebuilds the adapter rows from a PhleboPerformanceResponse and onError toasts
 * the message; both dismiss progress.
 */
package app.performance.weekly

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.adapters.PerformanceAdapter
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.performance.PhleboPerformanceResponse
import app.ui.fragments.BasePerformanceFragment
import java.util.Calendar
import app.network.callback.loadPerformanceStats

class MonthlyPerformanceFragment : BasePerformanceFragment(), ResponseListener {
    private val adapter: PerformanceAdapter by lazy { PerformanceAdapter() }


    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireActivity())


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_monthly_performance, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An offset of 0 means the current month, and any other value, here 1, means the previous
        // month.
        view.findViewById<AppCompatTextView>(R.id.tvPreviousMonth)?.setOnClickListener { loadMonth(this, 1) }
        view.findViewById<AppCompatTextView>(R.id.tvCurrentMonth)?.setOnClickListener { loadMonth(this, 0) }
        // Default to current month
        view.findViewById<AppCompatTextView>(R.id.tvCurrentMonth)?.performClick()

        // performClick above has already sent the request. These rows are built without a response
        // and show until onSuccess replaces them.
        view.findViewById<RecyclerView>(R.id.rvStats)?.adapter = adapter
        adapter.performanceItems = buildPerformanceModels()
        adapter.evenRowToggle = false
        adapter.oddRowToggle = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Only zero versus non-zero matters for offset. The dates are passed to the given fragment's
     * loadStats.
     */
    fun loadMonth(fragment: MonthlyPerformanceFragment, offset: Int) {
        val calendar = Calendar.getInstance()
        var from: String
        var to: String

        if (offset == 0) {
            // Current month: from the 1st to the last day of this month
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            from = DateHelper.formatDate(
                calendar.getTimeInMillis(),
                "dd-MM-yyyy"
            )

            // getActualMaximum gives 28 to 31 depending on the month, so on 15-04 the range is
            // 01-04 to 30-04.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            to = DateHelper.formatDate(
                calendar.getTimeInMillis(),
                "dd-MM-yyyy"
            )

            to = DateHelper.formatDate(
                calendar.getTimeInMillis(),
                "dd-MM-yyyy"
            )
            fragment.loadStats(from, to)
        } else {
            // Previous month: first to last day
            val previous = Calendar.getInstance()
            // move to the 1st before changing the month so short months don't overflow
            previous.set(Calendar.DAY_OF_MONTH, 1)
            // In January this sets MONTH to -1, which a lenient Calendar (the default) rolls to
            // December of the previous year. Example: on 31-03 the day is first set to 1 and then
            // the month to February, giving 01-02.
            previous[Calendar.MONTH] = calendar[Calendar.MONTH] - 1
            from = DateHelper.formatDate(
                previous.getTimeInMillis(),
                "dd-MM-yyyy"
            )

            // February gives 28 or 29, so the range is 01-02 to 28-02 in a non-leap year.
            previous[Calendar.DAY_OF_MONTH] = previous.getActualMaximum(Calendar.DAY_OF_MONTH)
            to = DateHelper.formatDate(
                previous.getTimeInMillis(),
                "dd-MM-yyyy"
            )

            fragment.loadStats(from, to)
        }
    }

    /**
     * Both dates are always non-null here, since loadMonth formats them before the call.
     */
    private fun loadStats(fromDate: String, toDate: String) {
        if (fromDate.isEmpty() || toDate.isEmpty()) return
        showProgress(requireContext())
        (presenter as PhleboPresenter).loadPerformanceStats(fromDate, toDate)
    }

    /**
     * Only a PhleboPerformanceResponse replaces the rows, but progress is dismissed for any
     * response.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        if (responseObject is PhleboPerformanceResponse) {
            val performance =responseObject
            adapter.performanceItems = buildPerformanceModels(performance)
            adapter.evenRowToggle = false
            adapter.oddRowToggle = false
            adapter.notifyDataSetChanged()
        }
        dismissProgress()
    }

    /**
     * The previous rows stay on screen, and the server message is shown as a toast.
     */
    override fun onError(message: ErrorResponse) {
        dismissProgress()
        this.showShortToast(message.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
