/*
 * Collects a corporate email, asks the server to send an OTP to it, then sends the OTP back for
 * validation and reports the result to the host through validationCallback. The text of
 * btnValidate acts as the mode. When it reads the validate string, a click submits the OTP with
 * request code 31; otherwise a click checks the email and requests an OTP with request code 30.
 * The OTP field's text watcher flips that text, and onSuccess routes responses by the same codes.
 * corporateItem and patientItem come from the fragment arguments in onCreate and must be present
 * before either button is used.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ValidateCorporateBaseBinding
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.request.corporate.validation.CorporateAttributes
import com.peldevex.phlebo.network.request.corporate.validation.CorporateValidationRequest
import com.peldevex.phlebo.network.request.otp.corporate.validation.CorporateOtpValidation
import com.peldevex.phlebo.network.request.otp.corporate.validation.ValidateAttributes
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.corporate.CorporateItem
import com.peldevex.phlebo.network.response.corporate.validation.CorporateOtpResponse
import com.peldevex.phlebo.network.response.corporate.validation.ValidationData
import com.peldevex.phlebo.network.response.patient.PatientItem
import android.net.ConnectivityManager

class CorporateValidationFragment : BasePresenterFragment(), ResponseListener {

    /**
     * Set in onCreate from the "ExtraCorporateData" argument. If that argument is missing, the
     * first read (domain check or invoice account) throws because the property is lateinit.
     */
    lateinit var corporateItem: CorporateItem

    lateinit var binding: ValidateCorporateBaseBinding

    /**
     * Dispatches on the request code passed to the presenter call, after first dismissing the
     * progress shown on click. Code 30 expects a BaseResponse and code 31 a CorporateOtpResponse;
     * any other code only dismisses progress.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        when (apiRequestCode) {
            30 -> {
                val message = (responseObject as BaseResponse).message
                this.showShortToast(message ?: ""
                )


                // After an OTP was sent, the field is enabled and the button offers resending
                // until the user types four characters.
                binding.edtValidateCorporateOtp.isEnabled = true
                binding.btnValidate.setText(getString(R.string.resend_otp))

            }

            31 -> {

                val responseObj = (responseObject as CorporateOtpResponse)
               val message = responseObj.message
                this.showShortToast(message ?: ""
                )
                // A null data block still shows the toast but skips the callback, so the host
                // hears nothing of that attempt.
                responseObj.data?.let {
                    // The invoice account from the corporate argument is copied in so the host
                    // receives it together with the validation data.
                    it.inVoiceAccount = corporateItem.invoiceAccount
                    validationCallback(true,it)
                }

            }
        }

    }

    /**
     * Failures of either request land here with no request code, so the button text and field
     * state stay as they were before the call.
     */
    override fun onError(message: ErrorResponse) {
        dismissProgress()

        this.showShortToast(message.message)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_corporate_validation, container, false
        )


        return binding.root
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }

    /**
     * Defaults to a no-op, so until the host assigns it, both a validated OTP and the primary
     * button have no effect outside this fragment. The Boolean is true only after a validated OTP
     * and false from the primary button.
     */
    var validationCallback: (Boolean, ValidationData) -> Unit = { _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<CorporateItem>("ExtraCorporateData")?.let {
            corporateItem = it
        }
        // Read the same way as corporateItem; its fullName goes into the OTP send request, so this
        // argument must be supplied too.
        arguments?.getParcelable<PatientItem>("patientInfo")?.let {
            patientItem = it
        }
    }


    lateinit var patientItem: PatientItem;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edtValidateCorporateOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Exactly four characters count as an OTP: "123" clears otp and shows resend,
                // "1234" stores it and shows validate, and "12345" clears it again.
                if (binding.edtValidateCorporateOtp.text.toString().length == 4) {
                    otp = binding.edtValidateCorporateOtp.text.toString()
                    binding.btnValidate.setText(getString(R.string.validate))

                } else {
                    otp = ""
                    binding.btnValidate.setText(getString(R.string.resend_otp))

                }

            }
        }
        )

        // Both buttons share ClickListener; index 0 is the validate or resend button, index 1 the
        // primary button.
        binding.btnValidate.setOnClickListener(ClickListener(0, this))

        binding.buttonPrimary.setOnClickListener(ClickListener(1, this))
    }

    var otp: String = ""


    /**
     * Reaches the fragment's binding, presenter and arguments directly, so it must only run while
     * the view binding exists.
     */
    class ClickListener(private val index: Int, private val fragment: CorporateValidationFragment) : View.OnClickListener {
        override fun onClick(p0: View) {
            when (index) {
                0 -> {
                    val secondaryButtonText = fragment.binding.btnValidate.text.toString()
                    // Comparing the current button text with the string resource decides the
                    // branch, so any change to that resource or to the text set elsewhere changes
                    // which request a click sends.
                    if (secondaryButtonText == fragment.getString(R.string.validate)) {
                        fragment.context?.let { fragment.showProgress(it) }  // Safe call on context
                        val presenter2 = fragment.presenter as PhleboPresenter
                        val email = fragment.binding.edtValidateCorporateEmail.text.toString()
                        val otp = fragment.otp
                        // otp is the value stored by the text watcher, which holds four characters
                        // whenever the watcher last set the button to validate.
                        val corporateAttributes = CorporateAttributes(otp, "email_domain", null, null, email, null)
                        val validationRequest = CorporateValidationRequest(corporateAttributes)
                        presenter2.validateOtp(validationRequest, 31)
                    } else {
                        val enteredEmail = fragment.binding.edtValidateCorporateEmail.text.toString()
                        val isDomainAvailable = fragment.corporateItem.domain.orEmpty().isNotEmpty()

                        val message = when {
                            !isDomainAvailable -> fragment.resources.getString(R.string.msg_domain_not_available)
                            enteredEmail.isEmpty() -> fragment.resources.getString(R.string.label_enter_email)
                            TextUtils.isEmpty(enteredEmail) -> fragment.resources.getString(R.string.label_enter_email)
                            !enteredEmail.matches(("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z" + "A-Z]{2,7}\$").toRegex()) -> fragment.resources.getString(R.string.msg_plz_enter_valid_email)
                            // Check if the email matches the domain
                            !enteredEmail.split("@")[1].let { host -> (fragment.corporateItem.domain ?: "unknown").let { d -> host.equals(d, true) || host.endsWith(".$d", true) } } -> fragment.resources.getString(R.string.msg_domain_not_associated)
                            else -> null // No error, proceed with further validation
                        }

                        // If there's an error message, show it and return early
                        message?.let {
                            // The return leaves onClick with the button text unchanged, so the
                            // next click runs the send checks again.
                            fragment.showShortToast(it)
                            return
                        }

                        // Check internet availability
                        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo

                        // A null network info counts as offline; then no progress is shown and no
                        // request is sent.
                        if (activeNetworkInfo?.isConnected != true) {
                            fragment.showShortToast(fragment.getString(R.string.alert_internet_not_available))
                            return
                        }

                        // Proceed with validation and sending the OTP
                        fragment.binding.btnValidate.text = fragment.getString(R.string.resend_otp)
                        fragment.context?.let { fragment.showProgress(it) }  // Check for null context before calling showProgress

                        // The button already reads resend at this point, so another click sends a
                        // further OTP request even if this one fails.
                        val presenter2 = fragment.presenter as PhleboPresenter
                        val patientName = fragment.patientItem.fullName
                        val validateAttributes = ValidateAttributes(null, null, enteredEmail, "email_domain", null, patientName)
                        val request = CorporateOtpValidation(validateAttributes)
                        // The result comes back through onSuccess with code 30 or through onError.
                        presenter2.validateCorporateOtp(request, 30)
                    }
                }
                // Lets the user leave the flow without a network call: the host gets false with
                // action "documents" and the invoice account, then the dialog closes.
                1 -> {
                    // Trigger the callback and data actions when the primary button is clicked
                    fragment.validationCallback(false, ValidationData(action = "documents", inVoiceAccount = fragment.corporateItem.invoiceAccount))
                    fragment.dismiss()
                }
            }
        }
    }


}
