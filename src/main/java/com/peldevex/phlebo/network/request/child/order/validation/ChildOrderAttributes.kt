/*
 * Holds a single order identifier, serialized under the snake_case key "order_id".
 */
package com.peldevex.phlebo.network.request.child.order.validation

import com.google.gson.annotations.SerializedName

data class ChildOrderAttributes(

    @SerializedName("order_id")
    val orderId: String? = null
)
