/*
 * Shows one leave entry and lets the user revoke it. The LeaveItem comes from the fragment
 * arguments. Its canRevokeLeave result decides both how the revoke button looks and whether a
 * click sends a request. A click sends the revoke request through the presenter, which calls back
 * onSuccess or onError, and each of these hides the progress indicator.
 */
package com.peldevex.phlebo.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.leave.LeaveRevokeRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.leave.LeaveItem
import com.peldevex.phlebo.network.response.leave.LeaveRevokeResponse
import app.ui.fragments.BasePresenterFragment as BaseFragment
import app.databinding.LeaveItemBaseBinding
import app.network.callback.LeaveRevokeCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.network.error.RxCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class LeaveRevokeFragment : BaseFragment(), View.OnClickListener, ResponseListener {
    /**
     * Set in onCreateView; onClick reads it, so clicks must not come before the view is created.
     */
    lateinit var leaveItem: LeaveItem

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireActivity())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: LeaveItemBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_revoke, container, false)
        // Needs a LeaveItem under the "leaveextra" argument key; the !! throws if the arguments or
        // that entry are missing.
        leaveItem = arguments?.getParcelable<LeaveItem>("leaveextra")!!
        binding.setLeaveItem(leaveItem)
        binding.setContext(context)
        binding.setClickListener(this)
        // The button is enabled and coloured cherry red only for leaves that can be revoked;
        // otherwise it is greyed out and disabled.
        if (leaveItem.canRevokeLeave()) {
            binding.btnRevokeRequest.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorCherryRed))
            binding.btnRevokeRequest.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
            binding.btnRevokeRequest.isEnabled = true
        } else {
            binding.btnRevokeRequest.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorGreyish))
            binding.btnRevokeRequest.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorCharCoal))
            binding.btnRevokeRequest.isEnabled = false
        }
        return binding.root
    }

    override fun onClick(v: View?) {
        // canRevokeLeave is checked again here, so a click on a leave that can't be revoked sends
        // nothing.
        if (leaveItem.canRevokeLeave()) {
            // The request body is always built from the same fixed attribute values; only the
            // leave id in the call changes.
            val attributes = LeaveRevokeRequest.Attributes(0, false)
            val request = LeaveRevokeRequest(attributes)
            // The progress indicator shown here is hidden by onSuccess or by onError, whichever
            // comes back.
            showProgress(requireContext())
            val leavePresenter = presenter as PhleboPresenter
            val id = leaveItem.id
            // Builds the shared ApiService only if none exists yet, with the same client settings
            // as the leave history screen, and stores it in NetworkService.
            if (NetworkService.apiService == null) {
                val builder = Retrofit.Builder().baseUrl("https://api.example/v1/")
                val clientBuilder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                clientBuilder.connectTimeout(60L, unit)
                clientBuilder.readTimeout(30L, unit)
                clientBuilder.writeTimeout(30L, unit)
                clientBuilder.addInterceptor(NetworkService.ApiInterceptor())
                NetworkService.apiService = builder.client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            }
            val apiService = NetworkService.apiService!!
            leavePresenter.subscribe(apiService.revokeLeave(request, id), LeaveRevokeCallback(leavePresenter))
        }
    }

    override fun onRetry() { }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        val data = responseObject as LeaveRevokeResponse
        dismissProgress()
        // Only status 200 closes the screen. Any other status just hides the progress indicator
        // and shows no message.
        if (data.status == 200) {
            // The response may come back after the fragment has left its activity, so the back
            // press happens only while an activity is attached.
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        showLongToast(message.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
