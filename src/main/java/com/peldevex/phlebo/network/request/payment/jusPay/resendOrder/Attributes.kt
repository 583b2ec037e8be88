package com.peldevex.phlebo.network.request.payment.jusPay.resendOrder

import com.google.gson.annotations.SerializedName

/**
 * The JusPay order whose payment link is sent again, and the mobile number it goes to.
 */
data class Attributes(
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("order_id") var orderId: String? = null
)
