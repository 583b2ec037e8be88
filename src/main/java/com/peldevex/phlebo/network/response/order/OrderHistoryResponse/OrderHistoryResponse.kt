package com.peldevex.phlebo.network.response.order.OrderHistoryResponse

import com.google.gson.annotations.SerializedName

/**
 * One page of the order history.
 */
data class OrderHistoryResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null
)
