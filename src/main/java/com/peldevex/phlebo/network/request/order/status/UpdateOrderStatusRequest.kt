/*
 * Wraps Attributes under the JSON key "attributes" for Gson serialization.
 */
package com.peldevex.phlebo.network.request.order.status

import com.google.gson.annotations.SerializedName

data class UpdateOrderStatusRequest(
    @SerializedName("attributes") val attributes: Attributes? = null
)
