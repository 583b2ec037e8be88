/*
 * Acts on an action code passed to invoke and sends the summary activity either into a reschedule
 * or into saving the task. Code 611 opens slot selection, but only when the device is online and
 * validateInputs passes. Every other code updates the task through the presenter when online with
 * a patient id, and otherwise stores it with saveAndCreateTaskInDb. On every path, payment views
 * are then refreshed, nextAction is reset to -1 and the fragment is dismissed.
 */
package app.ui.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import app.ui.fragments.SelectTaskTypeFragment
import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.UpdateTaskOfflineReq
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskRequest
import com.peldevex.phlebo.network.request.slot.available.Address
import com.peldevex.phlebo.ui.activities.SelectSlotActivity
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity

class TaskSummaryNetworkHandler(
    private val fragment: SelectTaskTypeFragment,
    private val summaryActivity: TaskSummaryDetailsActivity
) : (Int) -> Unit {

    override fun invoke(actionCode: Int) {
        // Set first so that validateInputs, onReady and the other activity calls below can read
        // the current code. It is cleared only at the very end.
        summaryActivity.nextAction = actionCode

        if (actionCode == 611) {
            // Reschedule flow
            val connectivityManager = fragment.requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // When there is no active network, the device is treated as offline.
            val isOnline = connectivityManager.activeNetworkInfo?.isConnected ?: false

            if (isOnline) {
                if (summaryActivity.validateInputs()) {
                    // slotInfo is cleared only on the first reschedule. Once isRescheduled is
                    // true, a repeated reschedule keeps the slot already picked.
                    if (!summaryActivity.isRescheduled) {
                        TaskSummaryDetailsActivity.slotInfo = null
                    }
                    summaryActivity.saveMode = 2
                    summaryActivity.isRescheduled = true

                    // Launch slot selection for reschedule
                    val bundle = Bundle().apply {
                        putInt("screenMode", 5)
                        // The activity's orderId2 travels as extraOrderId, and its orderId as
                        // extraOrderTypesData.
                        putString("extraOrderId", summaryActivity.orderId2)
                        putString("extraOrderTypesData", summaryActivity.orderId)
                        putInt("hcFactorCharge", summaryActivity.hcFactorCharge)
                        // With no patient or no address, every field except the empty third
                        // argument is null.
                        putParcelable(
                            "extraOrderAddress",
                            Address(
                                summaryActivity.patient?.address?.country,
                                summaryActivity.patient?.address?.pincode,
                                "",
                                summaryActivity.patient?.address?.address,
                                summaryActivity.patient?.address?.city,
                                summaryActivity.patient?.address?.street,
                                summaryActivity.patient?.address?.latitude,
                                summaryActivity.patient?.address?.hNo,
                                summaryActivity.patient?.address?.locality,
                                summaryActivity.patient?.address?.state,
                                summaryActivity.patient?.address?.longitude
                            )
                        )
                    }
                    (fragment.activity as BaseActivity).launchActivity(
                        SelectSlotActivity::class.java, bundle,
                        requestCode = 2001
                    )
                }
            } else {
                // An offline reschedule only shows this toast; the payment refresh and dismiss at
                // the end still run.
                fragment.showShortToastFragment(fragment.getString(R.string.offline_cant_perform_action))
            }
        } else {
            // Update flow (non-reschedule)
            summaryActivity.isRescheduled = false

            val connectivityManager = fragment.requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val isOnline = connectivityManager.activeNetworkInfo?.isConnected ?: false

            if (isOnline) {
                // Online with a patient id is the only case that goes to the server. onReady runs
                // first, then updateTask is sent for orderId2 with code 602, using an empty id
                // when orderId2 is null.
                val hasPatientId = !summaryActivity.patient?.id.isNullOrEmpty()
                if (hasPatientId) {
                    if (summaryActivity.validateInputs()) {
                        summaryActivity.onReady()
                        (summaryActivity.presenter as PhleboPresenter).updateTask(
                            summaryActivity.orderId2 ?: "",
                            UpdateTaskRequest(
                                attributes = summaryActivity.buildAttributesWithNewSlot()
                            ),
                            602
                        )
                    }
                } else {
                    // Without a patient id, the task is stored locally with true even when the
                    // device is online.
                    if (summaryActivity.validateInputs()) {
                        val request = UpdateTaskOfflineReq(
                            attributes = summaryActivity.buildAttributesWithNewSlot()
                        )
                        summaryActivity.saveAndCreateTaskInDb(request, true)
                    }
                }
            } else {
                // Offline, the flag passed to saveAndCreateTaskInDb is the opposite of having a
                // patient id: false with an id, true without, which matches the online case
                // without an id.
                val hasPatientId = !summaryActivity.patient?.id.isNullOrEmpty()
                if (hasPatientId) {
                    if (summaryActivity.validateInputs()) {
                        val request = UpdateTaskOfflineReq(
                            attributes = summaryActivity.buildAttributesWithNewSlot()
                        )
                        summaryActivity.saveAndCreateTaskInDb(request, false)
                    }
                } else {
                    if (summaryActivity.validateInputs()) {
                        val request = UpdateTaskOfflineReq(
                            attributes = summaryActivity.buildAttributesWithNewSlot()
                        )
                        summaryActivity.saveAndCreateTaskInDb(request, true)
                    }
                }
            }
        }

        // Reached on every path, including failed validation, so the fragment is dismissed even
        // when nothing was saved or launched.
        summaryActivity.updatePaymentViews()
        summaryActivity.nextAction = -1
        fragment.dismiss()
    }
}
