/*
 * Signs the user in with a mobile number or a user name containing "@" plus a password, saves the
 * returned profile and tokens to PreferenceStore, then downloads reference data into the local
 * database before opening the home screen. onClick validates the input and sends the login
 * request. onSuccess receives every response and routes it by request code. Each paged stage saves
 * its page, then either asks for its next page or starts the next stage: corporate, tests, all
 * tests, discount groups, states, cities and localities. The stages share one pair of progress
 * counters and the city and state values taken from the login response.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import app.ui.listeners.LoginFieldWatcher
import app.ui.listeners.LoginResponseCallback
import app.ui.listeners.LoginTextWatcher
import app.util.AppTextUtils
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.LocalityEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.database.StateEntity
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.ForceUpdateResponse
import com.peldevex.phlebo.network.response.city.CityResponse
import com.peldevex.phlebo.network.response.corporate.CorporateResponse
import com.peldevex.phlebo.network.response.discount.discountGroup.DiscountGroupResponse
import com.peldevex.phlebo.network.response.locality.localityList.LocalityListResponse
import com.peldevex.phlebo.network.response.login.loginMobile.LoginResponse
import com.peldevex.phlebo.network.response.state.StateResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.network.callback.loadCorporateData
import app.network.callback.loadDiscountGroupsDefault
import app.network.callback.loadLocalities
import app.network.callback.loadLocationsByCity
import app.network.callback.loadTests
import app.network.callback.loadTestsAll

/**
 * Activity class for Login Screen
 *
 */
class LoginActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {

    /**
     * Shared by every paged stage: totalCount holds the count reported by the server, and
     * fetchedCount is compared with it to decide whether another page is needed. Because the
     * stages run one after another, only one stage uses them at a time.
     */
    private var totalCount = 0
    private var fetchedCount = 0

    @JvmField val CORPORATE_REQUESTCODE = 2001
    private val REQUEST_LOGIN = 2002
    @JvmField val GET_DROP_DOWN_REQUESTCODE = 2003
    private val REQUEST_TESTS = 2004
    private val REQUEST_TESTS_ALL = 2005
    private val REQUEST_DISCOUNT_GROUPS = 2006
    private val REQUEST_STATES = 2007
    private val REQUEST_CITIES = 2008
    private val REQUEST_LOCALITIES = 2009

    /**
     * Page numbers for each paged stage start at 1 and are only ever incremented in this class.
     * dataAreaPage is used for the corporate pages.
     */
    private var testPage = 1

    private var allTestsPage = 1
    private var discountPage = 1
    private var statePage = 1
    private var cityPage = 1
    private var dataAreaPage = 1

    /**
     * The same page size is sent with every paged request.
     */
    private var pageSize = 50

    /**
     * Filled from the login response. cityId goes to both test requests, and cityName and
     * stateName go to the localities request. Each falls back to an empty string when the response
     * lacks the value.
     */
    private var cityId = ""
    private var cityName = ""
    private var stateName = ""

    companion object {
        val ZERO = 0;
    }

