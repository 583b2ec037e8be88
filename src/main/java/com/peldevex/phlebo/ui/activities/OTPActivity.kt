/*
 * Handles a four-digit one-time code screen: it verifies the code for a password reset or logs in
 * with it, depending on the "From" extra. After a successful login it saves the session in
 * PreferenceStore, fetches a config value and runs a paged download chain. That chain saves
 * corporates, tests, packages, discount groups, states, cities and localities into PhleboDatabase,
 * then opens the home screen. Every response arrives in onSuccess, which branches on the request
 * code. Each branch either requests the next page of its own kind or the first page of the next
 * kind, so the stages always run in that fixed order and share the page counters, totalCount,
 * fetchedCount and the city and state fields set at login.
 */
package com.peldevex.phlebo.ui.activities

import app.network.error.RxCallAdapterFactory
import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.ui.listeners.BaseActivity
import app.network.callback.OtpVerifyHandler
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import app.ui.listeners.OtpDigit3KeyListener
import app.ui.listeners.OtpDigit4KeyListener
import app.ui.listeners.OtpDigit3Watcher
import app.ui.listeners.OtpDigitWatcher
import app.ui.listeners.OtpDigit2Watcher
import app.ui.listeners.OtpDigit4Watcher
import app.ui.listeners.OtpKeyListener
import app.ui.listeners.OtpResponseCallback
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.LocalityEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.database.StateEntity
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.login.LoginRequest
import com.peldevex.phlebo.network.request.otp.send.OTPSendRequest
import com.peldevex.phlebo.network.request.otp.verify.VerifyOTPRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.city.CityResponse
import com.peldevex.phlebo.network.response.corporate.CorporateResponse
import com.peldevex.phlebo.network.response.discount.discountGroup.DiscountGroupResponse
import com.peldevex.phlebo.network.response.locality.localityList.LocalityListResponse
import com.peldevex.phlebo.network.response.login.loginMobile.LoginResponse
import com.peldevex.phlebo.network.response.otp.send.OTPSendResponse
import com.peldevex.phlebo.network.response.otp.verify.OTPVerifyResponse
import com.peldevex.phlebo.network.response.state.StateResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import app.network.callback.loadCorporateData
import app.network.callback.loadDiscountGroupsDefault
import app.network.callback.loadLocalities
import app.network.callback.loadLocationsByCity
import app.network.callback.loadTests

/**
 * Acts both as the presenter's response listener, through onSuccess and onError, and as the click
 * listener for the back, resend and proceed views.
 */
class OTPActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener {
    /**
     * Calls findViewById on every call; nothing is stored here.
     */
    fun findViewCached(id: Int): android.view.View? = findViewById(id) // the Java listeners' name for the cached view lookup

    /**
     * Request codes tie each request to its branch in onSuccess, which compares them by equality,
     * so every code must stay distinct or a response would land in the first matching branch.
     */
    private val requestLoginCode = 1001
    private val requestVerifyOtpCode = 1002
    @JvmField val requestConfigCode = 1003
    private val requestTestsFirstPageCode = 1004
    private val requestTestsCode = 1005
    private val requestDiscountGroupCode = 1006
    private val requestStatesCode = 1007
    private val requestCitiesCode = 1008
    @JvmField val requestCorporatesCode = 1009
    private val requestSendOtpCode = 1010

    /**
     * The localities code sits outside the 1001 to 1010 run; it only needs to differ from the
     * others.
     */
    private val requestLocalitiesCode = 2009


    /**
     * Page counter for the stage answered under requestTestsFirstPageCode; it starts at 1 and,
     * like every page counter here, is only ever incremented, never reset.
     */
    private var testsRetryPage = 1
    /**
     * Page counter for the loadLocationsByCity stage answered under requestTestsCode.
     */
    private var testListPage = 1

    private var discountPage = 1
    private var statePage = 1

    private var cityPage = 1

    private var corporatePage = 1


    /**
     * Shared by every stage of the download chain. A stage resets both only when its response
     * carries a positive count, so a stage without one compares against the previous stage's
     * values.
     */
    private var totalCount: Int = 0
    private var fetchedCount: Int = 0
    /**
     * Used as the page size for every paged request in the chain.
     */
    private var pageSize = 50

