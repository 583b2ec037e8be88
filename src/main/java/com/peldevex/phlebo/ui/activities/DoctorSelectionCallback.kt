/*
 * Handles a doctor picked in the search dialog by posting a UI-thread runnable with the pick and
 * storing it in doctorSelector. It then hides the related views through setViewsVisibility with
 * GONE and closes the dialog.
 */
package com.peldevex.phlebo.ui.activities

import android.view.View
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import app.ui.fragments.DoctorSearchFragment
import app.ui.listeners.PickUpDoctorRunnable

class DoctorSelectionCallback(private val searchFragment: DoctorSearchFragment, @JvmField val activity: PickUpDetailsActivity) :
    (DoctorItem) -> Unit {
    override fun invoke(item: DoctorItem) {
        activity.runOnUiThread(PickUpDoctorRunnable(this, item))
        activity.doctorSelector.value = item
        PickUpDetailsActivity.setViewsVisibility(activity, View.GONE)
        searchFragment.dismiss()
    }
}
