/*
 * Gson model of the collect-samples reply, holding a nullable status, message and nested Data
 * payload.
 */
package com.peldevex.phlebo.network.response.collectSamples

import com.google.gson.annotations.SerializedName

data class CollectSamplesResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null,
)
