/*
 * One blocked slot: its name with its from and to times, all held as strings.
 */
package com.peldevex.phlebo.network.request.emergency

import com.google.gson.annotations.SerializedName

data class BlockedTimeSlotsItem(

	@field:SerializedName("slot_name")
	var slotName: String? = null,

	@field:SerializedName("to_time")
	var toTime: String? = null,

	@field:SerializedName("from_time")
	var fromTime: String? = null
)
