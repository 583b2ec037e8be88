/*
 * Handles the pay-through-link button. It drops repeated taps, checks connectivity, then either
 * loads the order summary through the presenter or submits payment after slot-expiry and amount
 * checks. The last-tap time lives in a Ref.LongRef passed in by the caller, so it persists across
 * clicks for as long as the caller keeps that ref.
 */
package app.ui.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.PayThroughLinkActivity
import app.network.callback.PhleboPresenter
import app.prefs.PreferenceStore
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class PayThroughLinkClickListener(private val activity: PayThroughLinkActivity, private val lastClick: Ref.LongRef) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        // Taps within 1000 ms of the last accepted tap are ignored; e.g. last tap at 5000 and now
        // 5800 gives 800, so this click is dropped.
        if (current - lastClick.element < 1000)
            return
        lastClick.element = System.currentTimeMillis()
        val connMgr = activity.baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        val isConnected = networkInfo?.isConnected == true
        if (isConnected) {
            activity.dismissKeyboard()
            // Source screens 1, 212 and 110 load the order summary instead of paying here; nothing
            // happens if the order or its id is null.
            if (activity.sourceScreen == 1 || activity.sourceScreen == 212
                || activity.sourceScreen == 110) {
                    activity.orderInfo?.id?.let { (activity.presenter as PhleboPresenter).loadOrderSummary(it, activity.orderSummaryRequestCode) }
            } else {
                if (PreferenceStore.instance == null)
                    PreferenceStore.instance = PreferenceStore(null)
                val appPrefs = PreferenceStore.instance!!
                val slotExpiryTimeText = appPrefs.getString("SlotExpiryTime")
                // The stored expiry is parsed as a UTC timestamp and subtracted from now, giving
                // milliseconds; any positive value means the slot has passed. Child orders and an
                // empty stored value skip this and count as 0.
                val minutesElapsed = if (slotExpiryTimeText.isNotEmpty() && !activity.childOrder) {
                    val currentCal = Calendar.getInstance()
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val doneAt = sdf.parse(slotExpiryTimeText)
                    currentCal.timeInMillis - (doneAt?.time ?: 0L)
                } else 0L
                if (minutesElapsed > 0) {
                    activity.showSlotExpiredDialog()
                } else
                    if (activity.orderTag == "" || activity.lastPayment == 0f) {
                        activity.showConfirmDialog(
                                activity.getString(R.string.invalid_mobile_amt_alert),
                                activity.resources.getString(R.string.yes),
                                activity.resources.getString(R.string.no), { which ->
                            if (which == 0) {
                                activity.submitPayment()
                            }
                        }, false)
                    } else
                        activity.submitPayment()
            }
        } else {
            val msg = activity.getString(R.string.alert_internet_not_available)
            activity.showToast(msg)
        }
    }

}
