/*
 * Shows a coupon entry sheet and passes any non-empty code to the caller. onViewCreated wires the
 * apply button to onClick, which reads the text field. An empty entry gets a toast; otherwise the
 * text goes to onCouponApplied and the sheet closes.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R

class ApplyCouponFragment : BaseBottomSheet(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_apply_coupon, container, false)
        view.fitsSystemWindows = false
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.applyCouponBtn).setOnClickListener(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host sets this before the button is pressed. The default ignores the code, so if it is
     * left unset a successful apply just closes the sheet.
     */
    var onCouponApplied: ((String) -> Unit) = { _ -> }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.applyCouponBtn -> {
                    val edtEnterCoupon = this@ApplyCouponFragment.view!!.findViewById<TextInputEditText>(R.id.edtEnterCoupon)
                    // Only emptiness is checked, so a code of just spaces passes and is sent as
                    // typed.
                    if (edtEnterCoupon.text.toString().isEmpty()) {
                        Toast.makeText(activity, "Please enter valid coupon code", Toast.LENGTH_SHORT).show()
                    } else {
                        onCouponApplied.invoke(edtEnterCoupon.text.toString())
                        dismiss()
                    }
                }
            }
        }
    }
}
