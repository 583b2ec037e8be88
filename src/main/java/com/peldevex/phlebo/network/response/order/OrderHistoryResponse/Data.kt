package com.peldevex.phlebo.network.response.order.OrderHistoryResponse

import com.google.gson.annotations.SerializedName

/**
 * A page of orders.
 */
data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("result") var result: List<ResultItem>? = null
)
