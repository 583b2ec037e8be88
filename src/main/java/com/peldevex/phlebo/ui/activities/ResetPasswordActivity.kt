/*
 * Lets the user set a new password for the phone number passed in by the previous screen, then
 * sends it to the auth service's forgot-password endpoint. A tap on the confirm view runs local
 * checks in onClick. Only if they pass does it call onReady, build the request and hand the Rx
 * call to the PhleboPresenter with a ForgotPasswordCallback. The result comes back through
 * onSuccess or onError, and each calls onSetup first. On status 200 the user is sent to
 * LoginActivity in a fresh task; any other status only shows the server's message.
 */
package com.peldevex.phlebo.ui.activities

import app.network.error.RxCallAdapterFactory
import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.listeners.BaseActivity
import app.network.callback.ForgotPasswordCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.InputUtilsKt.validatePassword
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.forgotPassword.ForgotPasswordRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.forgotPassword.ForgotPasswordResponse
import kotlinx.android.synthetic.main.activity_reset_password.*
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ResetPasswordActivity : BasePresenterActivity<Presenter<ResponseListener>>(),
    View.OnClickListener {
    /**
     * Tags the forgot-password call. ForgotPasswordCallback is given this code, and onSuccess acts
     * only when the same code comes back, so any other code is ignored.
     */
    private val FORGOT_PASSWORD_REQUEST_CODE: Int = 1001
    /**
     * Set once in onCreate from the "Mobile" extra and read only when the request is built.
     */
    private var mobileNumber: String = ""

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()
        when (apiRequestCode) {
            FORGOT_PASSWORD_REQUEST_CODE -> {
                var responseData = responseObject as ForgotPasswordResponse
                // Status 200 is the only success case; the message shown is taken from the
                // response either way.
                if (responseData != null && responseData.status == 200) {
                    // After the toast, the new-task and clear-task flags empty the back stack, so
                    // Back from LoginActivity cannot return here, and finishAfter closes this
                    // screen as well.
                    Toast.makeText(this, responseData.message, Toast.LENGTH_SHORT).show()
                    //Navigate to the next page
                    launchActivity(
                        LoginActivity::class.java,
                        flags = arrayOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        finishAfter = true
                    )
                } else {
                    Toast.makeText(this, responseData.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Shows the error body's message; onSetup runs first, matching the onReady call made before
     * the request.
     */
    override fun onError(message: ErrorResponse) {
        onSetup()
        val errorMessage = "Error Message = ${message.message}"
        Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.getId()) {

                R.id.tvResetAcivityConfirm -> {
                    dismissKeyboard()
                    var passwordTxt = edtResetActivityPassword.text.toString()
                    var confirmPasswordTxt = edtResetActivityConfirmPassword.text.toString()
                    // Checks run in order and the first failure wins: the password's own rule,
                    // then the confirmation's, then equality. Example: "abc123" and "abc124" both
                    // pass validatePassword but differ, so the message becomes
                    // alert_password_not_matching. An empty string means every check passed.
                    val message: String = if (validatePassword(passwordTxt).isNotEmpty()) {
                        validatePassword(passwordTxt)
                    } else if (validatePassword(confirmPasswordTxt).isNotEmpty()) {
                        validatePassword(confirmPasswordTxt)
                    } else if (passwordTxt != confirmPasswordTxt) {
                        getString(R.string.alert_password_not_matching)
                    } else {
                        ""
                    }
                    // A failure is reported only by snackbar, and the request block below is
                    // skipped because the message is not empty.
                    if (message.isNotEmpty()) {
                        showSnackbar(
                            message,
                            tvResetAcivityConfirm
                        )
                    }
                    if (message.isEmpty()) {
                        onReady()
                        var request: ForgotPasswordRequest = ForgotPasswordRequest()
                        // mobileNumber must be digits after trimming, since toLong throws
                        // NumberFormatException on empty or non-numeric text, as when the "Mobile"
                        // extra was absent.
                        request.phone = mobileNumber.trim().toLong()
                        // The password sent is trimmed, while the equality check above compared
                        // the untrimmed texts.
                        request.password = edtResetActivityPassword.text.toString().trim()
                        // This cast requires createPresenter to keep returning a PhleboPresenter.
                        val phleboPresenter = presenter as PhleboPresenter
                        // The auth API service is created once and reused afterwards
                        if (NetworkService.authApiService == null) {
                            // Built only on the first request in the process, with 30-second
                            // connect, read and write timeouts plus
                            // NetworkService.RequestInterceptor, Gson for bodies and
                            // RxCallAdapterFactory for the call type.
                            val clientBuilder = OkHttpClient.Builder()
                            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                            NetworkService.authApiService = Retrofit.Builder()
                                .baseUrl("https://auth.service.example/api/auth/")
                                .client(clientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxCallAdapterFactory())
                                .build()
                                .create(ApiService::class.java)
                        }
                        // Non-null here because the branch above assigns it whenever it was
                        // missing.
                        val apiService = NetworkService.authApiService!!
                        phleboPresenter.subscribe(
                            apiService.forgotPassword(request),
                            ForgotPasswordCallback(
                                phleboPresenter,
                                FORGOT_PASSWORD_REQUEST_CODE
                            )
                        )
                    }
                }
                R.id.ivResetAcivityBack -> {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // Falls back to an empty string when the extra is absent.
        mobileNumber = intent.getStringExtra("Mobile") ?: ""
        tvResetAcivityConfirm.setOnClickListener(this)
        ivResetAcivityBack.setOnClickListener(this)
    }
}
