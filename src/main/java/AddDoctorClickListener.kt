/*
 * Handles clicks on the add-doctor screen: the action code picks what to do, and the target is
 * always cast to AddDoctorActivity. Codes 1 and 2 ask the activity's presenter to load states or
 * the selected state's cities. Code 0 checks connectivity, validates the form, builds the request
 * and sends it. The first failed validation is shown as a toast and stops the submit. The Retrofit
 * service is created lazily and stored in NetworkService, so later clicks reuse it.
 */
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.doctor.AddDoctor
import com.peldevex.phlebo.network.request.doctor.DoctorAttributes
import com.peldevex.phlebo.ui.activities.AddDoctorActivity

import app.network.error.RxCallAdapterFactory
import app.network.callback.AddDoctorCallback
import app.network.callback.PhleboPresenter

import kotlinx.android.synthetic.main.activity_add_doctor.*

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AddDoctorClickListener(val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A target of any other type throws ClassCastException here.
        val activity = target as AddDoctorActivity
        // 0: submit the doctor, 1: load the state list, 2: load the city list of the selected state
        when (action) {

            1 -> {
                // onReady is called on the activity before each request starts; 125 and 126 are
                // passed as-is with the state and city loads.
                activity.onReady()
                (activity.presenter as PhleboPresenter).loadStateList(125)
            }
            2 -> {
                val state = activity.state
                // Without a chosen state no city request is made; a toast asks the user to pick
                // one.
                if (state != null) {
                    val stateId = state.stateId
                    activity.onReady()
                    (activity.presenter as PhleboPresenter).loadCityList(stateId, 126)
                } else {
                    activity.showToast(activity.getString(R.string.msg_please_select_state))
                }
            }
            0 -> {
                // activeNetworkInfo can be null; the ?. comparison with true makes null count as
                // not connected, which shows the no-internet toast.
                val cmg = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cmg.activeNetworkInfo
                if (networkInfo?.isConnected == true) {
                    // The run block returns the message for the first failed check in field order,
                    // or null when all checks pass.
                    val reason = run {
                        if (activity.edtDoctorName?.text.isNullOrEmpty()) {
                            return@run activity.getString(R.string.msg_please_enter_doc_name)
                        }
                        // The length check uses the untrimmed text, so leading spaces count toward
                        // the minimum of 3.
                        if (activity.edtDoctorName?.text.toString().length < 3) {
                            return@run activity.getString(R.string.msg_please_enter_at_least_3_characters)
                        }
                        if (activity.edtSpeciality?.text.isNullOrEmpty()) {
                            return@run activity.getString(R.string.msg_please_select_speciality)
                        }
                        if (activity.edtDoctorState?.text.isNullOrEmpty()) {
                            return@run activity.getString(R.string.msg_please_enter_state)
                        }
                        if (activity.edtDoctorCity?.text.isNullOrEmpty()) {
                            return@run activity.getString(R.string.msg_please_enter_city)
                        }
                        // The phone must have at least 10 characters; its content is not checked
                        // further.
                        if (activity.edtDoctorPhone?.text.isNullOrEmpty() || activity.edtDoctorPhone.text!!.length < 10) {
                            return@run activity.getString(R.string.valid_mobile_number_msg)
                        }
                        return@run null
                    }
                    if (reason != null) {
                        activity.showToast(reason)
                    } else {
                        activity.onReady()
                        val presenter = activity.presenter as PhleboPresenter
                        val attributes = DoctorAttributes()
                        attributes.name = activity.edtDoctorName?.text?.toString()?.trim()
                        attributes.regNo = activity.edtRegistrationNumber?.text?.toString()?.trim()
                        // State and city come from the activity's selected objects, not from the
                        // state and city text fields checked above.
                        attributes.state = activity.state?.stateName
                        attributes.city = activity.city?.cityName
                        attributes.locality = activity.edtDoctorLocality?.text?.toString()?.trim()
                        // A blank pin code is sent as null instead of an empty string.
                        val pinCode = activity.edtDoctorPinCode?.text.toString().trim()
                        attributes.pincode = if (pinCode.isNotEmpty()) pinCode else null
                        attributes.address = activity.edtDoctorAddress?.text?.toString()?.trim()
                        // spCode and speciality are always null in this request.
                        attributes.spCode = null
                        attributes.hospitalName = activity.edtHospitalName?.text?.toString()?.trim()
                        attributes.phoneNo = activity.edtDoctorPhone?.text?.toString()?.trim()
                        attributes.speciality = null
                        val addDoctor = AddDoctor(attributes)
                        // The API service is created once and shared
                        if (NetworkService.apiService == null) {
                            // The connect timeout is 60 seconds and read and write are 30.
                            // Requests pass through NetworkService's RequestInterceptor, bodies
                            // are converted with Gson, and calls are adapted by
                            // RxCallAdapterFactory.
                            val builder = Retrofit.Builder()
                                    .baseUrl("https://api.example/v1/")
                            val clientBuilder = OkHttpClient.Builder()
                            val unit = TimeUnit.SECONDS
                            clientBuilder.connectTimeout(60L, unit)
                            clientBuilder.readTimeout(30L, unit)
                            clientBuilder.writeTimeout(30L, unit)
                            clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                            NetworkService.apiService = builder.client(clientBuilder.build())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .addCallAdapterFactory(RxCallAdapterFactory())
                                    .build().create(ApiService::class.java)
                        }
                        val service = NetworkService.apiService!!
                        // The presenter subscribes to the add call and hands results to an
                        // AddDoctorCallback built with code 124.
                        presenter.subscribe(service.addDoctor(addDoctor), AddDoctorCallback(presenter, 124))
                    }
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.alert_internet_not_available), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Any action code other than 0, 1 or 2 throws NullPointerException.
                throw NullPointerException()
            }

        }

    }

}
