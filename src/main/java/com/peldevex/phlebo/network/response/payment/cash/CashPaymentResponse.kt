package com.peldevex.phlebo.network.response.payment.cash

import com.google.gson.annotations.SerializedName

/**
 * The answer to cash-payment.
 */
data class CashPaymentResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
