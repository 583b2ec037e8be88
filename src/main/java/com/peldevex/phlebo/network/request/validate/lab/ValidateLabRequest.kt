/*
 * Wraps an optional ValidateLabAttributes value under the JSON key "attributes" for Gson.
 */
package com.peldevex.phlebo.network.request.validate.lab

import com.google.gson.annotations.SerializedName

data class ValidateLabRequest(
	@SerializedName("attributes")
	val attributes: ValidateLabAttributes? = null
)
