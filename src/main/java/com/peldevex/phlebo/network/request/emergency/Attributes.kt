/*
 * Request fields for blocking a phlebo's time slots on a date, with a reason and a city id.
 */
package com.peldevex.phlebo.network.request.emergency

import com.google.gson.annotations.SerializedName

/**
 * All properties are var and the slot list is mutable, so the body can be filled in step by step.
 */
data class Attributes(

	@field:SerializedName("date")
	var date: String? = null,

	@field:SerializedName("phlebo_id")
	var phleboId: String? = null,

	@field:SerializedName("blocked_time_slots")
	var blockedTimeSlots: MutableList<BlockedTimeSlotsItem?>? = null,

	@field:SerializedName("reason_for_blocking")
	var reasonForBlocking: String? = null,

	@field:SerializedName("city_id")
	var cityId: Int? = null
)
