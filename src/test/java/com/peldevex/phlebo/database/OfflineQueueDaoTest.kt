/*
 * Checks the Room DAOs that hold work queued offline for upload, all through the db that
 * DatabaseTest supplies. One test stores an offline task with its pending update request and reads
 * it back by temp id and by phlebo id, a second stores and deletes a cancel request, and a third
 * fills four stores before clearAllTables and then finds each one empty. Each body runs inside
 * runBlocking, so every DAO call has finished before its assertion runs.
 */
package com.peldevex.phlebo.database

import com.peldevex.phlebo.network.request.order.cancel.Attributes
import com.peldevex.phlebo.network.request.order.cancel.CancelOrderRequest
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskAttributes
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.tests.TestItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** What the app queues offline for upload, and logout's clearAllTables. */
class OfflineQueueDaoTest : DatabaseTest() {

    @Test
    fun offlineTaskIsStoredAndReadBackForUpload() = runBlocking {
        val tasks = db.createTaskDao()
        // The task is stored under its temporary id, and getSingleTask below finds it by that same
        // "tmp-1".
        tasks.insertTaskItem(TaskItem(mTempId = "tmp-1", isOfflineRecord = true, phleboId = "ph-1", slotDate = "2024-05-02"))
        // The queued request is keyed both by temp id ("tmp-1") and by phlebo id ("ph-1"), so it
        // can be found either way.
        tasks.insertTaskReq(UpdateTaskOfflineReq("tmp-1", "ph-1", UpdateTaskAttributes(phleboId = "ph-1", patientId = "pat-1", actualAmount = "450")))

        assertEquals("2024-05-02", tasks.getSingleTask("tmp-1")?.slotDate)
        // Requests are selected by phlebo id; the one stored request gives a list of one, with its
        // attributes intact.
        val queued = tasks.getOfflineTaskRequests("ph-1")
        assertEquals(listOf("tmp-1"), queued.map { it.tempOrderId })
        assertEquals("450", queued[0].attributes?.actualAmount)
        assertEquals("pat-1", tasks.getOfflineTaskReq("tmp-1")?.attributes?.patientId)

        // The delete returns the number of rows removed: 1 for the single request stored, after
        // which the phlebo's queue is empty.
        assertEquals(1, tasks.deleteOfflineTaskReq("tmp-1"))
        assertEquals(0, tasks.getOfflineTaskRequests("ph-1").size)
    }

    @Test
    fun offlineCancelRequestIsStoredReadAndDeletedAfterUpload() = runBlocking {
        val cancels = db.cancelOrderDao()
        cancels.insert(CancelOrderEntity("order-9", CancelOrderRequest(Attributes("Patient not home", 3))))

        val stored = cancels.getAllCancelRequests()
        assertEquals(listOf("order-9"), stored.map { it.mCancelOrderId })
        assertEquals("Patient not home", stored[0].mOrderRequest.attributes?.reason)
        // Deleting with the entity read back removes its row and reports 1.
        assertEquals(1, cancels.delete(stored[0]))
        assertEquals(0, cancels.getAllCancelRequests().size)
    }

    @Test
    fun clearAllTablesOnLogoutEmptiesEveryStore() = runBlocking {
        db.stateDao().insert(StateEntity(1, "Kerala"))
        db.testDao().insertAll(listOf(TestItem(itemId = "T1")))
        // Only temp id and phlebo id are given here; a row without attributes is enough to show
        // the table gets emptied.
        db.createTaskDao().insertTaskReq(UpdateTaskOfflineReq("tmp-1", "ph-1"))
        db.cancelOrderDao().insert(CancelOrderEntity("order-9", CancelOrderRequest(Attributes("r", 1))))

        db.clearAllTables()

        // These DAO methods return Rx types, so blockingGet waits for the query result.
        assertEquals(0, db.stateDao().getStateList().blockingGet().size)
        assertEquals(0, db.testDao().getCompleteTests(0).blockingGet().size)
        assertNull(db.createTaskDao().getOfflineTaskReq("tmp-1"))
        assertEquals(0, db.cancelOrderDao().getAllCancelRequests().size)
    }
}
