/*
 * Asks the user for an employee ID and sends it, with the stored data area code and the order ID
 * from the arguments, to a validation call. The click handler in onViewCreated stores the trimmed
 * ID in pendingEmpId, builds the request and gives the call to the presenter's subscribe with a
 * ValidateEmployeeHandler. This fragment is the ResponseListener that createPresenter gives to
 * PhleboPresenter. onSuccess passes pendingEmpId to onResult and dismisses, while onError shows
 * the error's message as a toast.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import app.network.error.RxCallAdapterFactory
import com.peldevex.phlebo.network.request.validate.patient.ValidateAttributes
import com.peldevex.phlebo.network.request.validate.patient.ValidateEmployeeRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import app.databinding.ValidateEmployeeBinding
import app.network.callback.ValidateEmployeeHandler
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.PreferenceStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class EmployeeIdFragment : BasePresenterFragment() , ResponseListener {


    /**
     * Assigned in onCreateView and read in onViewCreated, so it depends on that lifecycle order.
     */
    lateinit var binding: ValidateEmployeeBinding


    lateinit var orderId: String

    /**
     * Written on each non-empty click before the request goes out. A second click before an answer
     * arrives overwrites it, so onSuccess reports the most recently entered ID.
     */
    private var pendingEmpId = ""

    /**
     * The default does nothing, so a success with no callback set only dismisses the fragment.
     */
    var onResult  : (String) -> Unit = {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DataBindingUtil.inflate<ValidateEmployeeBinding>(inflater,
            R.layout.fragment_employe_id_for_doctor, container, false)
        return binding.root
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {

        // The ID that was sent for validation is kept, so the caller gets exactly the
        // ID the server checked.
        onResult(pendingEmpId)
        this@EmployeeIdFragment.dismiss()
    }

    override fun onError(message: ErrorResponse) {
        this@EmployeeIdFragment.showShortToast(message.message)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key both give an empty string, so orderId is always set
        // before any click can read it.
        orderId = arguments?.getString("extraOrderId") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.btnValidate.setOnClickListener {
            // Because the text is trimmed, input made only of spaces counts as empty and shows the
            // prompt instead of sending a request.
            val empId = binding.edtEmployeeId.text.toString().trim()
            if (empId.isEmpty()) {
                this@EmployeeIdFragment.showShortToast("Please enter your Employee ID")
            } else {
                pendingEmpId = empId
                (presenter as PhleboPresenter).apply {
                    // The attributes carry the ID, the "dataAreaCode" preference and orderId, in
                    // that order.
                    val request = ValidateEmployeeRequest(ValidateAttributes(
                        empId,
                        PreferenceStore.instance.getString("dataAreaCode"),
                        orderId ))
                    // Lazily create the shared API service on first use
                    if (NetworkService.apiService == null) {
                        val clientBuilder = OkHttpClient.Builder()
                        // Connecting may take up to 60 seconds; reads and writes allow 30 seconds
                        // each.
                        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                        clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                        // Every call made through this client passes through NetworkService's
                        // request interceptor.
                        clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                        NetworkService.apiService = Retrofit.Builder()
                            .baseUrl("https://patient-api.example/v1/")
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxCallAdapterFactory())
                            .build()
                            .create(ApiService::class.java)
                    }
                    // The !! relies on the null check just above, which fills the field when it is
                    // empty; -1 is the request code passed to the handler.
                    subscribe(NetworkService.apiService!!.validateEmployee(request)
                        ,ValidateEmployeeHandler(this, -1))
                }


            }
        }




    }
}
