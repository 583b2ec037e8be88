/*
 * Validates the old, new and confirm password fields on screen, then sends an old/new password
 * pair to the auth API through the presenter. A click on the confirm button runs the local checks,
 * shows a progress dialog and calls changePassword. changePassword builds the shared auth client
 * the first time, then subscribes the call with ChangePasswordHandler tagged by
 * changePasswordRequestCode. onSuccess and onError hide the progress dialog and toast the server
 * message. Only a success with the matching code closes the fragment.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.changePassword.ChangePasswordRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.changePassword.ChangePasswordResponse
import app.network.callback.ChangePasswordHandler
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ChangePasswordFragment : MvpFragment<Presenter<ResponseListener>>(),
    ResponseListener {

    /**
     * Tags the change-password call so onSuccess can pick out its response; the same value is
     * passed to ChangePasswordHandler in changePassword.
     */
    private val changePasswordRequestCode = 1001

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {

    }

    /**
     * MvpFragment calls this from onCreate, when the fragment is already attached, so
     * requireContext() has a context to return.
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }

    /**
     * Responses with any other request code only hide the progress dialog.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        if (apiRequestCode == changePasswordRequestCode) {
            val changePasswordResponse = responseObject as ChangePasswordResponse

            Toast.makeText(activity, changePasswordResponse.message, Toast.LENGTH_SHORT).show()

            // The fragment closes only on success; on error it stays open so the user can correct
            // the fields and retry.
            dismiss()

        }
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        Toast.makeText(activity, message.message, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The first failing check wins. For example, an empty old password together with
            // mismatched new passwords shows only the old-password message. The match check
            // compares exact strings, so a trailing space makes them differ.
            val error = when {
                view.findViewById<TextInputEditText>(R.id.edtOldPassword).text.toString().isEmpty() ->
                    getString(R.string.enter_your_old_password)
                view.findViewById<TextInputEditText>(R.id.edtPassword).text.toString().isEmpty() ->
                    getString(R.string.enter_your_new_password)
                view.findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString().isEmpty() ->
                    getString(R.string.confirm_your_new_password)
                view.findViewById<TextInputEditText>(R.id.edtPassword).text.toString() !=
                        view.findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString() ->
                    getString(R.string.new_confirm_password_not_same)
                else -> ""
            }
            // The else branch yields an empty string, which means every check passed.
            if (!error.isNullOrEmpty()) {
                this.showShortToast(error)
                return@setOnClickListener
            }
            // The dialog shown here is hidden again in onSuccess or onError.
            showProgressDialog(requireActivity())
            changePassword()
        }
    }

    private fun changePassword() {
        // The confirm field is not read here because the click handler already required it to
        // equal the new password.
        val oldPassword = requireView().findViewById<TextInputEditText>(R.id.edtOldPassword).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.edtPassword).text.toString()

        val changePasswordRequest = ChangePasswordRequest().apply {
            this.oldPassword = oldPassword
            newPassword = password
        }
        // The cast holds because createPresenter returns a PhleboPresenter.
        val phleboPresenter = presenter as PhleboPresenter
        // The client is stored in NetworkService and built only when none exists, so later calls
        // reuse it. These 30-second timeouts and ApiInterceptor apply only when this code creates
        // the client first.
        if (NetworkService.authApiService == null) {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.addInterceptor(NetworkService.ApiInterceptor())
            NetworkService.authApiService = Retrofit.Builder()
                .baseUrl("https://auth.example/api/auth/")
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
        val authApiService: ApiService = NetworkService.authApiService!!
        // The request code travels with the handler so the response can be matched in onSuccess.
        phleboPresenter.subscribe(
            authApiService.changePassword(changePasswordRequest),
            ChangePasswordHandler(phleboPresenter, changePasswordRequestCode)
        )
    }

    companion object {
        private const val NO_VALUE = 0
    }
}
