package com.peldevex.phlebo.network.response.payment.phonepe.create

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.payment.PaymentData

/**
 * The answer to phonepe/order-create.
 */
data class PhonePeCreateResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: PaymentData? = null
)
