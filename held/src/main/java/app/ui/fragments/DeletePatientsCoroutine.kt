package app.ui.fragments

import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.database.PhleboDatabase

/**
 * Throws ClassCastException if the fragment's presenter is not a PhleboPresenter.
 */
suspend fun SavePatientsScope.deletePatients(saved:List<PatientUpdateSaveItem>){
    val phleboPresenter = (fragment.presenter) as PhleboPresenter
    PhleboDatabase.getInstance(phleboPresenter.context).patientListDao().deletePatients(saved)
}
