/*
 * Wraps an optional ValidateAttributes value under the JSON key "attributes" for Gson.
 */
package com.peldevex.phlebo.network.request.validate.patient

import com.google.gson.annotations.SerializedName

data class ValidateEmployeeRequest(
	@SerializedName("attributes")
	val attributes: ValidateAttributes? = null
)
