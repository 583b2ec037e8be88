package app.ui.fragments

import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.database.PhleboDatabase

internal suspend fun SavePatientsScope.savePatientList(patients: ArrayList<*>) {
    val presenter = fragment.getPresenter() as PhleboPresenter
    // The database handle uses the presenter's context, so the presenter must be a PhleboPresenter
    // or the cast throws.
    PhleboDatabase.getInstance(presenter.context).patientListDao().insertAll(patients)
}
