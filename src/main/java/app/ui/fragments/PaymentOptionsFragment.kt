package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.peldevex.phlebo.R

/**
 * Sheet shown once the re-sample order is created: the collector picks cash or another payment
 * method; the chosen navigator takes over and the sheet closes.
 */
class PaymentOptionsFragment : BaseFragment() {

    var paymentMethodNavigatorCash: () -> Unit = {}
    var paymentMethodNavigatorRobo: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnPaymentOptionCash)?.setOnClickListener {
            dismiss()
            paymentMethodNavigatorCash()
        }
        view.findViewById<Button>(R.id.btnPaymentOptionOther)?.setOnClickListener {
            dismiss()
            paymentMethodNavigatorRobo()
        }
    }
}
