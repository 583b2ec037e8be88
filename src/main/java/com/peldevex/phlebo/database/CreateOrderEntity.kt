/*
 * Room row for one order keyed by tempOrderId. order_id and patient_id are the columns
 * CreateOrderDAO filters and updates, and serverStatus holds an integer status.
 */
package com.peldevex.phlebo.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "create_order")
data class CreateOrderEntity(
    @PrimaryKey val tempOrderId: String,
    @ColumnInfo(name = "order_id") val orderId: String,
    @ColumnInfo(name = "patient_id") val patientId: String,
    val city: String,
    val locality: String,
    val pincode: Int?,
    val address: String,
    @ColumnInfo(name = "server_status") val serverStatus: Int
)
