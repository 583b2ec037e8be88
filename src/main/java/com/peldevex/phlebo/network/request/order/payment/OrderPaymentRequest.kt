/*
 * Nests the payment fields under one top-level attributes JSON key.
 */
package com.peldevex.phlebo.network.request.order.payment

import com.google.gson.annotations.SerializedName

data class OrderPaymentRequest(
    @SerializedName("attributes")
    var attributes: Attributes? = null
)
