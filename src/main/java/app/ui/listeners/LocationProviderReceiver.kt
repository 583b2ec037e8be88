/*
 * Listens for location-provider change broadcasts and keeps one "turn on GPS" dialog in step with
 * the GPS state on the given StartPickUpActivity. When GPS turns off and no prompt is pending, it
 * builds a dialog that offers the location settings screen and stores it in
 * activity.appCompatDelegate. When GPS comes back on while a prompt is pending, it dismisses that
 * stored dialog. The activity's pendingFlag is shared by both branches and by the dialog buttons,
 * so it decides whether a new prompt may appear.
 */
package app.ui.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.StartPickUpActivity

class LocationProviderReceiver(private val activity: StartPickUpActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent or action becomes an empty string, which never matches the action below,
        // so the broadcast is ignored.
        val mAction = intent?.action ?: ""

        if (LocationManager.PROVIDERS_CHANGED_ACTION == mAction) {
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // This only runs while a prompt is pending, so dismissing the stored dialog here
            // closes the prompt this receiver opened.
            if (isGpsProviderEnabled && activity.pendingFlag) {
                activity.appCompatDelegate?.dismiss()
                activity.pendingFlag = false
            }

            // Ask the user to turn GPS back on, showing at most one prompt at a time
            if (!isGpsProviderEnabled && !activity.pendingFlag) {
                // The flag is raised before the dialog is shown, so further provider broadcasts
                // that arrive while it is open skip this branch.
                activity.pendingFlag = true
                val alertDialogBuilder = AlertDialog.Builder(activity)

                alertDialogBuilder.setTitle(activity.getString(R.string.please_turn_on_gps))
                        .setMessage(activity.getString(R.string.location_terms))
                        .setPositiveButton(context!!.getString(R.string.yes),
                                DialogInterface.OnClickListener { _, _ ->
                                    context.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                    // The flag is cleared as soon as settings open, so a later
                                    // broadcast that still finds GPS off may show a new prompt.
                                    activity.pendingFlag = false
                                })
                        .setNegativeButton(context.getString(R.string.no)) { dialog, _ ->
                            dialog.cancel()
                            activity.pendingFlag = false
                        }

                // Kept on the activity so the GPS-enabled branch can dismiss this exact dialog
                // later.
                activity.appCompatDelegate = alertDialogBuilder.create()
                activity.appCompatDelegate?.show()
            }
        }
    }
}
