/*
 * A dismissible fragment that asks the user to confirm switching to the lab passed in its
 * arguments, then sends a batch lab update through the presenter. onCreate reads the LabItem, and
 * onStart fills the texts and wires three buttons to ButtonClickListener. A confirm click builds
 * the shared API client if needed, then subscribes the update call. onSuccess saves the lab's
 * city, state and code to the preference store before closing, while onError only clears the
 * progress and shows the message.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.network.error.RxCallAdapterFactory
import app.network.callback.BaseResponseHandler
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.PreferenceStore
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.change.lab.UpdateBatchLabRequest
import com.peldevex.phlebo.network.request.change.lab.UpdateLabAttributes
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.batch.lab.LabItem
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ConfirmLabFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {
    /**
     * Set only in onCreate, when the arguments carry a LabItem under "EXTRA_DATA"; onStart, the
     * confirm click and onSuccess all read it.
     */
    lateinit var labItem: LabItem

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Every reply is treated as a BaseResponse, and its message, or an empty string, is
        // toasted.
        val response = responseObject as BaseResponse
        dismissProgress()
        showShortToastFragment(response.message ?: "")
        // Null lab fields are stored as empty strings, so all five keys are written even when the
        // lab lacks a value.
        preferenceStore().putString("cityId", labItem.cityId ?: "")
        preferenceStore().putString("stateId", labItem.stateId ?: "")
        preferenceStore()
            .putString("cityName", labItem.city ?: "")
        preferenceStore()
            .putString(
                "stateName",
                labItem.state ?: ""
            )
        preferenceStore()
            .putString("labSelected", labItem.labCode ?: "")
        // The dialog closes only after all preference writes are done.
        dismiss()
    }

    // Returns the shared preference store, creating it on first use.
    private fun preferenceStore(): PreferenceStore {
        val store = PreferenceStore.instance ?: PreferenceStore()
        PreferenceStore.instance = store
        return store
    }

    /**
     * Unlike onSuccess, this leaves the dialog open.
     */
    override fun onError(message: ErrorResponse) {
        dismissProgress()
        showShortToastFragment(message.message)
    }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val labData = arguments?.getParcelable<LabItem>("EXTRA_DATA")
        labData?.let {
            labItem = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_lab, container, false)
    }

    override fun onStart() {
        super.onStart()
        setupShowListener()

        // API 24 (N) and above uses the overload with a mode flag; older versions use the
        // deprecated single-argument form, which the annotation silences.
        @Suppress("DEPRECATION")
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.proceed_if_you_are_ok), Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(getString(R.string.proceed_if_you_are_ok))
        }
        requireView().apply {
            // Builds "<alert text> <code> - <city> - <state>.", e.g. code L01, city A and state B
            // end in "L01 - A - B."; only the code falls back to an empty string.
            findViewById<TextView>(R.id.tvLabConfirmTerms).text = String.format(
                "%s %s.",
                getString(R.string.confirmation_alert_for_lab_change),
                String.format(
                    "%s - %s - %s",
                    labItem.labCode ?: "",
                    labItem.city,
                    labItem.state
                )
            )
            findViewById<TextView>(R.id.tvLabConfirmTerms2).text = text
            // Each button gets its own listener holding the index that picks its action, and every
            // onStart sets them again.
            findViewById<Button>(R.id.btnProceedBatchLab).setOnClickListener(
                ButtonClickListener(
                    0,
                    this@ConfirmLabFragment
                )
            )
            findViewById<Button>(R.id.btnChangeLab).setOnClickListener(
                ButtonClickListener(
                    1,
                    this@ConfirmLabFragment
                )
            )
            findViewById<ImageButton>(R.id.ibClose).setOnClickListener(
                ButtonClickListener(
                    2,
                    this@ConfirmLabFragment
                )
            )
        }
    }

    // 0 confirms the lab change, 1 opens the lab selection, 2 closes the dialog.
    class ButtonClickListener(val index: Int, val context: ConfirmLabFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    // Progress shown here is cleared by onSuccess or onError.
                    context.showProgress(context.requireContext())
                    val presenter = context.presenter as PhleboPresenter
                    val request = UpdateBatchLabRequest(UpdateLabAttributes(context.labItem.labCode))
                    // Creates the shared API client on first use.
                    if (NetworkService.apiService == null) {
                        // The client waits 60 s to connect and 30 s to read or write, adds
                        // NetworkService's request interceptor, parses with Gson and adapts calls
                        // with RxCallAdapterFactory. The result is stored in
                        // NetworkService.apiService, so later clicks skip this block.
                        val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.example/v1/")
                        val clientBuilder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        clientBuilder.connectTimeout(60L, unit)
                        clientBuilder.readTimeout(30L, unit)
                        clientBuilder.writeTimeout(30L, unit)
                        clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                        NetworkService.apiService = retrofitBuilder.client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxCallAdapterFactory())
                            .build()
                            .create(ApiService::class.java)
                    }
                    // The handler gets request code -1 and the presenter that createPresenter
                    // built with this fragment as its listener.
                    presenter.subscribe(
                        NetworkService.apiService!!.updateBatchLabId(request),
                        BaseResponseHandler(
                            presenter,
                            -1
                        )
                    )
                }
                1 -> {
                    // This dialog closes first, then the lab picker opens with "EXTRA_DATA" set to
                    // true.
                    context.dismiss()
                    ChangeBatchLabFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("EXTRA_DATA", true)
                        }
                        // The qualified name is needed because inside apply a bare context
                        // resolves to the new fragment's own Context. The picker uses the
                        // activity's fragment manager because this fragment is being dismissed.
                        show(
                            this@ButtonClickListener.context.requireActivity().supportFragmentManager,
                            "ChangeBatchLabFragment"
                        )
                    }
                }
                2 -> {
                    context.dismiss()
                }
            }
        }

    }

}
