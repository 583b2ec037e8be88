/*
 * Gson group of slots sharing a type and price; isChecked has no SerializedName and starts false.
 */
package com.peldevex.phlebo.network.response.slots

import com.google.gson.annotations.SerializedName

data class SlotResultItem(
    @field:SerializedName("type")
    val type: String = "",
    @field:SerializedName("price")
    val price: String? = null,
    @field:SerializedName("slots")
    val slots: List<SlotItem>? = null,
    var isChecked: Boolean = false
)
