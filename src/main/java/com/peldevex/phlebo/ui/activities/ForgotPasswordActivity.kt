/*
 * Collects a mobile number and requests an OTP for it through the presenter. When the reply's
 * status is 200, it opens OTPActivity with the number and a "forgot_password" origin. onCreate
 * routes both the verify and back views to onClick. The verify branch validates the text, parses
 * it to a Long and calls onReady before sending. The reply comes back to onSuccess or onError,
 * both of which begin with onSetup.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.otp.send.OTPSendRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.otp.send.OTPSendResponse
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {


    // Tags the OTP request so that onSuccess handles only this reply in its branch.
    private val otpRequestCode = 1001

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()

        when(apiRequestCode){

            otpRequestCode->{

                val otpResponse = responseObject as OTPSendResponse
                // A missing status becomes 0, so it falls into the else branch and shows the
                // server message.
                val statusCode = otpResponse.status ?: 0

                if (statusCode.toInt() == 200) {

                    val bundle = Bundle()
                    // The number passed on is the field's raw text, untrimmed. The request itself
                    // sent the trimmed, parsed Long.
                    val mobileNumber = findViewById<EditText>(R.id.tvForgotPasswordActivityMobile).text.toString()
                    bundle.putString("From", "forgot_password")
                    bundle.putString("Mobile", mobileNumber)

                    launchActivity(OTPActivity::class.java, bundle)

                } else {

                    Toast.makeText(this, otpResponse.message, Toast.LENGTH_SHORT).show()

                }

            }

        }

    }

    override fun onError(message: ErrorResponse) {

        onSetup()
        callLog("test", "Error Message = ${message.message}")
        Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()

    }





    override fun onClick(view: View?) {

        view?.let {

            // One listener serves both views, and the branch is chosen by view id.
            when(it.id){

                R.id.tvForgotPasswordActivityVerify->{

                    dismissKeyboard()

                    // Holds the mobile field's text, untrimmed, so spaces count toward its length.
                    val password = tvForgotPasswordActivityMobile.text.toString()

                    // Empty text gets one message and 1 to 9 characters get another. For example,
                    // "123456789" is rejected, while "1234567890" passes to the parse below.
                    val passError = when {

                        password.isEmpty() -> getString(R.string.alert_enter_valid_mobile_number)
                        password.length <= 9 -> getString(R.string.alert_enter_valid_9_digits)
                        else -> ""
                    }

                    if (passError.isNotEmpty()) {

                        showColoredSnackbar(passError, parent = tvEnterMobileLabel)
                    }

                    if (passError.isEmpty()) {

                        // Any non-digit character leaves the number unparsed, so nothing is sent.
                        // A leading zero is lost, so "0987654321" is sent as 987654321.
                        val phone = tvForgotPasswordActivityMobile.text?.trim().toString().toLongOrNull()
                        // A failed parse shows the same message as empty input, and return leaves
                        // onClick before onReady or any request.
                        if (phone == null) {
                            showColoredSnackbar(getString(R.string.alert_enter_valid_mobile_number), parent = tvEnterMobileLabel)
                            return
                        }

                        onReady()
                        // The phone and otpType are set on the request before it is handed to the
                        // presenter.
                        val otpRequest = OTPSendRequest()
                        otpRequest.phone = phone
                        otpRequest.otpType=2
                        (presenter as PhleboPresenter).requestOtp(otpRequest, otpRequestCode)


                    }


                }

                R.id.ivForgotPasswordActivityBack->{

                    finish()

                }

            }
        }

    }

    // Both the verify and back views use this activity as their click listener, which routes them
    // by id in onClick.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        tvForgotPasswordActivityVerify.setOnClickListener(this)
        ivForgotPasswordActivityBack.setOnClickListener(this)
    }






    // Debug log of a message under the given tag.
    private fun callLog(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
