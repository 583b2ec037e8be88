package com.peldevex.phlebo.network.request.payment.jusPay.createOrder

import com.google.gson.annotations.SerializedName

/**
 * The body of POST juspay/order-create.
 */
data class CreateOrderPaymentRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
