/*
 * Gson envelope for a slot reply; status, message and the SlotData payload each stay null when
 * absent.
 */
package com.peldevex.phlebo.network.response.slots

import com.google.gson.annotations.SerializedName

data class GetSlotResponse(
    @field:SerializedName("status")
    val status: Int? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: SlotData? = null
)
