/*
 * Gson envelope that pairs a Data payload with a message and status, each null when the JSON omits
 * them.
 */
package com.peldevex.phlebo.network.response.orderSummary

import com.google.gson.annotations.SerializedName

data class OrderSummaryResponse(
    @SerializedName("data")val `data`: Data? = null,
    @SerializedName("message")val message: String? = null,
    @SerializedName("status")val status: Int? = null
)
