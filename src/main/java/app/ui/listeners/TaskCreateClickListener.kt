/*
 * Handles the task summary's create button, whose current label picks the path. While it shows the
 * select-slot text, it checks connectivity, validates input and opens slot selection with the
 * patient's address. Otherwise it checks for mandatory documents not yet uploaded and hands off to
 * TaskSummaryDetailsActivity.processTaskUpdate. The activity's slotExpiryMillis field serves as
 * the last-click time for dropping repeated taps.
 */
package app.ui.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastActivity
import com.peldevex.phlebo.network.request.slot.available.Address
import com.peldevex.phlebo.network.response.tests.DocumentsItem
import com.peldevex.phlebo.ui.activities.SelectSlotActivity
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity

class TaskCreateClickListener(private val activity: TaskSummaryDetailsActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Clicks less than 1000 ms after the previous accepted one are dropped; e.g. stored 10000
        // and now 10400 gives 400, so nothing happens.
        if (now - activity.slotExpiryMillis < 1000)
            return
        activity.slotExpiryMillis = System.currentTimeMillis()
        val btnCreateTask = activity.findViewById<Button>(R.id.btnTaskSummaryCreateTask)
        if (btnCreateTask.text == activity.getString(R.string.select_slot)) {
            val connMgr = activity.baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            val isConnected = networkInfo?.isConnected == true
            if (isConnected) {
                if (!activity.validateInputs())
                    return
                // Slot info is cleared only on the first pass; once isRescheduled is set, later
                // passes keep the slot chosen before.
                if (!activity.isRescheduled)
                    TaskSummaryDetailsActivity.slotInfo = null
                activity.isRescheduled = true
                val payload = Bundle()
                // The bundle opens the slot screen in mode 5; extraOrderId carries orderId2 and
                // extraOrderTypesData carries orderId. Each address field is null when the patient
                // or address is null, and the third field is always an empty string.
                payload.putInt("screenMode", 5)
                payload.putString("extraOrderId", activity.orderId2)
                payload.putInt("hcFactorCharge", activity.hcFactorCharge)
                payload.putString("extraOrderTypesData", activity.orderId)
                payload.putParcelable(
                    "extraOrderAddress", Address(
                        activity.patient?.address?.country,
                        activity.patient?.address?.pincode,
                        "",
                        activity.patient?.address?.address,
                        activity.patient?.address?.city,
                        activity.patient?.address?.street,
                        activity.patient?.address?.latitude,
                        activity.patient?.address?.hNo,
                        activity.patient?.address?.locality,
                        activity.patient?.address?.state,
                        activity.patient?.address?.longitude
                    )
                )
                // The slot screen is opened with request code 2001 and this bundle.
                activity.launchActivity(SelectSlotActivity::class.java, payload, requestCode = 2001)
            } else {
                val msg = activity.getString(R.string.offline_cant_perform_action)
                activity.showShortToastActivity(msg)
            }
        } else {
            var mandatoryDocUploadPending = false
            if (!activity.adapter?.documents.isNullOrEmpty()) {
                // Pending is true when any document has mandatory == 1 and is not uploaded; e.g.
                // [mandatory 1 uploaded, mandatory 0 not uploaded] gives false. A null or empty
                // list leaves it false.
                mandatoryDocUploadPending =
                    !activity.adapter?.documents?.none { taskDocument: DocumentsItem ->
                        taskDocument.mandatory == 1 && !taskDocument.isUploaded
                    }!!
            }
            // With a mandatory document still pending, the update runs only after the user picks
            // the first button (which == 0); otherwise it runs at once.
            if (mandatoryDocUploadPending) {
                activity.showConfirmDialog(activity.getString(R.string.proceed_without_doc_upload),
                        activity.resources.getString(R.string.yes),
                        activity.resources.getString(R.string.no), { which ->
                    if (which == 0)
                        TaskSummaryDetailsActivity.processTaskUpdate(activity)
                }, false)
            } else
                TaskSummaryDetailsActivity.processTaskUpdate(activity)
        }
    }

}
