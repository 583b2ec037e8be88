package com.peldevex.phlebo.network.response.payment.paymentMethods

import com.google.gson.annotations.SerializedName

/**
 * The payment methods the app offers.
 */
data class PaymentMethodsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<DataItem>? = null
)
