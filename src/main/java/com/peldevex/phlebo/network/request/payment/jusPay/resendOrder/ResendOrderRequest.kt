package com.peldevex.phlebo.network.request.payment.jusPay.resendOrder

import com.google.gson.annotations.SerializedName

/**
 * The body of POST juspay/order-resend.
 */
data class ResendOrderRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
