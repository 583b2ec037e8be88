/*
 * Collects a mobile number, checks it locally and asks the presenter to send an OTP for it; when
 * the reply carries status 200, the number is passed on to OTPActivity. onCreate routes both
 * clicks to onClick. The verify branch validates, calls onReady and sends an OTPSendRequest tagged
 * with otpRequestCode. The presenter answers through onSuccess or onError, and both call onSetup
 * before anything else, pairing with the earlier onReady.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.ResponseListener
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.otp.send.OTPSendRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.otp.send.OTPSendResponse
import app.network.callback.BasePresenterActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import kotlinx.android.synthetic.main.activity_login_with_otp.*

class LoginWithOTPActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {

    // Tags the OTP send call, so onSuccess ignores results whose request code is anything other
    // than 1001.
    private val otpRequestCode = 1001

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()
        if (otpRequestCode == apiRequestCode) {
            val response = responseObject as OTPSendResponse
            // A null status or any value other than 200 falls through to a toast of the server's
            // message.
            if (response.status != null && response.status == 200) {
                val bundle = Bundle()
                bundle.putString("From", "login_with_otp")
                // The field is read again when the reply arrives, so any edit made while the
                // request was pending is what OTPActivity receives.
                bundle.putString("Mobile", edtLoginWithOTPMobile.text.toString())
                launchActivity(OTPActivity::class.java, bundle)
            } else {
                Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onError(message: ErrorResponse) {
        onSetup()
        Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivLoginWithOTPBack -> {
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            R.id.tvLoginWithOTPVerify -> {
                dismissKeyboard()
                val mobileNumber = edtLoginWithOTPMobile.text.toString()
                var errorMessage = ""
                // Empty input and inputs of 1 to 9 characters each get their own alert, and only
                // 10 or more characters pass; for example, "12345" has length 5 and gets the
                // 9-digit alert.
                if (mobileNumber.isEmpty()) {
                    errorMessage = getString(R.string.alert_enter_valid_mobile_number)
                } else if (mobileNumber.length > 9) {

                } else {
                    errorMessage = getString(R.string.alert_enter_valid_9_digits)
                }
                if (errorMessage.isNotEmpty())
                    showSnackbar(errorMessage, tvLoginWithOTPVerify)
                if (errorMessage.isEmpty()) {
                    // Trimmed before toLongOrNull, so surrounding spaces don't break the conversion.
                    val phone = edtLoginWithOTPMobile.text?.trim().toString().toLongOrNull()
                    // The length check does not look at content, so text such as "12345abcde"
                    // passes it but yields null here and is rejected.
                    if (phone == null) {
                        showSnackbar(getString(R.string.alert_enter_valid_mobile_number), tvLoginWithOTPVerify)
                        return
                    }
                    onReady()
                    val request = OTPSendRequest()
                    request.phone = phone
                    request.otpType = 1
                    //Call OTP API
                    (presenter as PhleboPresenter).requestOtp(request, otpRequestCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_with_otp)
        tvLoginWithOTPVerify.setOnClickListener(this)
        ivLoginWithOTPBack.setOnClickListener(this)
    }
}
