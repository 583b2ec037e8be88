/*
 * Gson-mapped fields for blocking slots: a date, phlebo, order and city ids, and a list of slot
 * time ranges, each null by default.
 */
package com.peldevex.phlebo.network.request.slot

import com.google.gson.annotations.SerializedName

data class BlockSlotAttributes(
    @field:SerializedName("date")
    val date: String? = null,
    @field:SerializedName("phlebo_id")
    val phleboId: String? = null,
    @field:SerializedName("slots_info")
    val slotsInfo: List<SlotsInfoItem>? = null,
    @field:SerializedName("order_id")
    val orderId: String? = null,
    @field:SerializedName("city_id")
    val cityId: String? = null
)
