/*
 * Carries a reason and an order id, which Gson writes under snake_case JSON keys.
 */
package com.peldevex.phlebo.network.request.order.orderCancel

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("order_id")
    var orderId: String? = null,
)
