/*
 * Room DAO that stores order requests under tempOrderId. It later fills in order_id for a matching
 * temporary id and patient, and it deletes rows by that order_id.
 */
package com.peldevex.phlebo.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CreateOrderDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CreateOrderEntity): Long

    /**
     * Returns the rows changed; 0 means no row had both that tempOrderId and that patientId.
     */
    @Query("update create_order set order_id = :orderId where tempOrderId = :tempOrderId and patient_id = :patientId ")
    suspend fun updateOrderId(tempOrderId: String, orderId: String, patientId: String): Int

    /**
     * Without ORDER BY, which row limit 1 returns is not fixed when a patient has several.
     */
    @Query("select * from create_order where patient_id = :patientId limit 1")
    suspend fun getOrderRequest(patientId: String): CreateOrderEntity

    @Query("delete from create_order where order_id = :orderId")
    suspend fun deleteOrderReq(orderId: String): Int

}
