package com.peldevex.phlebo.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.fragments.LocalitySearchFragment
import app.ui.listeners.BaseActivity
import app.ui.listeners.LocalitySelectionProviderReceiver
import com.google.android.gms.location.LocationResult
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.data.LocalityAddress
import com.peldevex.phlebo.database.LocalityEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.location.LplLocationService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Picks the locality of a patient's address (started with request code 4339; the location
 * notification opens it too). The current position, once GPS gives one, preselects the nearest of
 * the app's own localities (Room, filled by the city-locality sync); tapping the locality field
 * opens the locality search over the same table. "Confirm" returns RESULT_OK with the address
 * under "localityaddress"; "Enter the address myself" returns 1101 so the caller unlocks its
 * locality field; back returns RESULT_CANCELED.
 */
class LocalitySelectionActivity : BaseActivity(), LplLocationService.LocationListener {

    /** Request code of the locality picker opened from the locality field. */
    @JvmField
    val PLACES_REQUESTCODE = 4340

    /** Address component types a geocoding result is sorted by (LocalityAddressBuilder). */
    @JvmField
    val typePremise = "premise"
    @JvmField
    val typeSublocality = "sublocality"
    @JvmField
    val typeLocality = "locality"
    @JvmField
    val typeAdminArea = "administrative_area_level_1"
    @JvmField
    val typeCountry = "country"
    @JvmField
    val typePostalCode = "postal_code"

    /** Candidate addresses for the current position, with their labels at the same index. */
    @JvmField
    val probableAddressList = ArrayList<LocalityAddress>()
    @JvmField
    val addressLabels: MutableList<String> = ArrayList()

    /** The GPS prompt on screen, if any (LocalitySelectionProviderReceiver shows and dismisses it). */
    var gpsDialog: AlertDialog? = null
    var gpsDialogShowing = false
    /** A position has arrived, so GPS changes no longer restart the location requests. */
    var locationReceived = false
    var serviceBound = false
    var locationService: LplLocationService? = null

    /** The address shown and returned on confirm; null until a locality is chosen. */
    private var selectedAddress: LocalityAddress? = null
    private var localityQuery: Disposable? = null
    private val providerReceiver by lazy { LocalitySelectionProviderReceiver(this) }

    private val locationConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            locationService = (binder as LplLocationService.LocalBinder).service
            serviceBound = true
            locationService?.setListener(this@LocalitySelectionActivity)
            locationService?.requestLocationUpdates(this@LocalitySelectionActivity)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            locationService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locality_selection)
        findViewCached(R.id.et_locality)?.setOnClickListener { openLocalitySearch() }
        findViewCached(R.id.btnConfirmLocality)?.setOnClickListener { confirm() }
        findViewCached(R.id.btnEnterAddressManually)?.setOnClickListener {
            setResult(1101)
            finish()
        }
        if (hasLocationPermission()) startLocationService()
        else ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_PERMISSION_REQUEST
        )
    }

    override fun onStart() {
        super.onStart()
        registerReceiver(providerReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onStop() {
        unregisterReceiver(providerReceiver)
        gpsDialog?.dismiss()
        gpsDialogShowing = false
        super.onStop()
    }

    override fun onDestroy() {
        localityQuery?.dispose()
        if (serviceBound) {
            unbindService(locationConnection)
            serviceBound = false
        }
        super.onDestroy()
    }

    fun findViewCached(id: Int): View? = findViewById(id)

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Without the permission the locality is still chosen from the list.
            if (hasLocationPermission()) startLocationService() else showStatus("Choose your locality")
        }
    }

    /** Binds the location service; its updates arrive in onLocationResult. */
    fun startLocationService() {
        if (!serviceBound) {
            bindService(Intent(this, LplLocationService::class.java), locationConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /** Asks the user to turn GPS on; the settings screen brings them back here. */
    fun showGpsDisabledDialog(context: Context?) {
        val ctx = context ?: this
        gpsDialog?.dismiss()
        gpsDialog = AlertDialog.Builder(ctx)
            .setTitle("GPS is off")
            .setMessage("Turn on GPS to find your locality.")
            .setCancelable(false)
            .setPositiveButton("Settings") { _, _ ->
                gpsDialogShowing = false
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("Choose myself") { _, _ -> gpsDialogShowing = false }
            .show()
        gpsDialogShowing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The GPS settings prompt of the location service answers here.
        locationService?.onActivityResultHandled(this, requestCode, resultCode)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation ?: return
        locationReceived = true
        // One position is enough to preselect a locality.
        locationService?.listener = null
        selectNearestLocality(location.latitude, location.longitude)
    }

    override fun onSettingsResolved() {
    }

    override fun onError() {
        showStatus("Could not get your location. Choose your locality")
    }

    override fun onCancelled() {
        showStatus("Choose your locality")
    }

    /** Preselects the stored locality closest to the position. */
    private fun selectNearestLocality(latitude: Double, longitude: Double) {
        localityQuery?.dispose()
        localityQuery = PhleboDatabase.getInstance(this).localityDao().getCompleteLocalityList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ localities ->
                val nearest = localities.minByOrNull { distanceTo(it, latitude, longitude) }
                probableAddressList.clear()
                addressLabels.clear()
                if (nearest != null) {
                    val address = toAddress(nearest)
                    probableAddressList.add(address)
                    addressLabels.add(address.locality ?: "")
                    if (selectedAddress == null) showAddress(address)
                } else showStatus("Choose your locality")
            }, { showStatus("Choose your locality") })
    }

    private fun distanceTo(locality: LocalityEntity, latitude: Double, longitude: Double): Float {
        val lat = locality.latitude.toDoubleOrNull() ?: return Float.MAX_VALUE
        val lng = locality.longitude.toDoubleOrNull() ?: return Float.MAX_VALUE
        val result = FloatArray(1)
        Location.distanceBetween(latitude, longitude, lat, lng, result)
        return result[0]
    }

    private fun toAddress(locality: LocalityEntity) = LocalityAddress().apply {
        this.locality = locality.localityName
        city = locality.cityName
        state = locality.stateName
        latitude = locality.latitude
        longitude = locality.longitude
    }

    fun openLocalitySearch() {
        val search = LocalitySearchFragment()
        search.onLocalitySelected = { locality ->
            showAddress(toAddress(locality))
            search.dismiss()
        }
        search.show(supportFragmentManager, LocalitySearchFragment::class.java.simpleName)
    }

    /** Shows the address in the locality field and allows confirming it. */
    fun showAddress(address: LocalityAddress) {
        selectedAddress = address
        (findViewCached(R.id.et_locality) as TextInputEditText).setText(
            listOfNotNull(address.locality, address.city).filter { it.isNotBlank() }.joinToString(", ")
        )
        findViewCached(R.id.btnConfirmLocality)?.isEnabled = true
        showStatus("Check the locality and add a landmark")
    }

    private fun showStatus(text: String) {
        (findViewCached(R.id.tvLocalityStatus) as? TextView)?.text = text
    }

    private fun confirm() {
        val address = selectedAddress ?: return
        val landMark = (findViewCached(R.id.etLandMarkLocality) as TextInputEditText).text?.toString()?.trim()
        if (!landMark.isNullOrEmpty()) address.landMark = landMark
        setResult(Activity.RESULT_OK, Intent().putExtra("localityaddress", address))
        finish()
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST = 1100
    }
}
