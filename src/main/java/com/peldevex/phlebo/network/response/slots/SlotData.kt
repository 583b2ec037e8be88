/*
 * Gson payload for slots: result holds SlotResultItem groups, with count, page, size and a message
 * alongside, every field defaulting to null.
 */
package com.peldevex.phlebo.network.response.slots

import com.google.gson.annotations.SerializedName

data class SlotData(
    @field:SerializedName("result")
    val result: List<SlotResultItem>? = null,
    @field:SerializedName("count")
    val count: Int? = null,
    @field:SerializedName("page")
    val page: Int? = null,
    @field:SerializedName("size")
    val size: Int? = null,
    @field:SerializedName("message")
    val message: String? = null
)
