package com.peldevex.phlebo.network.response.payment.jusPay.createOrder

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.payment.PaymentData

/**
 * The answer to juspay/order-create.
 */
data class CreateOrderPaymentResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: PaymentData? = null
)
