package com.peldevex.phlebo.network.response.slots.blockSlot

import com.google.gson.annotations.SerializedName

/**
 * Until when the slot is held.
 */
data class BlockData(
    @SerializedName("expiry_date_time") var expiryDateTime: String? = null
)
