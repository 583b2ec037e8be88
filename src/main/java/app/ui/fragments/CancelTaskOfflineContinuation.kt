package app.ui.fragments

import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.peldevex.phlebo.database.CancelOrderEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.workmanager.OfflineOrderCancelUpload
import java.util.concurrent.TimeUnit

class CancelTaskOfflineContinuation(
    private val fragment: ModifyOrderDialog, private val cancelEntity: CancelOrderEntity
) {
    suspend fun cancelTaskOffline() {
        val requireContext = fragment.requireContext()
        val createTaskDao = PhleboDatabase.getInstance(requireContext).createTaskDao()

        // With no local copy of the task there is nothing to cancel, so neither the task list nor
        // the fragment is touched.
        val localOrder = createTaskDao.getSingleTask(ModifyOrderDialog.getTaskId(fragment)) ?: return
        if (localOrder.isOfflineRecord == false) {
            // Synced task: store the cancel request and upload it once a network is available
            val reqId = PhleboDatabase.getInstance(requireContext).cancelOrderDao().insert(cancelEntity)
            Log.d("Cancel Request ", "$reqId ---- $cancelEntity")
            val workRequest = OneTimeWorkRequest.Builder(OfflineOrderCancelUpload::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, OneTimeWorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .build()
            // Appended after any "upload" work already queued, so it runs once that one has finished.
            WorkManager.getInstance(fragment.requireContext()).enqueueUniqueWork("upload", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
        } else {
            // Task created offline: just drop its pending create request
            val orderId = localOrder.id ?: localOrder.mTempId
            createTaskDao.deleteOfflineTaskReq(orderId)
        }
        // Runs in both branches.
        createTaskDao.deleteTaskItem(localOrder)
        fragment.onSuccess(Any(),-1)

    }

    companion object {
        /** Cancels the fragment's task offline: the entity is queued for upload, or the offline task is dropped. */
        @JvmStatic
        suspend fun execute(fragment: ModifyOrderDialog, cancelEntity: CancelOrderEntity) {
            CancelTaskOfflineContinuation(fragment, cancelEntity).cancelTaskOffline()
        }
    }
}
