/*
 * Gson shape of the wellness tests reply: the payload under "data", plus message and status, each
 * nullable.
 */
package com.peldevex.phlebo.network.response.tests.wellness

import com.google.gson.annotations.SerializedName

data class WellnessTestsResponse(

	@SerializedName("data")
	val data: WellnessData? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("status")
	val status: Int? = null
)