    /**
     * Every later request casts presenter to PhleboPresenter, so this must return that type.
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }


    /**
     * Runs once for each successful response. A stage either requests its own next page and
     * returns early, or falls through to the request that starts the next stage.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Each data set is stored page by page, then the next data set is requested
        when (apiRequestCode) {
            REQUEST_LOGIN -> {
                val loginResponse = responseObject as LoginResponse
                if (loginResponse.status == HttpURLConnection.HTTP_OK) {
                    cityId = loginResponse.data?.cityId?.toString() ?: ""
                    cityName = loginResponse.data?.cityName ?: ""
                    stateName = loginResponse.data?.stateName ?: ""

                    // onSetup is also called when the download chain ends and on every error.
                    // onReady is called just before the login request is sent.
                    onSetup()

                    PreferenceStore.getInstance()
                        .putString(
                            "lastUsedMobile",
                            this.edtLoginActivityMobile.text.toString()
                        )
                    PreferenceStore.getInstance().putBoolean("isUserLoggedIn", true)
                    // A string template turns a null value into the text "null", so a missing
                    // token is stored as "null". dataAreaCode and phleboType use ?: "" and store
                    // an empty string instead.
                    PreferenceStore.getInstance().putString("token", "${loginResponse.data?.token}")
                    PreferenceStore.getInstance()
                        .putString("phleboName", "${loginResponse.data?.firstName}")
                    PreferenceStore.getInstance()
                        .putString("cityId", "${loginResponse.data?.cityId}")
                    PreferenceStore.getInstance()
                        .putString("cityName", "${loginResponse.data?.cityName}")
                    PreferenceStore.getInstance()
                        .putString("stateId", "${loginResponse.data?.stateId}")
                    PreferenceStore.getInstance()
                        .putString("stateName", "${loginResponse.data?.stateName}")
                    PreferenceStore.getInstance()
                        .putString("refreshToken", "${loginResponse.data?.refreshToken}")
                    // The corporate paging reads this value back as the dataAreaId of each
                    // request.
                    PreferenceStore.getInstance().putString("dataAreaCode","${loginResponse.data?.dataAreaId?:""}")
                    PreferenceStore.getInstance()
                        .putString("phleboType", "${loginResponse.data?.phleboType ?: ""}")
                    // The chat screen reads both ids.
                    PreferenceStore.getInstance().putString("phleboId", loginResponse.data?.phleboId ?: "")
                    PreferenceStore.getInstance().putString("supervisorId", loginResponse.data?.supervisorId ?: "")


                    showDownloadProgress()

                    // The config service is built once and cached on NetworkService. Later logins
                    // reuse it. The connect timeout is 60 seconds, and the read timeout is 60 / 2
                    // = 30 seconds, which is also the value passed to buildOkHttpClient.
                    if (NetworkService.configService == null) {
                        var networkTimeout: Long = 60
                        var retrofitBuilderApiConfig = AppTextUtils.createRetrofitBuilder("https://config-api.example/v1/")
                        var okHttpClientBuilder = OkHttpClient.Builder()
                        okHttpClientBuilder.connectTimeout(networkTimeout, TimeUnit.SECONDS)
                        okHttpClientBuilder.readTimeout(networkTimeout / 2, TimeUnit.SECONDS)

                        var client = AppTextUtils.buildOkHttpClient(okHttpClientBuilder, networkTimeout/2, TimeUnit.SECONDS, okHttpClientBuilder)
                        retrofitBuilderApiConfig.client(client)
                        var service = retrofitBuilderApiConfig.build().create(NetworkService.ConfigService::class.java)
                        NetworkService.configService = service
                    }
                    // The config response is delivered to LoginResponseCallback, which holds this
                    // activity.
                    val call = NetworkService.configService!!.getConfig()
                    call.enqueue(LoginResponseCallback(this))

                } else {
                    // When the status is not 200, nothing is saved and no download starts. Only
                    // the server message is shown.
                    Toast.makeText(this, loginResponse.message, Toast.LENGTH_SHORT).show()
                }
            }
            GET_DROP_DOWN_REQUESTCODE -> {
                val configValueResponse = responseObject as ConfigEntity
                // Stores the config value under "source".
                PreferenceStore.getInstance().putString("source", configValueResponse.configValue)
            }
            CORPORATE_REQUESTCODE ->{
                var  corporate = responseObject as CorporateResponse
                // When data is null, the method returns without requesting anything else, so the
                // download chain stops here.
                if(corporate.data == null) {
                    return
                }
                // An empty or null corporate list skips paging and moves straight on to the tests
                // stage.
                if(!corporate.data!!.corporate.isNullOrEmpty()) {
                    if(corporate.data!!.count!=null && corporate.data!!.count!!.toInt() > 0) {
                        totalCount = corporate.data!!.count!!.toInt()
                        fetchedCount = 0
                    }
                    val corporateList = corporate.data?.corporate
                    // The insert is launched on Dispatchers.IO without waiting for it. Counting
                    // and the next request continue at once on the calling thread.
                    CoroutineScope(Dispatchers.IO).launch {

                        PhleboDatabase.getInstance(baseContext).corporateDao().insertAll(corporateList!!)

                    }
                    fetchedCount+=corporate.data!!.corporate!!.size
                    if(fetchedCount < totalCount) {
                        dataAreaPage++
                        (presenter as PhleboPresenter).loadCorporateData(dataAreaPage,pageSize,apiRequestCode = CORPORATE_REQUESTCODE,dataAreaId = PreferenceStore.getInstance().getString("dataAreaCode"))
                        return
                    }
                }
                (presenter as PhleboPresenter).loadTests(pageSize, testPage, cityId,consultationTypeID = 0, apiRequestCode = REQUEST_TESTS)
            }
            REQUEST_TESTS -> {
                val testResponse = responseObject as GetTestsResponse
                if (testResponse.data != null){
                    if(!testResponse.data!!.test.isNullOrEmpty()){
                        // Here the counters are reset only on page 1, so fetchedCount adds up
                        // across pages. With count 120 and a page size of 50, the totals go 50,
                        // then 100, then 120. At 120 the stage stops and the all-tests stage
                        // begins.
                        if (testResponse.data!!.page == 1) {
                            if(testResponse.data!!.count!=null && testResponse.data!!.count!!.toInt() > 0) {
                                totalCount = testResponse.data!!.count!!.toInt()
                                fetchedCount = 0
                            }
                        }
                        val testAllList = testResponse.data!!.test
                        CoroutineScope(Dispatchers.IO).launch {
                            for (test in testResponse.data!!.test!!) {
                                // Rows from this stage are saved with xIsPackage 0. The all-tests
                                // stage saves its rows with 1 through the same testDao, so the
                                // flag tells the two sets apart.
                                test.xIsPackage = 0
                            }
                            PhleboDatabase.getInstance(baseContext).testDao().insertAll(testAllList!!)
                        }
                        fetchedCount+=testResponse.data!!.test!!.size
                        if(fetchedCount < totalCount){
                            testPage++
                            (presenter as PhleboPresenter).loadTests(pageSize, testPage, cityId,consultationTypeID = 0, apiRequestCode = REQUEST_TESTS)
                            return
                        }
                    }
                }
                (presenter as PhleboPresenter).loadTestsAll(pageSize, allTestsPage, cityId, labId = 1, apiRequestCode = REQUEST_TESTS_ALL)

            }
            REQUEST_TESTS_ALL -> {
                val testResponse = responseObject as GetTestsResponse
                if (testResponse.data != null){
                    if(!testResponse.data!!.test.isNullOrEmpty()){
                        // Unlike the tests stage, this reset runs on every page whose count is
                        // positive, before the page size is added.
                        if(testResponse.data!!.count!=null && testResponse.data!!.count!!.toInt() > 0) {
                            totalCount = testResponse.data!!.count!!.toInt()
                            fetchedCount = 0
                        }
                        testResponse.data!!.test!!.forEach { it.xIsPackage = 1 }
                        val testList = testResponse.data!!.test
                        CoroutineScope(Dispatchers.IO).launch {
                            PhleboDatabase.getInstance(baseContext).testDao().insertAll(testList!!)
                        }
                        fetchedCount+=testResponse.data!!.test!!.size
                        if(fetchedCount < totalCount){
                            allTestsPage++
                            (presenter as PhleboPresenter).loadTestsAll(pageSize, allTestsPage, cityId, labId = 1, apiRequestCode = REQUEST_TESTS_ALL)
                            return
                        }
                    }
                }
                (presenter as PhleboPresenter).loadDiscountGroupsDefault(pageSize, discountPage, apiRequestCode = REQUEST_DISCOUNT_GROUPS)

            }
            REQUEST_DISCOUNT_GROUPS -> {
                val discountGroupResponse = responseObject as DiscountGroupResponse
                if (discountGroupResponse.data != null){
                    if(!discountGroupResponse.data!!.result.isNullOrEmpty()){
                        if(discountGroupResponse.data!!.count!=null && discountGroupResponse.data!!.count!!.toInt() > 0) {
                            totalCount = discountGroupResponse.data!!.count!!.toInt()
                            fetchedCount = 0
                        }
                        val discountGroupList = discountGroupResponse.data!!.result
                        CoroutineScope(Dispatchers.IO).launch {
                            // Discount groups are inserted one row at a time inside a single
                            // background coroutine.
                            discountGroupList?.forEach {
                                PhleboDatabase.getInstance(baseContext).discountGroupDao().insert(it)
                            }
                        }
                        fetchedCount+=discountGroupResponse.data!!.result!!.size
                        if(fetchedCount < totalCount){
                            discountPage++
                            (presenter as PhleboPresenter).loadDiscountGroupsDefault(pageSize, discountPage,apiRequestCode = REQUEST_DISCOUNT_GROUPS)
                            return
                        }
                    }
                }
                (presenter as PhleboPresenter).loadStates(statePage, pageSize, REQUEST_STATES)

            }
            REQUEST_STATES -> {
                val stateResponse = responseObject as StateResponse
                if (stateResponse.data != null){
                    if(!stateResponse.data!!.result.isNullOrEmpty()){
                        if(stateResponse.data!!.count!=null && stateResponse.data!!.count!!.toInt() > 0) {
                            totalCount = stateResponse.data!!.count!!.toInt()
                            fetchedCount = 0
                        }
                        val stateList = stateResponse.data!!.result
                        CoroutineScope(Dispatchers.IO).launch {
                            stateList?.forEach {
                                var state: StateEntity? = null
                                it?.let {
                                    // Any state without both an id and a name is skipped instead
                                    // of saved.
                                    if (it != null && it!!.stateId != null && it.stateName != null) {
                                        state =StateEntity(
                                            it.stateId!!.toInt(),
                                            it.stateName!!
                                        )
                                    }
                                }
                                state?.let { stateEntity ->PhleboDatabase.getInstance(baseContext).stateDao().insert(stateEntity) }
                            }
                        }
                        fetchedCount+=stateResponse.data!!.size ?: 0
                        if(fetchedCount < totalCount){
                            statePage++
                            (presenter as PhleboPresenter).loadStates(statePage, pageSize, REQUEST_STATES)
                            return
                        }
                    }
                }
               (presenter as PhleboPresenter).loadCityPage(cityPage, pageSize, REQUEST_CITIES)

            }
            REQUEST_CITIES -> {
                val cityResponse = responseObject as CityResponse
                if (cityResponse.data != null){
                    if(!cityResponse.data!!.result.isNullOrEmpty()){
                        if(cityResponse.data!!.count!=null && cityResponse.data!!.count!!.toInt() > 0) {
                            totalCount = cityResponse.data!!.count!!.toInt()
                            fetchedCount = 0
                        }
                        val stateList = cityResponse.data!!.result
                        CoroutineScope(Dispatchers.IO).launch {
                            stateList?.forEach {
                                var city: CityEntity? = null
                                it?.let {
                                    // A city row is built only when all six of these fields are
                                    // present. pincodeEnabled and the min and max pincode taken
                                    // from stateInfo may still be null.
                                    if (it != null && it!!.stateId != null && it!!.cityId != null && it.stateName != null && it.cityName != null &&
                                        it.active != null) {
                                        city =CityEntity(it.stateId!!.toInt(),
                                            it.cityId!!.toInt(),
                                            it.stateName!!,
                                            it.cityName!!,
                                            it.active!!.toInt(),it.pincodeEnabled,
                                            it.stateInfo?.maxPincode,
                                            it.stateInfo?.minPincode
                                        )
                                    }
                                }
                                it?.let {
                                    city?.let { cityEntity -> PhleboDatabase.getInstance(baseContext).cityDao().insert(cityEntity) }
                                }
                            }
                        }
                        fetchedCount+=cityResponse.data!!.result!!.size
                        if(fetchedCount < totalCount){
                            cityPage++
                            (presenter as PhleboPresenter).loadCityPage(cityPage, pageSize, REQUEST_CITIES)
                            return
                        }
                    }
                }
                (presenter as PhleboPresenter).loadLocalities(cityName, stateName, apiRequestCode = REQUEST_LOCALITIES)

            }
            REQUEST_LOCALITIES -> {
                val localityListResponse = responseObject as LocalityListResponse
                // The stored localities are replaced only when the response has a non-empty list.
                // A null or empty list leaves the existing rows in place. These writes are not
                // launched on Dispatchers.IO, so they finish before the sync time is saved.
                if (localityListResponse.data != null && localityListResponse.data!!.isNotEmpty())
                {
                    PhleboDatabase.getInstance(baseContext).localityDao().removeAllLocalities()
                    localityListResponse.data!!.forEach {
                        // Any missing locality field is stored as an empty string.
                        val entity = LocalityEntity(
                            it?.cityName ?: "",
                            it?.stateName ?: "",
                            it?.localityName ?: "",
                            it?.latitude ?: "",
                            it?.longitude ?: ""
                        )
                        PhleboDatabase.getInstance(baseContext).localityDao().insert(entity)
                    }
                }

                onSetup()
                // The sync time is recorded only on this path, after the last stage. An earlier
                // stop, such as a null corporate data, never reaches it.
                DateHelper.saveLastSyncTime()
                openHomeScreen(12)
            }

        }

    }

    override fun onError(message: ErrorResponse) {
        onSetup()
        // Status 426 is treated as a forced update. The error object is cast to
        // ForceUpdateResponse to read the update URL.
        if (message.status != null && message.status == 426) {
            val forceUpdateResponse = message as ForceUpdateResponse
            showConfirmDialog(
                "We have a new version of the app available for update. Please update to the latest version on your device.",
                "Update",
                "Close", { n: Int ->
                    when (n) {
                        // Choice 0 opens the update URL in a viewer intent.
                        0 -> {
                            var i = Intent(Intent.ACTION_VIEW)
                            var url: String? = forceUpdateResponse.data?.url
                            i.data = Uri.parse(url)
                            startActivity(i)
                        }
                    }
                    // The activity finishes whichever button was chosen.
                    this.finish()
                }, false)
        } else {
            // Any other error shows its message in a snackbar, or an empty one when the message is
            // null.
            showSnackbar(message.message ?: "", tvLoginActivityOr)
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvLoginActivityForgotPassword -> {
                launchActivity(ForgotPasswordActivity::class.java)
            }
            R.id.tvLoginActivityOTPLogin -> {
                launchActivity(LoginWithOTPActivity::class.java)
            }
            R.id.tvLoginActivityLogin -> {
                // Refreshes the button state from the current text before any validation runs.
                updateLoginButtonState()
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A missing active network, or one that is not connected, only shows a toast.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    val phoneNo = edtLoginActivityMobile.text?.toString()?.trim() ?: ""
                    val password = edtLoginActivityPassword.text?.toString()?.trim() ?: ""
                    var errorMsg = ""
                    // The checks run in order and the first failure wins. "98765" fails the
                    // 10-digit check. A mobile of "9876543210" with password "abc" fails the
                    // 6-character minimum. A user name containing "@" still has to be longer than
                    // 9 characters.
                    when {
                        phoneNo.isEmpty() -> errorMsg =
                                resources.getString(R.string.err_msg_valid_mobile_number)
                        phoneNo.length <= 9 -> errorMsg =
                                resources.getString(R.string.err_msg_10_digits_mobile_number)
                        password.isEmpty() -> errorMsg =
                                resources.getString(R.string.err_msg_valid_password)
                        password.length>=6 -> errorMsg = ""
                        else -> errorMsg =
                                resources.getString(R.string.err_msg_password_min_6_chars)
                    }
                    // A validation failure is shown as a snackbar anchored to
                    // tvLoginActivityPrivacyPolicy, and no request is sent.
                    if (errorMsg?.isNotEmpty() == true) {
                        showSnackbar(
                            errorMsg,
                            tvLoginActivityPrivacyPolicy
                        )
                    }
                    if (errorMsg.isEmpty()) {
                        onReady()

                        val loginRequest =
                            com.peldevex.phlebo.network.request.login.LoginRequest()
                        val phoneNo = edtLoginActivityMobile.text?.toString()?.trim() ?: ""
                        // Input containing "@" is sent as a user-name login, and any other input
                        // as a mobile-number login.
                        if(phoneNo.contains("@")) {
                            loginRequest.loginType = "byUserName"
                            loginRequest.username = phoneNo
                        }
                        else {
                            loginRequest.loginType = "byMobileNumber"
                            loginRequest.phone = phoneNo
                        }
                        loginRequest.password = edtLoginActivityPassword.text?.toString()?.trim() ?: ""
                        (presenter as PhleboPresenter).login(loginRequest, REQUEST_LOGIN)
                    }
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.alert_internet_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            R.id.edtLoginActivityMobile -> {
                // The cursor is shown once a field is tapped.
                edtLoginActivityMobile.isCursorVisible = true
            }
            R.id.edtLoginActivityPassword -> {
                edtLoginActivityPassword.isCursorVisible = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Sets the button's enabled state and background before any text is typed.
        updateLoginButtonState()

        tvLoginActivityForgotPassword.setOnClickListener(this)
        tvLoginActivityOTPLogin.setOnClickListener(this)
        tvLoginActivityLogin.setOnClickListener(this)

        edtLoginActivityMobile.setOnClickListener(this)
        edtLoginActivityPassword.setOnClickListener(this)

        // The mobile and password fields get different watcher classes, and each is given this
        // activity.
        edtLoginActivityMobile.addTextChangedListener(LoginFieldWatcher(this))
        edtLoginActivityPassword.addTextChangedListener(LoginTextWatcher(this))

        tvVersion.text = String.format("v%s", "1.0.51")

        // This dialog appears on every onCreate, including recreation. Its callback only returns
        // the chosen index.
        showConfirmDialog(
            getString(R.string.location_terms),
            getString(R.string.proceed_txt),
            "",
            { n: Int -> n }
        )
    }

    /**
     * Public so that code outside this class can call it. Within this class it runs in onCreate
     * and at the start of each login click.
     */
    fun updateLoginButtonState() {

        // The button is enabled only when the mobile field has exactly 10 characters or holds a
        // user name containing "@", and the password has at least 6. Both are counted without
        // trimming.
        if ((edtLoginActivityMobile?.text.toString().length == 10 || edtLoginActivityMobile?.text.toString().contains("@") == true) && edtLoginActivityPassword.text.toString().length >=6) {
            tvLoginActivityLogin.isEnabled = true
            tvLoginActivityLogin.setBackgroundResource(R.drawable.rectangle_rounded_corners_blue)
        } else {
            tvLoginActivityLogin.isEnabled = false
            tvLoginActivityLogin.setBackgroundResource(R.drawable.login_background_disabled)
        }
    }

}
