package com.peldevex.phlebo.network.request.payment.jusPay.verifyOrder

import com.google.gson.annotations.SerializedName

/**
 * The JusPay order (the id the create reply gave) whose payment is checked.
 */
data class Attributes(
    @SerializedName("order_id") var orderId: String? = null
)
