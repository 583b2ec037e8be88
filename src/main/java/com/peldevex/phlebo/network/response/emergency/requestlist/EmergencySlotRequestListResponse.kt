/*
 * Top-level Gson model of the emergency request list; every field is nullable and defaults to
 * null.
 */
package com.peldevex.phlebo.network.response.emergency.requestlist

import com.google.gson.annotations.SerializedName

data class EmergencySlotRequestListResponse(
	@SerializedName("data") val data: Data? = null,
	@SerializedName("message") val message: String? = null,
	@SerializedName("status") val status: Int? = null
)
