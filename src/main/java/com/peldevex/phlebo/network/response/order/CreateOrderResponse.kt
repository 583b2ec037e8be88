/*
 * Gson maps a create-order reply onto this envelope of payload, message text and numeric status,
 * each left null when its key is missing.
 */
package com.peldevex.phlebo.network.response.order

import com.google.gson.annotations.SerializedName

data class CreateOrderResponse(
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
