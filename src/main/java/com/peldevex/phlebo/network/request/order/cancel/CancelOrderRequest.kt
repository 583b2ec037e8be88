/*
 * Wraps the cancel Attributes under the JSON key attributes for Gson.
 */
package com.peldevex.phlebo.network.request.order.cancel

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(

    @field:SerializedName("attributes")
    val attributes: Attributes? = null
)
