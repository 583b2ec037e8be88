/*
 * Shows a refund amount taken from the arguments, and its complete-order button closes the screen
 * and then either calls refundFlow.onConfirm or opens home screen 12. onCreate reads
 * "RefundAmount" and "From" before the view is built, and onViewCreated formats the amount into a
 * string resource. The fragment is also the ResponseListener of a PhleboPresenter. On success it
 * hides progress and opens home screen 12, and on error it hides progress and shows the message as
 * a toast. The host activity must be a BaseActivity.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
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
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse

class RefundInitiatedFragment : BasePresenterFragment(), ResponseListener {

    override fun onViewDestroyed() {

    }

    /**
     * Null when there are no arguments; Bundle.getFloat gives 0.0 for a missing key in a present
     * bundle.
     */
    var refundAmount: Float? = null
    /**
     * Null without arguments, and 0 when the bundle lacks "From".
     */
    var fromScreenCode: Int? = null
    /**
     * Set by the caller and used only when fromScreenCode is 110.
     */
    var refundFlow: ConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refundAmount = arguments?.getFloat("RefundAmount")
        arguments?.getString("TaskId")
        fromScreenCode = arguments?.getInt("From")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_refund_initiated, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
            .findViewById<TextView>(R.id.tvAmountToRefund)
            .text = String.format(
            getString(R.string.amount_to_be_refunded_in_cash_is_rs),
            refundAmount
        )

        requireView()
            .findViewById<AppCompatButton>(R.id.btnCompleteOrder)
            .setOnClickListener {

                // Screen code 110 hands control back to the caller's confirm listener
                val shouldProceedToCompleteOrderFlow =
                    fromScreenCode != null
                            && fromScreenCode == 110
                            && refundFlow != null
                // For example, From = 110 with refundFlow set leads to onConfirm, while From = 110
                // without refundFlow, or any other code, opens home screen 12.
                if (shouldProceedToCompleteOrderFlow) {
                    dismiss()
                    refundFlow?.onConfirm()
                } else {
                    dismiss()
                    (activity as BaseActivity).openHomeScreen(12)
                }

            }

    }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())

    /**
     * Any successful response, whatever its request code, closes progress and goes home.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        (activity as BaseActivity).openHomeScreen(12)
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        showShortToast(message.message)
    }

}