    /**
     * Taken from the "Mobile" extra in onCreate and sent with both the verify and the login
     * requests.
     */
    private var mobileNumber = ""

    /**
     * Filled from the login response and used by the test, package and locality requests that
     * follow it; they stay empty until login succeeds.
     */
    private var cityId = ""

    private var cityName = ""

    private var stateName = ""

    /**
     * Assigned in onCreate from the "From" extra, empty when absent, before any click can read it
     * in onClick.
     */
    private lateinit var mFrom: String
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    override fun onSuccess(
        responseObject: Any,
        apiRequestCode: Int
    ) {
        // Resend result: onSetup is called again after the onReady in onClick, then the server
        // message is shown whatever the outcome.
        if (apiRequestCode == requestSendOtpCode) {
            val response: OTPSendResponse = responseObject as OTPSendResponse
            onSetup()
            Toast.makeText(
                this,
                response.message,
                Toast.LENGTH_SHORT
            ).show()
        } else if (apiRequestCode == requestVerifyOtpCode) {
            val response: OTPVerifyResponse = responseObject as OTPVerifyResponse
            // Only status 200 opens the reset screen, passing the same number under "Mobile"; this
            // activity stays on the back stack. Any other status just shows the message.
            if (response.status == 200) {
                val resetPasswordIntent = Intent(this, ResetPasswordActivity::class.java)
                resetPasswordIntent.putExtra("Mobile", mobileNumber)
                startActivity(resetPasswordIntent)
            } else
                Toast.makeText(
                    this,
                    response.message,
                    Toast.LENGTH_SHORT
                ).show()
        } else if (apiRequestCode == requestCorporatesCode) {
            val response = responseObject as CorporateResponse

            // A null data block ends the chain here, and no further stage is requested.
            if (response.data == null) {
                return
            }

            // An empty corporate list skips saving and starts the tests stage at its current page.
            if (response.data.corporate.isNullOrEmpty()) {
                (presenter as PhleboPresenter).loadTests(
                    pageSize,
                    testsRetryPage,
                    cityId,
                    null,
                    null,
                    null,
                    0,
                    null,
                    requestTestsFirstPageCode
                )
                return
            }

            // Because this reset runs on every page that carries a count, fetchedCount holds only
            // the current page's size when compared. With a count of 120 and pages of 50, pages
            // give 50, 50 and 20, all below 120, and the stage ends when a later page comes back
            // empty.
            if (response.data.count != null && response.data.count.toInt() > 0) {
                totalCount = response.data.count.toInt()
                fetchedCount = 0
            }

            val corporateList = response.data.corporate
            // The insert runs on a background coroutine while the next request goes out at once,
            // so the chain never waits for the database write.
            CoroutineScope(Dispatchers.IO).launch {
                PhleboDatabase.getInstance(baseContext).corporateDao()
                    .insertAll(corporateList)
            }

            fetchedCount += response.data.corporate.size

            if (fetchedCount >= totalCount) {
                (presenter as PhleboPresenter).loadTests(
                    pageSize,
                    testsRetryPage,
                    cityId,
                    null,
                    null,
                    null,
                    0,
                    null,
                    requestTestsFirstPageCode
                )
            } else {
                corporatePage++
                var prefs = PreferenceStore.instance
                // Creates the shared store if none exists and publishes it, so later reads see the
                // same instance; the same pattern repeats in each branch that touches preferences.
                if (prefs == null) prefs = PreferenceStore()
                PreferenceStore.instance = prefs
                (presenter as PhleboPresenter).loadCorporateData(
                    corporatePage,
                    pageSize,
                    null,
                    null,
                    prefs.getString("dataAreaCode"),
                    requestCorporatesCode
                )
            }
        } else if (apiRequestCode == requestLoginCode) {
            val response: LoginResponse = responseObject as LoginResponse
            if (response.status == 200) {
                // These fields are set before onSetup and the downloads, because the later stages
                // read cityId, cityName and stateName.
                cityId = response.data?.cityId?.toString() ?: ""

                cityName = response.data?.cityName ?: ""

                stateName = response.data?.stateName ?: ""

                onSetup()
                var prefs = PreferenceStore.instance
                if (prefs == null) prefs = PreferenceStore()
                PreferenceStore.instance = prefs
                prefs.putString("lastUsedMobile", mobileNumber.trim())
                prefs.putBoolean("isUserLoggedIn", true)
                // String templates turn a null value into the text "null", while the keys written
                // with ?: "" store an empty string instead.
                prefs.putString("token", "${response.data?.token}")
                prefs.putString("phleboName", "${response.data?.firstName}")
                prefs.putString("cityId", "${response.data?.cityId}")
                prefs.putString("cityName", "${response.data?.cityName}")
                prefs.putString("stateId", "${response.data?.stateId}")
                prefs.putString("stateName", "${response.data?.stateName}")
                prefs.putString(
                    "refreshToken",
                    "${response.data?.refreshToken}"
                )
                prefs.putString(
                    "dataAreaCode",
                    response.data?.dataAreaId ?: ""
                )
                prefs.putString(
                    "phleboType",
                    response.data?.phleboType ?: ""
                )
                // The chat screen reads both ids.
                prefs.putString("phleboId", response.data?.phleboId ?: "")
                prefs.putString("supervisorId", response.data?.supervisorId ?: "")

                // Runs right after the session is stored.
                showDownloadProgress()

                // Lazily build the config API client
                if (NetworkService.configService == null) {
                    // Built only once per process: the client is kept in
                    // NetworkService.configService and reused on later logins. Its connect timeout
                    // is 60 seconds and its read and write timeouts are 30.
                    val okHttpClientBuilder = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                    NetworkService.configService = Retrofit.Builder()
                        .baseUrl("https://config.example/v1/")
                        .client(okHttpClientBuilder.build())
                        .build()
                        .create(NetworkService.ConfigService::class.java)
                }

                // The config call is enqueued asynchronously with a callback that holds this
                // activity.
                NetworkService.configService!!.getConfig().enqueue(
                    OtpResponseCallback(this)
                )
            } else
                Toast.makeText(
                    this,
                    response.message,
                    Toast.LENGTH_SHORT
                ).show()
        } else if (apiRequestCode == requestConfigCode) {
            // Config branch: the response's configValue is stored under "source".
            val config = responseObject as ConfigEntity
            var prefs = PreferenceStore.instance
            if (prefs == null) prefs = PreferenceStore()
            PreferenceStore.instance = prefs
            prefs.putString("source", config.configValue)
        } else if (apiRequestCode == requestTestsFirstPageCode) {
            val response = responseObject as GetTestsResponse
            // An empty or missing test list moves straight on to the loadLocationsByCity stage at
            // page 1.
            if (response.data == null || response.data.test.isNullOrEmpty()) {
                (presenter as PhleboPresenter).loadLocationsByCity(
                    pageSize,
                    testListPage,
                    cityId,
                    null,
                    null,
                    1,
                    requestTestsCode
                )
                return
            }

            // Unlike the other stages, this one resets only on page 1, so counts add up across
            // pages: with a count of 120, the pages give 50, 100 and 150, and the third page moves
            // on.
            if (response.data.page != null && response.data.page == 1) {
                if (response.data.count != null && response.data.count.toInt() > 0) {
                    totalCount = response.data.count.toInt()
                    fetchedCount = 0
                }
            }

            val testList = response.data.test
            // The items are marked with xIsPackage 0 inside the coroutine, before insertAll runs,
            // so the whole list is saved as plain tests.
            CoroutineScope(Dispatchers.IO).launch {
                val iterator = response.data.test.iterator()
                while (iterator.hasNext()) {
                    val test = iterator.next()
                    test.xIsPackage = 0
                }
                PhleboDatabase.getInstance(baseContext).testDao().insertAll(testList)
            }

            fetchedCount += response.data.test.size

            if (fetchedCount >= totalCount) {
                (presenter as PhleboPresenter).loadLocationsByCity(
                    pageSize,
                    testListPage,
                    cityId,
                    null,
                    null,
                    1,
                    requestTestsCode
                )
            } else {
                // Here testsRetryPage is the page number sent to loadTests; it only grows.
                testsRetryPage++
                (presenter as PhleboPresenter).loadTests(
                    pageSize,
                    testsRetryPage,
                    cityId,
                    null,
                    null,
                    null,
                    0,
                    null,
                    requestTestsFirstPageCode
                )
            }
        } else if (apiRequestCode == requestTestsCode) {
            val response = responseObject as GetTestsResponse
            // No data or an empty list skips to the discount groups stage.
            if (response.data == null || response.data.test.isNullOrEmpty()) {
                (presenter as PhleboPresenter).loadDiscountGroupsDefault(pageSize, discountPage, null, requestDiscountGroupCode)
                return
            }

            if (response.data.count != null && response.data.count.toInt() > 0) {
                totalCount = response.data.count.toInt()
                fetchedCount = 0
            }

            // Items from this stage are marked with xIsPackage 1 on the calling thread, before the
            // background insert starts.
            val iterator = response.data.test.iterator()
            while (iterator.hasNext()) {
                val test = iterator.next()
                test.xIsPackage = 1
            }

            val packageList = response.data.test
            CoroutineScope(Dispatchers.IO).launch {
                PhleboDatabase.getInstance(baseContext).testDao()
                    .insertAll(packageList)
            }

            fetchedCount += response.data.test.size

            if (fetchedCount >= totalCount) {
                (presenter as PhleboPresenter).loadDiscountGroupsDefault(pageSize, discountPage, null, requestDiscountGroupCode)
            } else {
                // The next page of this stage is requested with the same arguments as the first,
                // except the page number.
                testListPage++
                (presenter as PhleboPresenter).loadLocationsByCity(pageSize, testListPage, cityId, null, null, 1, requestTestsCode)
            }
        } else if (apiRequestCode == requestDiscountGroupCode) {
            val response = responseObject as DiscountGroupResponse

            // Either a null data block or an empty result list goes on to the states stage without
            // saving anything.
            if (response.data == null) {
                (presenter as PhleboPresenter).loadStates(statePage, pageSize, requestStatesCode)
                return
            }

            if (response.data.result.isNullOrEmpty()) {
                (presenter as PhleboPresenter).loadStates(statePage, pageSize, requestStatesCode)
                return
            }

            if (response.data.count != null && response.data.count.toInt() > 0) {
                totalCount = response.data.count.toInt()
                fetchedCount = 0
            }

            // Save in background
            val result = response.data.result

            // Discount groups are inserted one at a time through insert, not in a single batch
            // call.
            CoroutineScope(Dispatchers.IO).launch {
                result.forEach { item ->
                    PhleboDatabase.getInstance(baseContext)
                        .discountGroupDao()
                        .insert(item)
                }
            }

            // Pagination logic
            fetchedCount += response.data.result.size

            if (fetchedCount >= totalCount) {
                (presenter as PhleboPresenter).loadStates(statePage, pageSize, requestStatesCode)
            } else {
                discountPage++
                (presenter as PhleboPresenter).loadDiscountGroupsDefault(pageSize, discountPage, null, requestDiscountGroupCode)
            }
        } else if (apiRequestCode == requestStatesCode) {
            val response = responseObject as StateResponse

            // No states to save: moves on to the first city page.
            if (response.data == null || response.data.result.isNullOrEmpty()) {
                (presenter as PhleboPresenter).loadCityPage(cityPage, pageSize, requestCitiesCode)
                return
            }

            if (response.data.count != null && response.data.count.toInt() > 0) {
                totalCount = response.data.count.toInt()
                fetchedCount = 0
            }

            // Save in background
            val result = response.data.result

            // A state row is built only when the item, its stateId and its stateName are all
            // non-null; any other item is skipped without an error.
            CoroutineScope(Dispatchers.IO).launch {
                result.forEach { item ->
                    val state = item?.let { i ->
                        i.stateId?.let { id ->
                            i.stateName?.let { name ->
                                StateEntity(id.toInt(), name)
                            }
                        }
                    }

                    state?.let { s ->
                        PhleboDatabase.getInstance(baseContext)
                            .stateDao()
                            .insert(s)
                    }
                }
            }

            // Pagination logic
            fetchedCount += response.data.size?.toInt() ?: 0

            // Progress in this stage adds data.size, which counts as 0 when null, rather than the
            // length of the result list.
            if (fetchedCount >= totalCount) {
                (presenter as PhleboPresenter).loadCityPage(cityPage, pageSize, requestCitiesCode)
            } else {
                statePage++
                (presenter as PhleboPresenter).loadStates(statePage, pageSize, requestStatesCode)
            }
        } else if (apiRequestCode == requestCitiesCode) {
            val response = responseObject as CityResponse

            // With no cities, the chain goes on to localities, using the city and state names
            // stored at login.
            if (response.data == null || response.data.result.isNullOrEmpty()) {
                (presenter as PhleboPresenter).loadLocalities(cityName, stateName, null, requestLocalitiesCode)
                return
            }

            if (response.data.count != null && response.data.count.toInt() > 0) {
                totalCount = response.data.count.toInt()
                fetchedCount = 0
            }

            // Save in background
            val cities = response.data.result

            // A city row needs stateId, cityId, stateName, cityName and active all non-null; if
            // any one is missing, that item is not saved.
            CoroutineScope(Dispatchers.IO).launch {
                cities.forEach { item ->
                    val cityEntity = item?.let { i ->
                        i.stateId?.let { stateId ->
                            i.cityId?.let { id ->
                                i.stateName?.let { state ->
                                    i.cityName?.let { name ->
                                        i.active?.let { active ->
                                            CityEntity(
                                                stateId.toInt(),
                                                id.toInt(),
                                                state,
                                                name,
                                                active.toInt()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (item != null && cityEntity != null) {
                        PhleboDatabase.getInstance(baseContext)
                            .cityDao()
                            .insert(cityEntity)
                    }
                }
            }

            // Pagination logic
            fetchedCount += response.data.result.size

            // The city stage ends when fetchedCount reaches totalCount; the next request is for
            // localities, the last stage of the chain.
            if (fetchedCount >= totalCount) {
                (presenter as PhleboPresenter).loadLocalities(cityName, stateName, null, requestLocalitiesCode)
            } else {
                cityPage++
                (presenter as PhleboPresenter).loadCityPage(cityPage, pageSize, requestCitiesCode)
            }
        } else if (apiRequestCode == requestLocalitiesCode) {

            val response = responseObject as LocalityListResponse

            // Final stage. The locality writes run on the calling thread, not in a coroutine,
            // unlike the earlier stages.
            val results = response.data

            if (results != null && results.isNotEmpty()) {

                // Old localities are cleared only when the new list has at least one entry; a null
                // or empty list keeps what is stored.
                PhleboDatabase.getInstance(baseContext).localityDao().removeAllLocalities()


                results.forEach { item ->

                    val cityName = item?.cityName ?: ""
                    // These locals shadow the cityName and stateName fields, so inside this loop
                    // they hold each item's values, and any null value becomes an empty string.
                    val stateName = item?.stateName ?: ""
                    val localityName = item?.localityName ?: ""
                    val latitude = item?.latitude ?: ""
                    val longitude = item?.longitude ?: ""

                    val localityEntity = LocalityEntity(
                        cityName,
                        stateName,
                        localityName,
                        latitude,
                        longitude
                    )

                    PhleboDatabase.getInstance(baseContext)
                        .localityDao()
                        .insert(localityEntity)

                }
            }


            // The chain finishes with onSetup, the last sync time and the home screen, whether or
            // not any localities were saved.
            onSetup()

            DateHelper.saveLastSyncTime()

            openHomeScreen(12)
        }
    }

    override fun onError(message: ErrorResponse) {
        // An error at any point calls onSetup and shows the message; no further request is made,
        // so a failed download stage stops the chain there.
        onSetup()
        Toast.makeText(
            this,
            message.message,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivOTPActivityBack -> {
                // The slide animation is set after finish, so it applies to this screen's exit.
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }

            R.id.tvOTPACtivityReSendOTP -> {
                // onReady runs before each request, and the matching onSetup runs in onSuccess or
                // onError.
                onReady()
                val request = OTPSendRequest()
                // This reads the extra again into a local that shadows the field. A missing extra
                // becomes "0", and a value that is not a number makes toLong throw
                // NumberFormatException.
                val mobileNumber = intent?.extras?.getString("Mobile") ?: "0"
                request.phone = mobileNumber.toLong()
                // The request is sent with otpType set to 1.
                request.otpType = 1
                (presenter as PhleboPresenter).requestOtp(request, requestSendOtpCode)
            }
            R.id.tvOTPActivityProceed -> {
                dismissKeyboard()
                val otp = getOtpValue()
                // Exactly four characters are needed; anything else shows the alert next to the
                // label.
                if (otp.length == 4) {
                    // Any "From" value other than the two handled here does nothing after the
                    // length check.
                    if (mFrom == "forgot_password") {
                        onReady()
                        val request = VerifyOTPRequest()
                        // Both conversions throw NumberFormatException on characters that are not
                        // digits, because the length check counts characters, not digits.
                        request.phone = mobileNumber.trim().toLong()
                        request.otp = getOtpValue().toInt()
                        val phleboPresenter = presenter as PhleboPresenter
                        // Lazily build the auth API client
                        if (NetworkService.apiService == null) {
                            val okHttpClientBuilder = OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .addInterceptor(NetworkService.RequestInterceptor())
                            NetworkService.apiService = Retrofit.Builder()
                                .baseUrl("https://login.example/api/auth/")
                                .client(okHttpClientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .addCallAdapterFactory(RxCallAdapterFactory())
                                .build()
                                .create(ApiService::class.java)
                        }
                        val apiService = NetworkService.apiService!!
                        // The verify call is subscribed through the presenter with
                        // requestVerifyOtpCode, so its result is handled by the verify branch of
                        // onSuccess.
                        phleboPresenter.subscribe(
                            apiService.verifyOTP(request),
                            OtpVerifyHandler(phleboPresenter, requestVerifyOtpCode)
                        )
                    } else if (mFrom == "login_with_otp") {
                        onReady()
                        val request = LoginRequest()
                        // For this login type, the code is sent in the password field and the
                        // phone number as a string.
                        request.loginType = "byOTP"
                        request.phone = mobileNumber
                        request.password = getOtpValue()
                        (presenter as PhleboPresenter).requestLogin(request, requestLoginCode)
                    }
                } else showSnackbar(
                    getString(R.string.alert_enter_a_valid_otp),
                    findViewById<TextView>(R.id.tvOTPActivityLabel)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)


        val moveNext: Intent? = intent
        // Missing extras become empty strings; an empty mobile number would make the
        // forgot-password path throw at toLong.
        mobileNumber = moveNext?.extras?.getString("Mobile") ?: ""
        mFrom = moveNext?.extras?.getString("From") ?: ""

        val otpLabel = findViewById<TextView>(R.id.tvOTPActivityLabel)
        // The label shows the mobile number through the otp_label format string.
        otpLabel.text = this.resources.getString(R.string.otp_label, mobileNumber)
        findViewById<TextView>(R.id.tvOTPActivityProceed).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivOTPActivityBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOTPACtivityReSendOTP).setOnClickListener(this)

        // Each digit field gets its own watcher, and only digits 2 to 4 get key listeners; digit 1
        // has none.
        findViewById<EditText>(R.id.edtOTPDigit1).addTextChangedListener(OtpDigitWatcher(this))
        findViewById<EditText>(R.id.edtOTPDigit2).addTextChangedListener(OtpDigit2Watcher(this))
        findViewById<EditText>(R.id.edtOTPDigit3).addTextChangedListener(OtpDigit3Watcher(this))
        findViewById<EditText>(R.id.edtOTPDigit4).addTextChangedListener(OtpDigit4Watcher(this))

        findViewById<EditText>(R.id.edtOTPDigit2).setOnKeyListener(OtpKeyListener(this))
        findViewById<EditText>(R.id.edtOTPDigit3).setOnKeyListener(OtpDigit3KeyListener(this))
        findViewById<EditText>(R.id.edtOTPDigit4).setOnKeyListener(OtpDigit4KeyListener(this))
    }

    /**
     * Joins the four fields in order, so entries 1, 2, 3 and 4 give "1234". Empty fields add
     * nothing, which makes the result shorter than 4 and fails the check in onClick.
     */
    fun getOtpValue(): String {
        return findViewById<EditText>(R.id.edtOTPDigit1).text.toString() + findViewById<EditText>(
            R.id.edtOTPDigit2
        ).text.toString() + findViewById<EditText>(
            R.id.edtOTPDigit3
        ).text.toString() + findViewById<EditText>(
            R.id.edtOTPDigit4
        ).text.toString()
    }

}
