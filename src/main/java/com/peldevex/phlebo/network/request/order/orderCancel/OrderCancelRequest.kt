/*
 * Wraps the cancel fields in a single top-level attributes JSON object.
 */
package com.peldevex.phlebo.network.request.order.orderCancel

import com.google.gson.annotations.SerializedName

data class OrderCancelRequest(
    @SerializedName("attributes")
    val attributes: Attributes? = null
)
