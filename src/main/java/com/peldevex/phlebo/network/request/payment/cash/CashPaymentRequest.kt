package com.peldevex.phlebo.network.request.payment.cash

import com.google.gson.annotations.SerializedName

/**
 * The body of POST cash-payment.
 */
data class CashPaymentRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
