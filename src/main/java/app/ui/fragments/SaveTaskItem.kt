package app.ui.fragments

import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.response.task.TaskItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A null server id is stored as an empty temp id, and items saved here are marked as not offline.
 */
internal suspend fun SavePatientsCoroutine.saveTaskItem(item: TaskItem) {
    item.mTempId = item.id ?: ""
    item.isOfflineRecord = false
    val instance = PhleboDatabase.getInstance(fragment.requireActivity())
    instance.createTaskDao().insertTaskItem(item)
}

/**
 * The coroutine SavePatientsCoroutine launches for each task it was given: stores the task
 * locally as a synced (not offline) record.
 */
class SaveTaskItem(
    private val item: TaskItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val scope: SavePatientsCoroutine
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.saveTaskItem(item)
}
