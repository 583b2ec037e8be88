/*
 * Gson payload inside the collect-samples reply, carrying only a nullable message.
 */
package com.peldevex.phlebo.network.response.collectSamples

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("message")
	val message: String? = null,
)
