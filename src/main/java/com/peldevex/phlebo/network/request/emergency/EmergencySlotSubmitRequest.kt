/*
 * Wraps the slot-blocking fields under a top-level "attributes" JSON key.
 */
package com.peldevex.phlebo.network.request.emergency

import com.google.gson.annotations.SerializedName

data class EmergencySlotSubmitRequest(

	@field:SerializedName("attributes")
	val attributes: Attributes? = null
)
