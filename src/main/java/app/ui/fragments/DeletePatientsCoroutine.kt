package app.ui.fragments

import app.network.callback.PhleboPresenter
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.response.patient.PatientItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Throws ClassCastException if the fragment's presenter is not a PhleboPresenter.
 */
suspend fun SavePatientsCoroutine.deletePatients(saved:List<PatientItem>){
    val phleboPresenter = (fragment.presenter) as PhleboPresenter
    PhleboDatabase.getInstance(phleboPresenter.context).patientListDao().deletePatients(saved)
}

/**
 * The coroutine SavePatientsCoroutine launches with the patients it found saved (not offline):
 * deletes them from the local patient list.
 */
class DeletePatientsCoroutine(
    private val saved: List<PatientItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val scope: SavePatientsCoroutine
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.deletePatients(saved)
}
