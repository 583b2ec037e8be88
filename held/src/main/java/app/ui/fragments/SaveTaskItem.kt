package app.ui.fragments

import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.response.task.TaskItem

/**
 * A null server id is stored as an empty temp id, and items saved here are marked as not offline.
 */
internal suspend fun SavePatientsScope.saveTaskItem(item: TaskItem) {
    item.mTempId = item.id ?: ""
    item.isOfflineRecord = false
    val instance = PhleboDatabase.getInstance(fragment.requireActivity())
    instance.createTaskDao().insertTaskItem(item)
}
