/*
 * Wraps the lab-change fields under a top-level "attributes" JSON key.
 */
package com.peldevex.phlebo.network.request.drop.changelab

import com.google.gson.annotations.SerializedName

data class LabChangeRequest(

	@field:SerializedName("attributes")
	val attributes: Attributes? = null
)
