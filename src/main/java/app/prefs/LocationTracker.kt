/*
 * Wraps the fused location provider for one context. startLocationUpdates reports the last known
 * location, asks the user to fix location settings when they block the request, and then streams
 * periodic updates to the onLocation and onLocationUpdate lambdas. stopLocationUpdates removes the
 * callback and drops the context.
 */
package app.prefs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import java.util.Locale

class LocationTracker (
    private var context: Context?
) {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationCallback: LocationCallback? = null
    private lateinit var locationRequest: LocationRequest
    /**
     * When true, onLocation is skipped, but onLocationUpdate still receives every streamed
     * location.
     */
    var isPaused = false

    var onLocation: (Location) -> Unit = {
    }

    var onLocationUpdate: (Location) -> Unit = {
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val currentContext = context
        // Without coarse location permission, or after stopLocationUpdates has cleared the
        // context, the call does nothing.
        if (currentContext != null && ContextCompat.checkSelfPermission(currentContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A previous callback is removed before a new one replaces it, so repeated starts
            // don't stack subscriptions. On the first call the callback is still null, so the
            // uninitialised client is never read.
            locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(currentContext)
            // The last known location, when there is one, reaches onLocation before any streamed
            // update.
            fusedLocationClient.lastLocation
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener { location ->
                        if (location != null) {
                            if (!isPaused) onLocation(location!!)
                            val tmp = String.format(Locale.US, "Latitude %s -- Longitude %s", location.latitude, location.longitude)
                        }
                    })
            fusedLocationClient.lastLocation
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { e ->
                        if (e is ResolvableApiException) {
                            (e as ResolvableApiException).startResolutionForResult(context as Activity, 1010)
                        }
                    })

            locationCallback = object : LocationCallback() {

                override fun onLocationResult(locationResult: LocationResult) {
                    for (location in locationResult!!.locations) {
                        if (location != null) {
                            if (!isPaused) onLocation(location!!)
                            onLocationUpdate(location!!)
                            val tmp: String = String.format(Locale.US, "Latitude %s -- Longitude %s", location!!.latitude, location.longitude)
                        }
                    }
                }
            }

            // Balanced-power updates arrive about every 6 seconds, never faster than every 3
            // seconds, and only after a move of at least 1 metre.
            locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            locationRequest.interval = 6 * 1000 /* 6 secs */
            locationRequest.fastestInterval = (3 * 1000).toLong() /* 3 secs */
            locationRequest.smallestDisplacement = 1.00f

            val locationRequestList = mutableListOf<LocationRequest?>(locationRequest)

            val builder = LocationSettingsRequest.Builder()
                    .addAllLocationRequests(locationRequestList!!)
                    .setAlwaysShow(true)

            val client = SettingsClient(currentContext)
            client.checkLocationSettings(builder.build())
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { e ->
                        if (e is ResolvableApiException && currentContext is Activity) {
                            e.startResolutionForResult(currentContext, 1010)
                        }
                    })

            // Updates are delivered on the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread.
            fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback!!, Looper.myLooper());
        }
    }

    fun stopLocationUpdates() {
        if (locationCallback != null) {
            fusedLocationClient?.removeLocationUpdates(locationCallback!!)
            // Clearing the context means a later startLocationUpdates call does nothing until a
            // new tracker is created.
            context = null
        }
    }
}
