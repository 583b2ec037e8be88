/*
 * Maps a dialog choice onto an action on the pick-up activity. kind selects the action, and only
 * selection 0 triggers it; any other selection does nothing.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.network.request.patient.change.PatientChangeAttributes
import com.peldevex.phlebo.network.request.patient.change.PatientChangeRequest
import app.network.callback.PhleboPresenter

class OtherDiscountCallback(private val kind: Int, private val target: Any) : (Int) -> Unit {
    override fun invoke(selection: Int) {
        when (kind) {
            // Kinds 0 and 1 both update the task with code 1013.
            0 -> {
                if (selection == 0) {
                    (target as PickUpDetailsActivity).updateTask(1013)
                }
            }
            1 -> {
                if (selection == 0) {
                    (target as PickUpDetailsActivity).updateTask(1013)
                }
            }
            2 -> {
                if (selection == 0) {
                    (target as PickUpDetailsActivity).openSampleCollect()
                }
            }
            3 -> {
                if (selection == 0) {
                    val activity = target as PickUpDetailsActivity
                    val attributes = PatientChangeAttributes()
                    // Only the first order id is sent, and a null task or order list leaves it
                    // null. The request sets patient type 0, and onReady runs before changePatient
                    // goes out with request code 1023.
                    attributes.orderId = activity.taskItem?.orderId?.get(0)
                    attributes.patientType = 0
                    val request = PatientChangeRequest(attributes)
                    activity.onReady()
                    (activity.presenter as PhleboPresenter).changePatient(request, 1023)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
