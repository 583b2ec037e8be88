/*
 * Gson model for the reply to an emergency slot submission; its data field is left untyped as Any.
 */
package com.peldevex.phlebo.network.response.emergency

import com.google.gson.annotations.SerializedName

data class EmergencySlotSubmitResponse(
	@SerializedName("data") val data: Any? = null,
	@SerializedName("message") val message: String? = null,
	@SerializedName("status") val status: Int? = null
)
