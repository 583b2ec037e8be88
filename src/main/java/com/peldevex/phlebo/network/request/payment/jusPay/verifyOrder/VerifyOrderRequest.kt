package com.peldevex.phlebo.network.request.payment.jusPay.verifyOrder

import com.google.gson.annotations.SerializedName

/**
 * The body of POST juspay/order-verify.
 */
data class VerifyOrderRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
