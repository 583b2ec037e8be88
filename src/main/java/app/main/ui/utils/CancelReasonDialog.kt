package app.main.ui.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

/**
 * Runtime-permission request with its reason: when the user has already refused once, the reason
 * is shown first and the request follows its OK; otherwise the system request comes straight away.
 * The answer arrives in the activity's onRequestPermissionsResult under requestCode.
 */
object CancelReasonDialog {

    @JvmStatic
    fun requestPermission(
        activity: Activity,
        permission: String,
        requestCode: Int,
        message: String? = null
    ) {
        if (!message.isNullOrEmpty() &&
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        ) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }
}
