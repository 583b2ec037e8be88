/*
 * One slots_info entry in a block request: a slot name with from and to times, all optional
 * strings.
 */
package com.peldevex.phlebo.network.request.slot

import com.google.gson.annotations.SerializedName

data class SlotsInfoItem(
    @field:SerializedName("slot_name")
    val slotName: String? = null,
    @field:SerializedName("to_time")
    val toTime: String? = null,
    @field:SerializedName("from_time")
    val fromTime: String? = null
)
