/*
 * One emergency slot request as Gson reads it, with its date, audit fields, reason and the
 * BlockedTimeSlotsItem list. Every field is nullable and defaults to null, so absent keys stay
 * null.
 */
package com.peldevex.phlebo.network.response.emergency.requestlist

import com.google.gson.annotations.SerializedName

data class ResultItem(
	@SerializedName("date") val date: String? = null,
	@SerializedName("created_date_time") val createdDateTime: String? = null,
	@SerializedName("phlebo_id") val phleboId: String? = null,
	@SerializedName("blocked_time_slots") val blockedTimeSlots: List<BlockedTimeSlotsItem>? = null,
	@SerializedName("__v") val V: Int? = null,
	@SerializedName("modified_by") val modifiedBy: String? = null,
	@SerializedName("reason_for_blocking") val reasonForBlocking: String? = null,
	@SerializedName("modified_date_time") val modifiedDateTime: String? = null,
	@SerializedName("_id") val id: String? = null,
	@SerializedName("created_by") val createdBy: String? = null,
	@SerializedName("status") val status: Int? = null,
	@SerializedName("city_id") val cityId: Int? = null
)
