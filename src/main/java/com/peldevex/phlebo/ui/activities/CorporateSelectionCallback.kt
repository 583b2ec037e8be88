/*
 * Records the company chosen in the corporate search dialog on the pick-up activity and closes
 * that dialog. It then opens a corporate validation dialog carrying the company and the activity's
 * patient, and sends its result to a ValidationResultCallback.
 */
package com.peldevex.phlebo.ui.activities

import android.os.Bundle
import com.peldevex.phlebo.network.response.corporate.CorporateItem
import app.ui.fragments.CorporateSearchFragment
import app.ui.fragments.CorporateValidationFragment
import app.ui.listeners.ValidationResultCallback

class CorporateSelectionCallback(private val searchFragment: CorporateSearchFragment, @JvmField val activity: PickUpDetailsActivity) :
    (CorporateItem) -> Unit {
    override fun invoke(company: CorporateItem) {
        activity.corporateItem = company
        searchFragment.dismiss()
        // The patient is read with !!, so a patient must already be set; if it is null, this
        // throws after the company is stored and the search dialog is closed.
        val patientInfo = activity.patientItem!!
        CorporateValidationFragment().apply {
            val args = Bundle()
            args.putParcelable("ExtraCorporateData", company)
            args.putParcelable("patientInfo", patientInfo)
            arguments = args
            validationCallback = ValidationResultCallback(this, this@CorporateSelectionCallback)
            show(this@CorporateSelectionCallback.activity.supportFragmentManager, CorporateValidationFragment::class.java.simpleName)
        }
    }
}
