/*
 * Gson request body carrying a list of IDs under "order_test_id".
 */
package com.peldevex.phlebo.network.request.order.update

import com.google.gson.annotations.SerializedName

data class ModifyOrderRequest(
    @SerializedName("order_test_id")
    val orderTestId: List<String>?=null
)
