package app.ui.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.peldevex.phlebo.ui.activities.LocalitySelectionActivity

class LocationProviderReceiver2(private val activity: LocalitySelectionActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: ""
        if (LocationManager.PROVIDERS_CHANGED_ACTION == action) {
            val gpsEnabled = (context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

            // If no location has arrived yet, a bound service is asked for updates again.
            // Otherwise the service is started.
            if (gpsEnabled || activity.gpsDialogShowing) {
                activity.gpsDialog?.dismiss()
                activity.gpsDialogShowing = false

                if (!activity.locationReceived) {
                    if (!activity.serviceBound)
                        activity.startLocationService()
                    else
                        activity.locationService?.requestLocationUpdates(activity)
                }

            }

            // When GPS is off and a dialog was showing, the block above has just dismissed it, so
            // every provider change shows a fresh dialog.
            if (!gpsEnabled && !activity.gpsDialogShowing)
                activity.showGpsDisabledDialog(context)
        }
    }

}
