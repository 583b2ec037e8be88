/*
 * Wraps an optional SlotAttributes value under the JSON key "attributes" for Gson.
 */
package com.peldevex.phlebo.network.request.slot.available

import com.google.gson.annotations.SerializedName

data class SlotAvailableRequest(
    @SerializedName("attributes")
    val attributes: SlotAttributes? = null
)
