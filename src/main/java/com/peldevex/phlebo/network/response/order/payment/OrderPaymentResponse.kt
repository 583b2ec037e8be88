package com.peldevex.phlebo.network.response.order.payment

import com.google.gson.annotations.SerializedName

/**
 * The answer to order-payment.
 */
data class OrderPaymentResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
