package com.peldevex.phlebo.network.response.payment.machineSwipe

import com.google.gson.annotations.SerializedName

/**
 * The answer to card-payment.
 */
data class CardPaymentResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
