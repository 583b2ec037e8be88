/*
 * Shows a bottom sheet whose only action, the make-payment button, runs a caller-supplied callback
 * and then closes the sheet.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.peldevex.phlebo.R

/** Sheet whose make-payment button runs [onPaymentClick] and then closes the sheet. */
class RsrOrderSuccessFragment : BaseBottomSheet(), View.OnClickListener {
    /**
     * Defaults to a no-op, so if no callback is set before the tap, the button only closes the
     * sheet.
     */
    var onPaymentClick: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btnMakePayment).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btnMakePayment) {
            // The callback runs before dismiss, while the sheet is still attached.
            onPaymentClick()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_rsr_order_success, container, false)
}
