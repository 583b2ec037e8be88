/*
 * Collects a leave application and posts it. onClick sends taps on the date and time fields to
 * pickers, which store the chosen value in a field and echo it into the bound view. The leave-type
 * field opens a list dialog, and the submit button runs submit. submit validates the fields,
 * builds a LeaveApplyRequest, shows progress, builds the shared ApiService on first use and
 * subscribes the call through the presenter. The outcome returns through the ResponseListener
 * callbacks onSuccess and onError. Dates are held as epoch seconds and times as HH:mm strings.
 */
package com.peldevex.phlebo.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.leave.LeaveApplyRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.leave.LeaveApplyResponse
import app.ui.fragments.BasePresenterFragment as BaseFragment
import app.ui.fragments.LeaveTypeClickListener
import app.databinding.LeaveApplicationBinding
import app.network.callback.LeaveApplyCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.network.error.RxCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The "Apply leave" screen of the leave graph (reached from LeaveHistoryFragment): a date range, a
 * leave type, an optional time range and a reason, posted as POST leave. Dates go out in epoch
 * seconds, as LeaveItem reads them back. A successful answer (status 200) returns to the history.
 */
class LeaveApplyFragment : BaseFragment(), View.OnClickListener, ResponseListener {
    /**
     * Assigned in onCreateView; onClick and submit read it, so they must not run before the view
     * exists.
     */
    lateinit var binding: LeaveApplicationBinding

    /** Start of the picked day, in epoch seconds; null until a date is picked. */
    private var fromDate: Long? = null
    /**
     * Same unit as fromDate. submit compares the two directly, so a single-day leave (to equal to
     * from) is accepted.
     */
    private var toDate: Long? = null
    /**
     * A 24-hour "HH:mm" string from pickTime, or null if never picked; it goes into the request
     * unchanged, so both times are optional.
     */
    private var fromTime: String? = null
    private var toTime: String? = null

    /**
     * submit casts presenter to PhleboPresenter, so it depends on this factory returning that
     * type.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireActivity())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_apply, container, false)
        binding.setClickListener(this)
        return binding.root
    }

    /**
     * Views are matched by reference against the binding, so a click from any other view does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvFromDate -> pickDate { fromDate = it; binding.tvFromDate.setText(formatDay(it)) }
            binding.tvToDate -> pickDate { toDate = it; binding.tvToDate.setText(formatDay(it)) }
            binding.tvFromTime -> pickTime { fromTime = it; binding.tvFromTime.setText(it) }
            binding.tvToTime -> pickTime { toTime = it; binding.tvToTime.setText(it) }
            binding.containerLeaveType -> {
                // The dialog shows this array and LeaveTypeClickListener gets the same array, so
                // the tapped index maps back to the label the user saw.
                val items: Array<CharSequence> = LEAVE_TYPES
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.leave_management_title)
                    .setItems(items, LeaveTypeClickListener(this, items))
                    .show()
            }
            binding.btnSubmit -> submit()
        }
    }

    private fun submit() {
        // A null text becomes "", and trimming makes a whitespace-only reason count as empty.
        val reason = binding.tvLeaveReason.text?.toString()?.trim().orEmpty()
        val from = fromDate
        val to = toDate
        // The checks run in order and only the first failure is shown; with no to date and no
        // leave type, only "Please select the to date" appears.
        val message = when {
            from == null -> "Please select the from date"
            to == null -> "Please select the to date"
            // Both values are the local midnight of their day, so a to date one day earlier is
            // exactly 86400 smaller and is rejected.
            to < from -> "The to date can't be before the from date"
            binding.tvLeaveType.text.isNullOrEmpty() -> "Please select the leave type"
            reason.isEmpty() -> "Please enter the reason"
            else -> null
        }
        if (message != null) {
            showLongToast(message)
            return
        }
        // The !! cannot throw, because the when above already returned for null dates; the local
        // vals are not smart-cast after it.
        val request = LeaveApplyRequest(
            LeaveApplyRequest.Attributes(from!!, reason, to!!, fromTime, toTime, false)
        )
        // Progress is shown before the call. onSuccess and onError both hide it.
        showProgress(requireContext())
        val leavePresenter = presenter as PhleboPresenter
        // Creates the shared ApiService only if it has not been built yet.
        if (NetworkService.apiService == null) {
            // Connect timeout 60 s, read and write 30 s each, with the ApiInterceptor on every
            // call.
            val builder = Retrofit.Builder().baseUrl("https://api.example/v1/")
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(60L, unit)
            clientBuilder.readTimeout(30L, unit)
            clientBuilder.writeTimeout(30L, unit)
            clientBuilder.addInterceptor(NetworkService.ApiInterceptor())
            // Stored on NetworkService, so later submits reuse this instance instead of building
            // another one.
            NetworkService.apiService = builder.client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
        val apiService = NetworkService.apiService!!
        leavePresenter.subscribe(apiService.applyForLeave(request), LeaveApplyCallback(leavePresenter))
    }

    /**
     * The dialog opens on today's date. clear() zeroes the hour, minute, second and millisecond,
     * so the value is local midnight, and dividing by 1000 gives whole seconds.
     */
    private fun pickDate(onPicked: (Long) -> Unit) {
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance()
            picked.clear()
            picked.set(year, month, day)
            onPicked(picked.timeInMillis / 1000)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Uses a 24-hour clock, and %02d pads both parts, so 9:05 becomes "09:05"; Locale.US keeps the
     * digits ASCII.
     */
    private fun pickTime(onPicked: (String) -> Unit) {
        val now = Calendar.getInstance()
        TimePickerDialog(requireContext(), { _, hour, minute ->
            onPicked(String.format(Locale.US, "%02d:%02d", hour, minute))
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
    }

    /**
     * Converts seconds back to milliseconds and shows the day with the month abbreviated in the
     * device language.
     */
    private fun formatDay(seconds: Long): String =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(seconds * 1000)

    /**
     * The cast expects the leave reply. Any status other than 200 shows the server message and
     * keeps the form, so the user can submit again.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        val data = responseObject as LeaveApplyResponse
        dismissProgress()
        if (data.status == 200) {
            // The response can arrive after the fragment is detached.
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        } else {
            showLongToast(data.message)
        }
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        showLongToast(message.message)
    }

    companion object {
        /**
         * The leave-type choices, shown in this order.
         */
        val LEAVE_TYPES: Array<CharSequence> = arrayOf("Full day", "Hours")
    }
}
