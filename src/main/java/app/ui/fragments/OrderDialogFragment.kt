/*
 * A dismissible fragment that shows how much of an order's payment is returned in cash and, on
 * Proceed, sends a refund payment request through the presenter. newInstance packs the order,
 * patient, task id and source code into arguments and sets the listener directly. onCreate unpacks
 * them, and onViewCreated computes the amounts and wires the button. On success the dialog closes
 * and a RefundInitiatedFragment opens with the refund amount, task id, source and the same
 * listener; on error only a toast is shown.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.callback.ConfirmListener
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.order.payment.Attributes
import com.peldevex.phlebo.network.request.order.payment.OrderPaymentRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.orderSummary.PatientInfoItem

class OrderDialogFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {
    var orderInfo: OrderInfoItem? = null
    var patientInfo: PatientInfoItem? = null
    /**
     * The listener is not saved in the arguments, so only newInstance sets it; onSuccess opens the
     * next screen only when it is non-null.
     */
    var listener: ConfirmListener? = null
    var taskId: String = ""
    /**
     * Stays -1 until onCreate reads "From", where a missing value becomes 212.
     */
    var from: Int = -1
    /**
     * Computed in onViewCreated and passed both in the request and to RefundInitiatedFragment.
     */
    var refundAmount = 0f

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        dismiss()
        // Nothing follows a success unless the activity is still attached and a listener was set.
        activity?.supportFragmentManager?.let { fragmentManager ->
            listener?.let { listener ->
                RefundInitiatedFragment().apply {
                    refundFlow = listener
                    val bundle = Bundle()
                    // These keys differ in case from the ones newInstance writes, e.g. "TaskId"
                    // versus "taskId".
                    bundle.putFloat("RefundAmount", this@OrderDialogFragment.refundAmount)
                    bundle.putString("TaskId", this@OrderDialogFragment.taskId)
                    bundle.putInt("From", this@OrderDialogFragment.from)
                    arguments = bundle
                    show(fragmentManager, RefundInitiatedFragment::class.java.simpleName)
                }
            }
        }
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        showShortToastFragment(message.message)
    }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())

    companion object {
        @JvmStatic
        fun newInstance(
            orderInfo: OrderInfoItem,
            patientInfoItem: PatientInfoItem,
            taskId: String,
            from: Int,
            listener: ConfirmListener
        ) = OrderDialogFragment().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putParcelable("orderInfo", orderInfo)
                putParcelable("patientInfo", patientInfoItem)
                putString("taskId", taskId)
                putInt("From", from)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            patientInfo = it.getParcelable("patientInfo")
            orderInfo = it.getParcelable("orderInfo")
            taskId = it.getString("taskId", "")
            from = it.getInt("From", 212)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_refund, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(false)
        // The total payable is the discounted amount plus home collection charges, which count as
        // zero when the coupon makes them free; any missing value counts as 0.
        val actualAmount =
            (orderInfo?.amountAfterDiscount ?: 0f) + if (orderInfo?.couponInfo?.isFreeHcc == true) {
                0f
            } else {
                orderInfo?.homeCollectionCharges ?: 0f
            }
        val pendingAmount =
            actualAmount - (orderInfo?.paidAmount ?: 0f)
        // Example: discounted 500, charges 50 and paid 600 give a total of 550 and a pending
        // amount of -50. A regular customer gets 600 - 550 = 50, a credit customer 600 - 50 = 550,
        // or the full 600 when the charges are free.
        refundAmount = if (orderInfo?.isCreditCustomer == true) {
            if (orderInfo?.couponInfo?.isFreeHcc == true) {
                (orderInfo?.paidAmount ?: 0f) - 0f
            } else {
                (orderInfo?.paidAmount ?: 0f) - (orderInfo?.homeCollectionCharges ?: 0f)
            }
        } else {
            (orderInfo?.paidAmount ?: 0f) - actualAmount
        }
        view.findViewById<TextView>(R.id.tvAmountToRefund).text = String.format(
            getString(R.string.amount_to_be_refunded_in_cash_is_rs, refundAmount)
        )

        view.findViewById<AppCompatButton>(R.id.btnProceed).apply {
            setOnClickListener {
                OrderPaymentRequest().let {
                    it.attributes = Attributes().apply {
                        orderId = orderInfo?.id
                        patientId = patientInfo?.id
                        paidAmount = orderInfo?.paidAmount.toString()
                        totalAmount = actualAmount.toString()
                        // The this. prefix selects the request field, because the local
                        // pendingAmount shadows it.
                        this.pendingAmount = pendingAmount.toString()
                        // Inside apply, these assignments target the request's fields. The task id
                        // is sent only for source 212, which is also the default when "From" is
                        // missing.
                        if (from == 212) {
                            taskId = this@OrderDialogFragment.taskId
                        }
                        refundAmount = this@OrderDialogFragment.refundAmount.toString()
                        isRefund = true
                    }
                    showProgress(requireContext())
                    (presenter as PhleboPresenter).payOrder(it, -1)
                }
            }
        }
    }
}
