/*
 * Room row keyed by mCancelOrderId that stores a whole CancelOrderRequest, which Room can persist
 * only through a registered type converter.
 */
package com.peldevex.phlebo.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.peldevex.phlebo.network.request.order.cancel.CancelOrderRequest

@Entity(tableName = "cancel_order_requests")
data class CancelOrderEntity(
    @PrimaryKey() val mCancelOrderId: String = "",
    val mOrderRequest: CancelOrderRequest
)
