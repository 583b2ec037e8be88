package com.peldevex.phlebo.network.request.payment.machineSwipe

import com.google.gson.annotations.SerializedName

/**
 * The body of POST card-payment.
 */
data class CardPaymentRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
