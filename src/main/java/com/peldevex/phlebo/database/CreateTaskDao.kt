package com.peldevex.phlebo.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.peldevex.phlebo.network.response.task.TaskItem

/**
 * Task rows live in tasks and pending update requests in tasksList. insertTaskItem uses IGNORE, so
 * a clashing key returns -1 and the stored row stays; insertTaskReq has no conflict strategy, so a
 * clash throws.
 */
@Dao
interface CreateTaskDao {

    /** Insert online task in offline db **/
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTaskItem(taskItem: TaskItem) : Long

    /**
     * Rewrites orderId on every task row still holding tempOrderId; the result counts changed
     * rows, so 0 means none held it.
     */
    @Query("UPDATE tasks SET orderId =:orderId WHERE orderId =:tempOrderId")
    suspend fun updateTaskOrderId(tempOrderId : String, orderId : String) : Int

    /** Get all task from offline db **/
    @Query("SELECT * from tasks WHERE phleboId =:phleboId ORDER by timestamp DESC")
    fun getAllTasks(phleboId: String): LiveData<List<TaskItem>>

    /** Get offline task from offline db **/
    @Query("SELECT * from tasks WHERE phleboId =:phleboId AND isOfflineRecord =:isOfflineRecord")
    fun getOfflineTasks(phleboId: String, isOfflineRecord: Boolean = true): LiveData<List<TaskItem>>

    /** Get single task from offline db **/
    @Query("SELECT * from tasks WHERE orderId =:orderId")
    suspend fun getSingleTask(orderId: String): TaskItem?

    /** Delete online task from offline db **/
    @Delete
    suspend fun deleteTaskItem(taskItem: TaskItem) : Int

    /** Delete online task from offline db **/
    @Query("DELETE from tasks WHERE orderId =:orderId")
    suspend fun deleteTaskItem(orderId: String) : Int

    /** Insert offline task update request in offline db **/
    @Insert
    suspend fun insertTaskReq(updateTaskRequest: UpdateTaskOfflineReq): Long

    /** Get offline task update request from offline db **/
    @Query("SELECT * from tasksList WHERE phleboId =:phleboId ORDER by timestamp DESC")
    suspend fun getOfflineTaskRequests(phleboId: String): List<UpdateTaskOfflineReq>

    /** Get offline task update request from offline db **/
    @Query("SELECT * from tasksList WHERE orderId =:orderId")
    suspend fun getOfflineTaskReq(orderId: String):  UpdateTaskOfflineReq?

    /** Delete offline request from offline db **/
    @Delete
    suspend fun deleteTaskReq(updateTaskRequest: UpdateTaskOfflineReq): Int

    /** Delete offline request from offline db **/
    @Query("DELETE FROM tasksList WHERE orderId =:id")
    suspend fun deleteOfflineTaskReq(id: String): Int
}
