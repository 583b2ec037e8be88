/*
 * Lets the user pick a lab from those near their current position and hands the choice back to the
 * calling screen. On start it checks both location permissions, takes one location fix and asks
 * the presenter to load labs for that position and the stored city name. The presenter then
 * reports back through onSuccess or onError, and onSuccess fills the adapter. Tapping a lab either
 * returns at once or, when opened with From 100, first sends a lab change and returns only once it
 * succeeds. The tapped lab is kept in selectedLab and is read by onBackPressed to build the
 * result.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.drop.changelab.Attributes
import com.peldevex.phlebo.network.request.drop.changelab.LabChangeRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.drop.list.LabItem
import com.peldevex.phlebo.network.response.drop.list.LabListResponse
import app.adapters.LabSearchAdapter
import app.ui.listeners.BaseActivity
import app.network.callback.LabChangeHandler
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.LocationTracker
import app.prefs.PreferenceStore
import app.ui.listeners.SearchTextWatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.network.error.RxCallAdapterFactory
import java.util.concurrent.TimeUnit
import app.network.callback.loadLabs

class SearchLabActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ResponseListener {
    /** A view of this screen by id (the Java listeners read views through this). */
    fun findViewCached(id: Int): android.view.View? = findViewById(id)

    private lateinit var mFusedLocationClient: LocationTracker
    private var currentLab: LabItem? = null
    private var selectedLab: LabItem? = null
    private var extraValue: String? = null
    /**
     * Tags the lab change call so that onSuccess can tell its reply apart from lab list replies.
     */
    private val changeLabRequestCode = 2001
    private val locationPermissionRequestCode = 2002
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    private val labAdapter = LabSearchAdapter()
    /**
     * Replaced in onCreate: 104 when the intent has no extras at all, and 0 when it has extras but
     * no "From" key, since Bundle.getInt defaults to 0.
     */
    private var from = 102
    /**
     * Replaced in onStart by the stored preference value; requestLocation applies !! to it, so a
     * null value there throws.
     */
    @JvmField var cityName: String? = "Delhi"

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * onSetup runs on both the success path and the error path, so it always follows the onReady
     * call made before a lab change.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()
        if (apiRequestCode == changeLabRequestCode) {
            onBackPressed()
        } else {
            // Any request code other than 2001 is treated as a lab list reply, so the cast fails
            // for any other response type.
            val responseResponse = responseObject as LabListResponse
            if (!responseResponse.data?.result.isNullOrEmpty()) {
                responseResponse.data?.result?.let {
                    // The selection is reset for each new list, and the current lab's id is passed
                    // back in as the selected id.
                    labAdapter.selectedPosition = -1
                    labAdapter.labItems = it
                    labAdapter.selectedItemId = currentLab?.id ?: ""
                    labAdapter.notifyDataSetChanged()
                }
            } else showToast("No labs found")
        }
    }


    override fun onError(message: ErrorResponse) {
        onSetup()
        showToast(message.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_lab)
        val toolbar: Toolbar = findViewById(R.id.toolBar)
        setupToolbar(toolbar, true, true)
        setToolbarTitle(getString(R.string.lab_change))

        extraValue = intent?.extras?.getString("ExtraValue")
        from = intent?.extras?.getInt("From") ?: 104
        currentLab = intent?.extras?.getParcelable("CurrentLab")
        val currentLabId = currentLab?.id ?: ""
        val labCode = labAdapter.labItems?.find { it.id == currentLabId }?.labCode

        labAdapter.selectedItemId = labCode ?: ""
        labAdapter.onItemClick = {
            selectedLab = it
            // Opened from the detail screen: the lab change is sent to the server before returning
            if (from == 100) {
                onReady()
                val phleboPresenter = presenter as PhleboPresenter
                val labChangeRequest = LabChangeRequest(Attributes(extraValue, it.id))
                // Builds the shared service lazily the first time it is needed, with a 60 s
                // connect timeout and 30 s read and write timeouts, and stores it in
                // NetworkService so later calls reuse it.
                if (NetworkService.apiService == null) {
                    val clientBuilder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    clientBuilder.connectTimeout(60L, unit)
                    clientBuilder.readTimeout(30L, unit)
                    clientBuilder.writeTimeout(30L, unit)
                    clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                    NetworkService.apiService = Retrofit.Builder()
                        .baseUrl("https://api.sampleservice.example/v1/")
                        .client(clientBuilder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxCallAdapterFactory())
                        .build()
                        .create(ApiService::class.java)
                }
                // Cannot be null here, because the block above assigns it whenever it was null.
                val apiService = NetworkService.apiService!!
                // The handler carries changeLabRequestCode, so a successful change ends in
                // onSuccess calling onBackPressed, which returns selectedLab to the caller.
                phleboPresenter.subscribe(
                    apiService.changeLab(labChangeRequest),
                    LabChangeHandler(phleboPresenter, changeLabRequestCode)
                )
            } else onBackPressed()
        }

        val recyclerView: RecyclerView = findViewById(R.id.rvLabSearchResultList)
        recyclerView.adapter = labAdapter
        val edtLabSearch: EditText = findViewById(R.id.edtLabSearch)
        edtLabSearch.addTextChangedListener(SearchTextWatcher(this))
    }

    override fun onStart() {
        super.onStart()
        PreferenceStore.getInstance().apply {
            cityName = getString("cityName")
        }
        // Labs are loaded only when both the coarse and the fine permission are granted; otherwise
        // both are requested together.
        if (
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) requestLocation() else {
            // Both branches make the same request with the same code, and only the log message
            // differs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                Log.i("TAG", "Displaying permission rationale to provide additional context.")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            } else {
                Log.i("TAG", "Requesting permission")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            }
        }
    }

    /**
     * Each call creates a new tracker, and its callback stops updates after the first fix, so each
     * tracker triggers one loadLabs call.
     */
    private fun requestLocation() {
        mFusedLocationClient = LocationTracker(this)
        mFusedLocationClient.onLocation = { location: Location ->
            latitude = location.latitude
            longitude = location.longitude
            // Loads the labs near the current position, one update is enough
            (presenter as PhleboPresenter).loadLabs(
                latitude = latitude,
                longitude = longitude,
                cityName = cityName!!
            )
            mFusedLocationClient.stopLocationUpdates()
        }
        mFusedLocationClient.startLocationUpdates()
    }

    override fun onStop() {
        // The check is needed because requestLocation may never have run, for example when
        // permission is denied, and reading an unset lateinit property would throw.
        if (::mFusedLocationClient.isInitialized) mFusedLocationClient.stopLocationUpdates()
        super.onStop()
    }

    /**
     * A result is set only when a lab was tapped, with the lab stored under "ExtraValue".
     * Otherwise the caller gets the default cancelled result.
     */
    override fun onBackPressed() {
        selectedLab?.let { lab ->
            Intent().apply {
                // setResult must run before super.onBackPressed finishes the activity, or the
                // result is not delivered.
                Bundle().apply {
                    this.putParcelable("ExtraValue", lab)
                    setResult(RESULT_OK, putExtras(this))
                }
            }
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, so even unhandled menu items are reported as consumed.
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            locationPermissionRequestCode -> {
                // An empty array means the permission dialog was interrupted. Only the first
                // entry, the coarse permission, decides whether location is requested.
                if (grantResults.isEmpty()) {
                    Log.i("TAG", "User interaction was cancelled.")
                } else if (grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    requestLocation()
                } else Toast.makeText(this, "Please provide permissions", Toast.LENGTH_LONG).show()
            }
        }
    }

}
