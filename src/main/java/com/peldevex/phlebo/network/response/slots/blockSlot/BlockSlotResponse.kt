package com.peldevex.phlebo.network.response.slots.blockSlot

import com.google.gson.annotations.SerializedName

/**
 * The answer to block-slots.
 */
data class BlockSlotResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: BlockData? = null
)
