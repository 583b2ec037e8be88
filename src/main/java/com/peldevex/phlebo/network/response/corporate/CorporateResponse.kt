/*
 * Gson model of the corporate reply, holding a nullable status, a message and a Data payload from
 * this package.
 */
package com.peldevex.phlebo.network.response.corporate

import com.google.gson.annotations.SerializedName

data class CorporateResponse(

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("data")
	val data: Data? = null
)
