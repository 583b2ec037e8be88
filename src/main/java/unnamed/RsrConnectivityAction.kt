/*
 * Runs a reload of tests on the RSR screen when invoked, but only while the device reports a
 * connected active network. Without one, it shows a no-internet toast whose text comes from the
 * helper. The two kinds differ only in the hasSlotInfo value they set before calling loadTests
 * with the activity's testsRequestCode.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import app.ui.fragments.ResourceHost
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.RSRActivity

class RsrConnectivityAction(val kind: Int, val helper: Any, val activity: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val networkInfo = ((activity as RSRActivity).baseContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                // A null activeNetworkInfo means there is no default network. Checking null first
                // keeps isConnected from being read on null.
                if (networkInfo != null && networkInfo.isConnected) {
                    (activity as RSRActivity).hasSlotInfo = false
                    (activity as RSRActivity).loadTests((activity as RSRActivity).testsRequestCode)
                } else {
                    (activity as RSRActivity).showToast((helper as ResourceHost).getString(R.string.alert_internet_not_available))
                }
            }
            // This follows the same path as kind 0, except hasSlotInfo becomes true before the
            // reload.
            1 -> {
                val networkInfo = ((activity as RSRActivity).baseContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    (activity as RSRActivity).hasSlotInfo = true
                    (activity as RSRActivity).loadTests((activity as RSRActivity).testsRequestCode)
                } else {
                    (activity as RSRActivity).showToast((helper as ResourceHost).getString(R.string.alert_internet_not_available))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
