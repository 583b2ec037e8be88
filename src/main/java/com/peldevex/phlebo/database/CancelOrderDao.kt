/*
 * Room DAO that queues cancel-order requests as rows and later reads or removes them, through
 * suspend calls made from coroutines.
 */
package com.peldevex.phlebo.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CancelOrderDao {
    /**
     * REPLACE overwrites a row with the same mCancelOrderId; delete returns the count removed, 0
     * if nothing matched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(requestEntity: CancelOrderEntity): Long

    @Delete
    suspend fun delete(requestEntity: CancelOrderEntity): Int

    @Query("SELECT * FROM cancel_order_requests")
    suspend fun getAllCancelRequests(): List<CancelOrderEntity>
}
