/*
 * Lets the user reschedule a task in one of two ways: submit a reason with a time from a fixed
 * list, or go to slot selection for the same order. newInstance packs the task id, order and
 * order-types string into arguments, and onCreate unpacks them into fields. onViewCreated fills
 * the duration spinner and wires both buttons to onClick. Submit builds a request body, creates
 * the shared API service if it is absent, and subscribes through the presenter built in
 * createPresenter. Change-slot copies the order and its address into a bundle, starts the slot
 * activity and closes this screen.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.reschedule.Attributes
import com.peldevex.phlebo.network.request.order.reschedule.RescheduleOrderRequestBody
import com.peldevex.phlebo.network.request.slot.available.Address
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.ui.activities.SelectSlotActivity
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity
import app.network.callback.GenericCallbackE
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.listeners.BaseActivity
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RescheduleOrderFragment : MvpFragment<Presenter<ResponseListener>>(), View.OnClickListener, ResponseListener {
    /**
     * These are set only in onCreate from arguments, so reading them before they are assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var taskId: String
    private lateinit var orderItem: TaskItem
    /**
     * Minutes sent as the reschedule time. It is 0 until the spinner reports a selection, then 30,
     * 60 or 120.
     */
    private var slotDuration = 0

    companion object {
        /**
         * The argument keys written here must match the ones onCreate reads back.
         */
        fun newInstance(taskId: String, orderItem: TaskItem, orderTypes: String): RescheduleOrderFragment {
            val fragment = RescheduleOrderFragment()
            val args = Bundle()
            args.putString("taskId", taskId)
            args.putParcelable("EXTRA_ORDER", orderItem)
            args.putString("extraOrderTypesData", orderTypes)
            fragment.arguments = args
            return fragment
        }
    }

    var orderTypes: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each value is assigned only when its key is present, so a missing key leaves the
            // field unset here instead of failing.
            it.getString("taskId")?.let { ord -> taskId = ord }
            it.getString("extraOrderTypesData")?.let { orderTypes = it }
            it.getParcelable<TaskItem>("EXTRA_ORDER")?.let { orderItem = it }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupShowListener()
        return inflater.inflate(R.layout.fragment_task_reschedule_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spinner = view.findViewById<AppCompatSpinner>(R.id.rvPatientTypeList)
        // The labels are display text only. The selected position, not the string, decides
        // slotDuration.
        val weights = arrayListOf<String>()
        weights.add("30 mins")
        weights.add("60 mins")
        weights.add("120 mins")
        val adapter = ArrayAdapter<String>(
            view.context,
            R.layout.list_item_patient_type,
            R.id.tvPatientType,
            weights
        )
        spinner.adapter = adapter

        // This is the same spinner id as above, so the listener attaches to the view that just got
        // the adapter.
        val weightSpinner = view.findViewById<AppCompatSpinner>(R.id.rvPatientTypeList)
        weightSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Positions map to minutes by index: 0 gives 30, 1 gives 60, and anything else
                // gives 120. Reordering the labels means changing this mapping too.
                slotDuration = if (pos == 0) {
                    30
                } else if (pos == 1) {
                    60
                } else {
                    120
                }
            }

        }
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnChangeSlot).setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {

                R.id.btnSubmit -> {
                    var rg = view!!.findViewById<RadioGroup>(R.id.rgReasons)
                    // Maps the checked radio button to the reason text for the request. No
                    // selection, or an unlisted button, yields an empty string.
                    var reason = when (rg.checkedRadioButtonId) {
                        R.id.rb_cash_not_available -> {
                            "Cash not available"
                        }
                        R.id.rb_customer_not_avail -> {
                            "Customer not available"
                        }
                        R.id.rb_customer_not_in_fasting -> {
                            "Customer not in fasting"
                        }
                        else -> {
                            ""
                        }
                    }
                    // Without a reason the click ends here, before any connectivity check or
                    // request.
                    if (TextUtils.isEmpty(reason)) {
                        this.showShortToastFragment("Please select reason.")
                        return
                    }

                    // Connectivity is checked before contacting the server. When offline, the else
                    // branch shows a toast and nothing is sent.
                    val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetworkInfo
                    if (activeNetwork != null && activeNetwork.isConnected) {
                        (activity as BaseActivity).onReady()
                        // createPresenter returns a PhleboPresenter, so this cast matches the
                        // presenter this fragment creates.
                        val p = presenter as PhleboPresenter
                        // For example, choosing "60 mins" with "Customer not available" checked
                        // gives time = 60 and that reason text.
                        val body = RescheduleOrderRequestBody(Attributes().apply {
                            this.time = slotDuration
                            this.reason = reason
                        })
                        // Lazily create the shared API client
                        if (NetworkService.apiService == null) {
                            // Timeouts are 60 s to connect and 30 s each for reads and writes, and
                            // NetworkService's RequestInterceptor is added to this client.
                            val clientBuilder = OkHttpClient.Builder()
                            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                            // The service is stored on NetworkService, so the null check above
                            // skips rebuilding it on later submits.
                            NetworkService.apiService = Retrofit.Builder()
                                .baseUrl("https://api.example/v1/")
                                .client(clientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                                .build()
                                .create(ApiService::class.java)
                        }
                        // The presenter was created with this fragment as its listener. The
                        // request code handed to the callback is -1.
                        p.subscribe(NetworkService.apiService!!.rescheduleOrder(taskId, body), GenericCallbackE(p, -1))
                    } else {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.alert_internet_not_available), Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                R.id.btnChangeSlot -> {
                    val bundle = Bundle()
                    bundle.putInt("screenMode", 6)
                    // orderId must be a non-empty list with a non-null first entry. A null list or
                    // a null first element throws, and an empty list fails on get(0).
                    bundle.putString("extraOrderId", orderItem.orderId?.get(0)!!)
                    bundle.putParcelable("EXTRA_ORDER", orderItem)
                    bundle.putString("extraOrderTypesData", orderTypes)
                    // The order address is copied field by field into the Address type. If
                    // orderAddress is null, every field becomes null.
                    bundle.putParcelable(
                        "extraOrderAddress", Address(
                            orderItem.orderAddress?.country,
                            orderItem.orderAddress?.pincode,
                            orderItem.orderAddress?.society,
                            orderItem.orderAddress?.address,
                            orderItem.orderAddress?.city,
                            orderItem.orderAddress?.street,
                            orderItem.orderAddress?.latitude,
                            orderItem.orderAddress?.hNo,
                            orderItem.orderAddress?.locality,
                            orderItem.orderAddress?.state,
                            orderItem.orderAddress?.longitude
                        )
                    )
                    Log.e("test", "Slot Info :::::::: " + TaskSummaryDetailsActivity.slotInfo)

                    (activity as BaseActivity).launchActivity(
                        SelectSlotActivity::class.java,
                        bundle,
                        requestCode = 225
                    )
                    dismiss()

                }
            }
        }
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        // Built with this fragment as the response listener.
        return PhleboPresenter(this, requireContext())
    }

    /**
     * The view check skips the UI work if the fragment's view is gone by the time the response
     * arrives.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        if (view != null) {
            (activity as BaseActivity).onSetup()
            dismiss()
            showShortToastFragment("Rescheduled order successfully")
        }
    }

    /**
     * onSetup uses an as? cast, so a host that is not a BaseActivity is skipped. The toast still
     * needs a live view.
     */
    override fun onError(message: ErrorResponse) {
        (activity as? BaseActivity)?.onSetup()
        if (view != null) showShortToastFragment(message.message)
    }
}
