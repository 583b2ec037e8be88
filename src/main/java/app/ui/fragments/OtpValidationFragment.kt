/*
 * Collects a one-time code across six masked single-digit fields and sends it for validation
 * through a PhleboPresenter. onCreate loads the ValidationData from the arguments. onViewCreated
 * wires text watchers that move focus forward or back as fields fill or empty and that enable
 * Proceed, key listeners for Delete, and click listeners for Proceed and close. OtpClickListener
 * builds the request from this fragment's fields and ValidationData, and the outcome comes back
 * through onSuccess or onError, which report to the caller through onResult.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import app.network.callback.Presenter
import app.network.callback.PhleboPresenter
import app.network.callback.ResponseListener
import app.ui.widget.MaskingTransformation
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.corporate.validation.CorporateOtpResponse
import com.peldevex.phlebo.network.response.corporate.validation.ValidationData

class OtpValidationFragment : BasePresenterFragment(), ResponseListener {

    companion object{
        /**
         * Gives the listener classes the ValidationData; because the property is lateinit, calling
         * this before onCreate has run throws.
         */
        fun getAuthData(fragment: OtpValidationFragment) : ValidationData{
            return fragment.validationData
        }
    }

    lateinit var validationData: ValidationData
    /**
     * Hook set by the caller: onSuccess passes true and onError passes false, and the default
     * ignores both.
     */
    var onResult: (Boolean) -> Unit = NoOpBooleanCallback


    override fun onViewDestroyed() {}
    override fun createPresenter(): Presenter<ResponseListener> {
        // This fragment is the listener, so validation results arrive in onSuccess and onError;
        // OtpClickListener casts the presenter to PhleboPresenter when it submits.
        return PhleboPresenter(this,requireContext())
    }

    /**
     * Every success payload is cast to CorporateOtpResponse, and apiRequestCode is ignored. A null
     * message shows an empty toast. onResult runs before dismiss.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        showShortToast((responseObject as CorporateOtpResponse).message?:"")
        onResult(true)
        dismiss()
    }

    /**
     * Unlike success, this leaves the fragment open so the code can be corrected and sent again.
     */
    override fun onError(message: ErrorResponse) {
        onResult(false)
        showShortToast(message.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no "OtpExtra" entry, a default ValidationData is used, so
        // getAuthData finds a value once this line has run.
        validationData = arguments?.getParcelable("OtpExtra") ?: ValidationData()

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_otp_validation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 1 makes OtpClickListener dismiss the fragment without calling onResult.
        requireView().findViewById<ImageButton>(R.id.ibCloseOtp).setOnClickListener(OtpClickListener(index = 1, this))
        // A transformation method changes only how each digit is displayed; the text read on
        // submit is unchanged.
        requireView().findViewById<EditText>(R.id.edtOTPDigit1).transformationMethod = MaskingTransformation()
        requireView().findViewById<EditText>(R.id.edtOTPDigit2).transformationMethod = MaskingTransformation()
        requireView().findViewById<EditText>(R.id.edtOTPDigit3).transformationMethod = MaskingTransformation()
        requireView().findViewById<EditText>(R.id.edtOTPDigit4).transformationMethod = MaskingTransformation()
        requireView().findViewById<EditText>(R.id.edtOTPDigit5).transformationMethod = MaskingTransformation()
        requireView().findViewById<EditText>(R.id.edtOTPDigit6).transformationMethod = MaskingTransformation()
        // Proceed starts disabled and dimmed to 0.4 opacity, and only the watchers on digits 4 and
        // 6 enable it.
        requireView().findViewById<Button>(R.id.btnProceed).alpha = 0.4f
        requireView().findViewById<Button>(R.id.btnProceed).isEnabled = false
        requireView().findViewById<EditText>(R.id.edtOTPDigit1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Filling digit 1 moves focus to digit 2; it is the first field, so emptying it moves
            // focus nowhere.
            override fun afterTextChanged(s: Editable) {
                if (requireView().findViewById<EditText>(R.id.edtOTPDigit1).text.toString().length == 1) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit2).requestFocus()
                }
            }
        })
        requireView().findViewById<EditText>(R.id.edtOTPDigit2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Digits 2, 3 and 5 follow the same pattern: one character moves focus forward, an
            // empty field moves it back one, and any other length changes nothing.
            override fun afterTextChanged(s: Editable) {
                if (requireView().findViewById<EditText>(R.id.edtOTPDigit2).text.toString().length == 1) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit3).requestFocus()
                } else if (requireView().findViewById<EditText>(R.id.edtOTPDigit2).text.toString().isEmpty()) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit1).requestFocus()
                }
            }
        })
        requireView().findViewById<EditText>(R.id.edtOTPDigit3).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (requireView().findViewById<EditText>(R.id.edtOTPDigit3).text.toString().length == 1) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit4).requestFocus()
                } else if (requireView().findViewById<EditText>(R.id.edtOTPDigit3).text.toString().isEmpty()) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit2).requestFocus()
                }
            }
        })
        // A single character here enables Proceed at full opacity instead of moving focus forward;
        // emptying it disables and dims Proceed again.
        requireView().findViewById<EditText>(R.id.edtOTPDigit4).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (requireView().findViewById<EditText>(R.id.edtOTPDigit4).text.toString().length == 1) {
                    requireView().findViewById<Button>(R.id.btnProceed).isEnabled = true
                    requireView().findViewById<Button>(R.id.btnProceed).alpha = 1f
                } else if (requireView().findViewById<EditText>(R.id.edtOTPDigit4).text.toString().isEmpty()) {
                    requireView().findViewById<Button>(R.id.btnProceed).isEnabled = false
                    requireView().findViewById<Button>(R.id.btnProceed).alpha = 0.4f
                    requireView().findViewById<EditText>(R.id.edtOTPDigit3).requestFocus()
                }
            }
        })
        // Digit 5 gets focus only when the user moves there, because the digit 4 watcher never
        // moves focus forward.
        requireView().findViewById<EditText>(R.id.edtOTPDigit5).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                if (requireView().findViewById<EditText>(R.id.edtOTPDigit5).text.toString().length == 1) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit6).requestFocus()
                } else if (requireView().findViewById<EditText>(R.id.edtOTPDigit5).text.toString().isEmpty()) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit4).requestFocus()
                }

            }
        })
        requireView().findViewById<EditText>(R.id.edtOTPDigit6).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Any non-empty text enables Proceed, while emptying the field only moves focus to
            // digit 5 and leaves Proceed enabled.
            override fun afterTextChanged(s: Editable) {
                if (requireView().findViewById<EditText>(R.id.edtOTPDigit6).text.toString().isEmpty()) {
                    requireView().findViewById<EditText>(R.id.edtOTPDigit5).requestFocus()
                } else {
                    requireView().findViewById<Button>(R.id.btnProceed).isEnabled = true
                    requireView().findViewById<Button>(R.id.btnProceed).alpha = 1f
                }
            }
        })

        // Delete handling is attached only to digits 2, 3 and 4, and each OtpKeyListener index (1,
        // 2 and 0) matches the field it is placed on.
        requireView().findViewById<EditText>(R.id.edtOTPDigit2).setOnKeyListener(OtpKeyListener(1,this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit3).setOnKeyListener(OtpKeyListener(2,this))
        requireView().findViewById<EditText>(R.id.edtOTPDigit4).setOnKeyListener(OtpKeyListener(0,this))
        // Index 0 is OtpClickListener's submit path.
        requireView().findViewById<Button>(R.id.btnProceed).setOnClickListener(OtpClickListener(0,this))

    }

}
