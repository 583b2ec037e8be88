/*
 * Receives connectivity-change broadcasts, checks whether the active network is connected, stores
 * the result in PreferenceStore under "isInternetAvailable", and passes the same flag to the
 * ToggleListener.
 */
package app.prefs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import app.callback.ToggleListener

class ConnectivityReceiver(val mReceiverListener: ToggleListener) : BroadcastReceiver() {

    private val TAG = "ConnectionReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action != null && intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {

            // The receiver must be registered with an AppCompatActivity context, because any other
            // context makes this cast throw.
            val cm = (context as AppCompatActivity).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val netInfo = cm!!.activeNetworkInfo
            if (netInfo != null && netInfo!!.isConnected) {

                PreferenceStore.getInstance()!!.putBoolean("isInternetAvailable", true)
                mReceiverListener.onToggled(true)

            } else {
                PreferenceStore.getInstance()!!.putBoolean("isInternetAvailable", false)
                mReceiverListener.onToggled(false)
            }
        }
    }
}
