/*
 * Slot details nested in Attributes under "slot_info"; the date and times are plain strings, with
 * no format checked here.
 */
package com.peldevex.phlebo.network.request.rsr

import com.google.gson.annotations.SerializedName

data class SlotInfo(

	@SerializedName("slot_date")
	var slotDate: String? = null,

	@SerializedName("type")
	var type: Int? = null,

	@SerializedName("to_time")
	var toTime: String? = null,

	@SerializedName("from_time")
	var fromTime: String? = null
)
