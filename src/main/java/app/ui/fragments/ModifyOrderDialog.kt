/*
 * Lets the user pick a cancellation reason for an order and submits the cancel by a route chosen
 * from the order status and connectivity. onCreate reads orderId and orderItem from the arguments,
 * and onStart asks the presenter for the reason list when the radio group is empty. While online,
 * the submit button sends the cancel through presenter.cancelOrder or through orderCancel on a
 * shared order client built once. Offline, it either hands the request to
 * CancelTaskOfflineContinuation or only shows a toast. onSuccess dispatches on request code: it
 * fills the reasons, resends the cancel, or opens TaskSuccessfullyCancelledFragment and closes
 * this dialog.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CancelOrderEntity
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.cancel.Attributes
import com.peldevex.phlebo.network.request.order.cancel.CancelOrderRequest
import com.peldevex.phlebo.network.request.order.orderCancel.OrderCancelRequest
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity
import app.network.callback.GenericCallbackC
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ModifyOrderDialog : MvpFragment<Presenter<ResponseListener>>(),
    ResponseListener {

    /**
     * Read from "extraOrderId" in onCreate, falling back to an empty string. If arguments are null
     * it stays uninitialised and any read throws.
     */
    private lateinit var orderId: String
    /**
     * Comes from "EXTRA_ORDER". It is forwarded to the success dialog and read by getTaskId.
     */
    private var orderItem: TaskItem? = null
    private var orderStatus = DEFAULT_FLAG
    /**
     * Holds the label of the checked radio button and is sent as the reason on every cancel route.
     */
    private var cancelReason: String = ""
    /** Position of the order in the caller's list (set by ModifyOrCancelFragment). */
    var orderPosition = 0
    /** The screen the cancel flow started from (set by ModifyOrCancelFragment). */
    var parentScreen = 0

    /**
     * A response carrying this code makes onSuccess resend the cancel through the task API.
     */
    private val cancelRequestCode = 1011

    companion object {
        private const val DEFAULT_FLAG = 0

        /** The id of the task the dialog cancels (read by CancelTaskOfflineContinuation). */
        @JvmStatic
        fun getTaskId(fragment: ModifyOrderDialog): String = fragment.orderItem?.id ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            orderId = getString("extraOrderId") ?: ""
            orderItem = getParcelable<TaskItem>("EXTRA_ORDER")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cancel_order, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Reasons load only while the group has no buttons, so a second onStart does not add
        // duplicates. With no view, the comparison is false and nothing loads.
        if (view?.findViewById<RadioGroup>(R.id.cancelOrderRadioGroup)?.childCount == 0) {
            (presenter as PhleboPresenter).loadConfigList("cancelled_reasons", 101)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RadioGroup>(R.id.cancelOrderRadioGroup).setOnCheckedChangeListener { group, _ ->
            val radio: RadioButton = view.findViewById(group.checkedRadioButtonId)
            cancelReason = radio.text.toString()
            // Once a reason is chosen, the submit button becomes fully opaque and clickable.
            view.findViewById<Button>(R.id.cancelOrderSubmitBtn).alpha = 1f
            view.findViewById<Button>(R.id.cancelOrderSubmitBtn).isEnabled = true
        }

        view.findViewById<Button>(R.id.cancelOrderSubmitBtn).setOnClickListener {
            val context = requireContext()
            // Status 110 cancels through the order-cancel API, other statuses through the task API
            if (orderStatus != 110) {
                // Counts as connected only when there is an active network and it reports itself
                // connected.
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    val attributes = Attributes()
                    attributes.reason = cancelReason
                    (presenter as PhleboPresenter).cancelOrder(
                        orderId,
                        CancelOrderRequest(attributes)
                    )
                } else {
                    val attributes = Attributes()
                    attributes.reason = cancelReason
                    // Offline, the request is wrapped with the order id into a CancelOrderEntity
                    // for the continuation to handle.
                    val cancelOrderEntity = CancelOrderEntity(
                        orderId,
                        CancelOrderRequest(attributes)
                    )
                    // The coroutine is tied to the view lifecycle, so it is cancelled if the view
                    // is destroyed before execute returns.
                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        CancelTaskOfflineContinuation.execute(
                            this@ModifyOrderDialog,
                            cancelOrderEntity
                        )
                    }
                }
            } else {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    val phleboPresenter = presenter as PhleboPresenter
                    // This is the order-cancel Attributes, fully qualified because the imported
                    // one belongs to the task-cancel request; this one also carries orderId.
                    val attributes = com.peldevex.phlebo.network.request.order.orderCancel.Attributes()
                    attributes.reason = cancelReason
                    attributes.orderId = orderId
                    val orderCancelRequest = OrderCancelRequest(attributes)
                    // The order client is built once and kept in NetworkService. It uses a
                    // 60-second read timeout and, unlike the auth client in
                    // ChangePasswordFragment, adds no interceptor or call adapter factory.
                    if (NetworkService.orderApiService == null) {
                        val clientBuilder = OkHttpClient.Builder()
                        clientBuilder.readTimeout(60L, TimeUnit.SECONDS)
                        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
                        NetworkService.orderApiService = Retrofit.Builder()
                            .baseUrl("https://orders.example/v1/")
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ApiService::class.java)
                    }
                    val orderApiService: ApiService = NetworkService.orderApiService!!
                    phleboPresenter.subscribe(
                        orderApiService.orderCancel(orderCancelRequest),
                        GenericCallbackC(phleboPresenter, -1)
                    )
                } else {
                    val toastContext = requireContext()
                    Toast.makeText(
                        toastContext,
                        toastContext.resources.getString(R.string.alert_internet_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        // The presenter is created in onCreate, when the activity is already attached, so
        // requireActivity() has an activity to return.
        return PhleboPresenter(this, requireActivity())
    }

    override fun onError(message: ErrorResponse) {
        this.showShortToast(message.message)
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {
            101 -> {
                // Each config entry becomes one radio button labelled with its configLabel.
                val orders = responseObject as List<ConfigEntity>
                for (er in orders) {
                    val radio = RadioButton(activity)
                    val radioParam = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    radio.layoutParams = radioParam
                    radio.text = er.configLabel
                    // Converts 12dp to pixels, rounded. At a density of 2.0, 12 × 2.0 + 0.5 =
                    // 24.5, which truncates to 24 px. This is used for the left, top and bottom
                    // padding, with 0 on the right.
                    val left = (12 * resources.displayMetrics.density + 0.5f).toInt()
                    radio.setPadding(left, left, 0, left)
                    radio.buttonDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.selector_check)

                    // Buttons are dropped if the view is already gone.
                    view?.findViewById<RadioGroup>(R.id.cancelOrderRadioGroup)?.addView(radio)
                }
            }
            cancelRequestCode -> {
                val attributes = Attributes()
                attributes.reason = cancelReason
                (presenter as PhleboPresenter).cancelOrder(
                    orderId,
                    CancelOrderRequest(attributes)
                )
            }
            else -> {
                // Other results in this branch are ignored, and the dialog stays open.
                if (responseObject is BaseResponse) {
                    activity?.supportFragmentManager?.let { fm ->
                        orderItem?.let { err ->
                            val dialog = TaskSuccessfullyCancelledFragment()
                            // The success dialog receives the status, order id, order item, server
                            // message and parentScreen.
                            dialog.from = orderStatus
                            dialog.arguments = Bundle().apply {
                                putString("extraOrderId", orderId)
                                putParcelable("EXTRA_ORDER", err)
                                putString("cancelMessage", responseObject.message)
                            }
                            dialog.parentScreen = parentScreen
                            dialog.show(fm, PickUpDetailsActivity::class.java.simpleName)
                        }
                    }
                    // The dialog is dismissed even when the activity or orderItem is null, in
                    // which case no success dialog is shown.
                    dismiss()
                }
            }
        }
    }
}
