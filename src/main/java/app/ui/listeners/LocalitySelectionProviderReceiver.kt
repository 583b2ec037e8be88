/*
 * Listens for location-provider change broadcasts for the locality selection screen. When GPS
 * comes on, it closes the GPS dialog, clears its flag and resumes getting a location. When GPS is
 * off, it shows the disabled dialog.
 */
package app.ui.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.peldevex.phlebo.ui.activities.LocalitySelectionActivity

class LocalitySelectionProviderReceiver(private val activity: LocalitySelectionActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: ""
        if (LocationManager.PROVIDERS_CHANGED_ACTION == action) {
            val gpsEnabled = (context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (gpsEnabled) {
                activity.gpsDialog?.dismiss()
                activity.gpsDialogShowing = false

                // A location is only requested while none has arrived yet. A bound service is
                // asked for updates directly; otherwise the service is started first.
                if (!activity.locationReceived) {
                    if (!activity.serviceBound)
                        activity.startLocationService()
                    else
                        activity.locationService?.requestLocationUpdates(activity)
                }

            }

            // When GPS is off and no dialog is showing yet, a dialog is shown; one already showing
            // stays as it is.
            if (!gpsEnabled && !activity.gpsDialogShowing)
                activity.showGpsDisabledDialog(context)
        }
    }

}
