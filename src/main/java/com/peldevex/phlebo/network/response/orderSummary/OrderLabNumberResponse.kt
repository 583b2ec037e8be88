/*
 * Gson envelope that pairs a DataLabNumber payload with a message and status, each null when
 * missing.
 */
package com.peldevex.phlebo.network.response.orderSummary

import com.google.gson.annotations.SerializedName

data class OrderLabNumberResponse(
    @SerializedName("data")val `data`: DataLabNumber? = null,
    @SerializedName("message")val message: String? = null,
    @SerializedName("status")val status: Int? = null
)
