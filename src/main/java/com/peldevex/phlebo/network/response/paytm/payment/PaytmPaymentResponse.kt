package com.peldevex.phlebo.network.response.paytm.payment

import com.google.gson.annotations.SerializedName

/**
 * The answer to paytm/order-verify.
 */
data class PaytmPaymentResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
