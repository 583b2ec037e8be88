/*
 * Wraps a nullable status code, message and single Data object, all filled by Gson from the JSON.
 */
package com.peldevex.phlebo.network.response.discount

import com.google.gson.annotations.SerializedName

data class Doctor(
	@SerializedName("data")
	val data: Data? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("status")
	val status: Int? = null
)
