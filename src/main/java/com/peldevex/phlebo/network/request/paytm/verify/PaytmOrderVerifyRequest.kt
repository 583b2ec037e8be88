package com.peldevex.phlebo.network.request.paytm.verify

import com.google.gson.annotations.SerializedName

/**
 * Wraps OrderVerifyAttributes so Gson nests the order ID under attributes.
 */
data class PaytmOrderVerifyRequest(
    @SerializedName("attributes")
    val attributes: OrderVerifyAttributes? = null
)
