package com.peldevex.phlebo.network.request.payment.phonepe.create

import com.google.gson.annotations.SerializedName

/**
 * The body of POST phonepe/order-create.
 */
data class PhonePeCreateRequest(
    @SerializedName("attributes") var attributes: Attributes? = null
)
