/*
 * Top-level JSON envelope that Gson maps into a status, a message and the nested Data, with
 * missing keys left null.
 */
package com.peldevex.phlebo.network.response.tests.latest.packages

import com.google.gson.annotations.SerializedName

data class GetTestsResponse(

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("data")
	val data: Data? = null
)
