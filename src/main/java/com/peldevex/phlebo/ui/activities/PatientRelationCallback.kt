/*
 * Takes the id and relation from the employee validation dialog and stores both on the activity.
 * It then switches the patient type to 3 and closes the dialog.
 */
package com.peldevex.phlebo.ui.activities

import app.ui.fragments.EmployeeValidationFragment

class PatientRelationCallback(private val validationFragment: EmployeeValidationFragment, private val activity: PickUpDetailsActivity) :
    (String, String) -> Unit {
    override fun invoke(lplId: String, relation: String) {
        activity.firstAuthValue = lplId
        activity.pendingOrderKey = relation
        activity.updatePatientType(3)
        validationFragment.dismiss()
    }
}
