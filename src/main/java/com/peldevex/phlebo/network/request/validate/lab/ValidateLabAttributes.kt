/*
 * Holds one nullable lab number, which Gson reads and writes as "lab_number".
 */
package com.peldevex.phlebo.network.request.validate.lab

import com.google.gson.annotations.SerializedName

data class ValidateLabAttributes(
	@SerializedName("lab_number") val labNumber : String? = null
)
