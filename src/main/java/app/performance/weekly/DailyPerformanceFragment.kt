/*
 * Shows performance stats for a date range the user picks, starting with today to today. Two
 * labels open date pickers. Each pick writes fromDate or toDate as a dd-MM-yyyy string, updates
 * its label and calls loadStats, which shows progress and asks the presenter for stats over both
 * dates. The presenter answers through onSuccess, which rebuilds the adapter rows from the
 * response, or through onError, which toasts the message; both dismiss the progress. Each picker
 * limits its end of the range to 29 days from the other end.
 */
package app.performance.weekly

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import java.util.Date
import app.network.callback.loadPerformanceStats

class DailyPerformanceFragment : BasePerformanceFragment(), ResponseListener {
    private val adapter: PerformanceAdapter by lazy { PerformanceAdapter() }


    /**
     * These hold the current ends of the range as dd-MM-yyyy strings. Both are set to today before
     * any picker can open, so loadStats only skips a request if a value is null or empty.
     */
    @JvmField var fromDate: String? = null
    private var toDate: String? = null

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireActivity())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_daily_performance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both dates start at today
        val today = DateHelper.formatDate(Calendar.getInstance().timeInMillis, "dd-MM-yyyy")
        fromDate = today
        toDate = today

        view.findViewById<AppCompatTextView>(R.id.tvFromDate)?.setSelected(true)
        view.findViewById<AppCompatTextView>(R.id.tvToDate)?.setSelected(true)


        view.findViewById<AppCompatTextView>(R.id.tvFromDate)?.text = String.format("%s %s", (requireContext().getString(R.string.from)), fromDate)
        view.findViewById<AppCompatTextView>(R.id.tvToDate)?.text = String.format("%s %s", requireContext().getString(R.string.to), toDate)

        // The from picker gets no start date, so it opens at today and takes its bounds from
        // toDate. The to picker starts at fromDate and is bounded by it.
        view.findViewById<AppCompatTextView>(R.id.tvFromDate)
            ?.setOnClickListener { showDatePicker(null, view.findViewById(R.id.tvFromDate)) }
        view.findViewById<AppCompatTextView>(R.id.tvToDate)
            ?.setOnClickListener { showDatePicker(fromDate, view.findViewById(R.id.tvToDate)) }

        // Requests today's stats. The rows set below are built without a response and stay until
        // onSuccess replaces them.
        loadStats(fromDate, toDate)
        view.findViewById<RecyclerView>(R.id.rvStats)?.adapter =adapter
        adapter.performanceItems = buildPerformanceModels()
        adapter.evenRowToggle = false
        adapter.oddRowToggle = false
        adapter.notifyDataSetChanged()

    }

    /**
     * Returns without a request when either end is null or empty. Otherwise it shows progress,
     * which onSuccess or onError dismisses.
     */
    private fun loadStats(fromDate: String?, toDate: String?) {
        if (fromDate.isNullOrEmpty() || toDate.isNullOrEmpty()) {
            return
        }
        showProgress(requireContext())
        (presenter as PhleboPresenter).loadPerformanceStats(fromDate, toDate)
    }

    /**
     * Opens a picker for target. If fromText parses, it sets both the day shown first and the
     * bounds; otherwise the bounds follow toDate. The picked day goes into fromDate or toDate
     * according to target's id, so target must be one of the two date labels.
     */
    fun showDatePicker(fromText: String?, target: TextView) {
        val initial = DateHelper.parseDate(fromText)
        val fromCalendar = Calendar.getInstance().apply { time = initial ?: Date() }
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, y, m, d ->
                val c = Calendar.getInstance().apply {
                    set(Calendar.YEAR, y)
                    set(Calendar.MONTH, m)
                    set(Calendar.DAY_OF_MONTH, d)
                }
                target.setSelected(true)
                // A new from day enables the to label and updates fromDate. Any other target is
                // treated as the to label.
                val text = if (target.id == R.id.tvFromDate) {
                    view?.findViewById<AppCompatTextView>(R.id.tvToDate)?.setEnabled(true)
                    fromDate = DateHelper.formatDate(
                        c.timeInMillis,
                        "dd-MM-yyyy"
                    )
                    String.format("%s %s", requireContext().getString(R.string.from), fromDate)
                } else {
                    toDate = DateHelper.formatDate(
                        c.timeInMillis,
                        "dd-MM-yyyy"
                    )
                    String.format("%s %s", requireContext().getString(R.string.to), toDate)
                }
                // Both ends are non-null from onViewCreated on, so every pick sends a new request
                // with the other end unchanged.
                target.text = text
                // reload after both set
                 loadStats(fromDate, toDate)
            },
            fromCalendar.get(Calendar.YEAR),
            fromCalendar.get(Calendar.MONTH),
            fromCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // fromCalendar is moved only after the dialog has taken its start day, so the picker still
        // opens at the from day. Example: a from day of 01-03 gives min 01-03 and max 30-03.
        if (initial != null) {
            // Allow the given day up to 29 days after it
            datePickerDialog.datePicker.minDate = fromCalendar.timeInMillis
            fromCalendar.add(Calendar.DAY_OF_MONTH, 29)
            datePickerDialog.datePicker.maxDate = fromCalendar.timeInMillis

        } else {
            // fallback: with no parseable date given,
            // restrict to the 29 days up to `toDate`
            toDate?.takeIf { it.isNotEmpty() }?.let { toStr ->
                val parsedTo = DateHelper.parseDate(toStr)
                // max date = parsedTo (if before or equal today) or today
                datePickerDialog.datePicker.maxDate =
                    if (parsedTo != null && !parsedTo.after(Date())) parsedTo.time
                    else Date().time

                // derive min date = parsedTo – 29 days
                val calendar = Calendar.getInstance().apply {
                    time = parsedTo ?: Date()
                    add(Calendar.DAY_OF_MONTH, -29)
                }
                // Example: a toDate of 30-03 gives min 01-03, and max 30-03, or today if 30-03 is
                // still ahead. When toDate is null or empty, no bounds are set.
                datePickerDialog.datePicker.minDate = calendar.timeInMillis
            }
        }

        datePickerDialog.show()
    }

    /**
     * Only a PhleboPerformanceResponse rebuilds the rows, but progress is dismissed for any
     * response.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {

        if (responseObject is PhleboPerformanceResponse) {
            val performance=responseObject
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
