package com.peldevex.phlebo.ui.activities

import android.view.View
import app.ui.fragments.DoctorSearchFragment
import app.ui.listeners.DoctorFieldFiller
import com.peldevex.phlebo.network.response.doctor.DoctorItem

/**
 * Called when the user picks a doctor in [DoctorSearchFragment]: fills the
 * fields, publishes the selected doctor and closes the picker.
 */
class DoctorSelectedHandler(
        private val doctorSearchFragment: DoctorSearchFragment,
        @JvmField val activity: TaskSummaryDetailsActivity) : Function1<DoctorItem, Unit> {

    override fun invoke(item: DoctorItem) {
        val d: DoctorItem = item
        // If this is called off the UI thread, filling is posted and may run after the live-data
        // update below.
        activity.runOnUiThread(DoctorFieldFiller(this, d))
        activity.doctorLiveData.value = d

        // Doctor details are hidden once a doctor has been chosen.
        TaskSummaryDetailsActivity.setDoctorDetailsVisibility(activity, View.GONE)
        doctorSearchFragment.dismiss()
    }
}
