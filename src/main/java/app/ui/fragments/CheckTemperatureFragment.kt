/*
 * Collects a whole-number temperature from the phlebotomist, shows advice while it is typed, and
 * posts it with today's date through the presenter when the device is online. onCreate reads the
 * user's data from the arguments, and onViewCreated shows the greeting and sets up the text
 * watcher and the submit button. The watcher keeps the temperature field, which submit and
 * onSuccess both read. A reading above 99 changes the message and hides the terms, while a
 * successful post of 99 or less confirms, stores the local submission time and calls dismiss.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network.callback.BaseResponseAltCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.temperature.TempAttributes
import com.peldevex.phlebo.network.request.temperature.TemperatureRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.profile.UserData
import kotlinx.android.synthetic.main.fragment_check_temperature.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CheckTemperatureFragment : MvpFragment<Presenter<ResponseListener>>(), ResponseListener {


    /**
     * Set only from the "EXTRA_DATA" argument in onCreate; onViewCreated reads firstName, so the
     * fragment must be created with that argument or the lateinit access throws.
     */
    lateinit var userData: UserData
    /**
     * Last accepted reading; 0 stands for an empty or cleared field, and both the submit handler
     * and onSuccess decide from it.
     */
    private var temperature: Float = 0f


    override fun createPresenter(): Presenter<ResponseListener> {
        // The submit handler casts presenter back to PhleboPresenter, so this must keep returning
        // that type.
        return PhleboPresenter(this, requireContext())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getParcelable<UserData>("EXTRA_DATA")?.let { data ->
                userData = data
            }
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_temperature, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoading(false)

        tvTempPhleboWishing.text = String.format("Dear %s,", userData.firstName)
        edtTemperature.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                edtTemperature.text.toString().let {
                    // A lone "0" or any decimal point clears the field, so only whole readings
                    // such as 98 or 101 get through; setText("") fires this watcher again, which
                    // then takes the empty branch.
                    if (it.toString() == "0" || it.contains(".")) {
                        edtTemperature.setText("")
                        temperature = 0f
                    } else if (it.toString().isNotEmpty()) {
                        temperature = it.toString().toFloat()
                        // The cutoff is strict: 99 keeps the normal prompt and terms, while 100
                        // shows the high-temperature message and hides the terms.
                        if (temperature > 99f) {
                            tvTempMessage.text = getString(R.string.you_seem_to_have_high_temperature)
                            tvTempTerms.visibility = View.GONE
                        } else {
                            tvTempMessage.text = getString(R.string.please_enter_your_temperature_to_start_your_day)
                            tvTempTerms.visibility = View.VISIBLE
                        }
                    } else {
                        temperature = 0f
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        btnSubmitTemperature.setOnClickListener {
            // Connectivity is checked first so no progress dialog appears for a request that
            // cannot be sent.
            val connMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            if (networkInfo?.isConnected == true) {
                // A zero reading means the field is empty, so a toast is shown instead of calling
                // the API.
                if (temperature > 0f) {
                    showProgress(requireContext())
                    val presenter = presenter as PhleboPresenter
                    // The shared API client is created on first use, as the other screens that use it do.
                    if (NetworkService.apiService == null) {
                        NetworkService.apiService = retrofit2.Retrofit.Builder().baseUrl("https://api.example/v1/")
                            .client(okhttp3.OkHttpClient.Builder().addInterceptor(NetworkService.RequestInterceptor()).build())
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                            .build().create(com.peldevex.phlebo.network.ApiService::class.java)
                    }
                    // The date sent is today's in "yyyy-MM-dd", and the reading is sent as the
                    // float's string, so 98 becomes "98.0".
                    presenter.subscribe(
                            NetworkService.apiService!!.checkPhleboTemperature(TemperatureRequest(TempAttributes(temperature.toString(), DateHelper.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")))),
                            BaseResponseAltCallback(presenter, -1)
                    )
                } else
                    this.showShortToast(if (temperature == 0f) "Temperature can't be empty" else "Please enter a valid temperature")
            } else
                this.showShortToast(getString(R.string.alert_internet_not_available))
        }


    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        dismissProgress()
        // A reading above 99 gets no dialog, and the screen stays open once the progress closes;
        // only normal readings record the time and leave.
        if (temperature <= 99f) {
            (requireActivity() as BaseActivity).showConfirmDialog("Your temperature is normal. You can start your service", getString(R.string.done), "", function = {
                val calendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
                val date = sdf.format(calendar.time)
                PreferenceStore.instance.putString("temperatureSubmitTime", date)
                proceed()
            }, false)
        }
    }

    override fun onError(message: ErrorResponse) {
        // The progress must close on failure as well, or it would stay over the screen.
        dismissProgress()
        this.showShortToast(message.message)
    }

    /** The temperature is recorded and normal: the sheet closes and the day's work goes on. */
    private fun proceed() {
        dismiss()
    }
}
