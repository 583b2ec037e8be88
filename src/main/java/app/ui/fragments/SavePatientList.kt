package app.ui.fragments

import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.response.patient.PatientItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun SavePatientsCoroutine.savePatientList(patients: List<PatientItem>) {
    val presenter = fragment.presenter as PhleboPresenter
    // The database handle uses the presenter's context, so the presenter must be a PhleboPresenter
    // or the cast throws.
    PhleboDatabase.getInstance(presenter.context).patientListDao().insertAll(patients)
}

/**
 * The coroutine SavePatientsCoroutine launches for each task with patients: stores the task's
 * patients in the local patient list.
 */
class SavePatientList(
    private val patients: List<PatientItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val scope: SavePatientsCoroutine
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.savePatientList(patients)
}
