/*
 * This is the Gson shape for the available-tests reply: a status, a message and a list of
 * DcpTestItem entries, any of which may be null.
 */
package com.peldevex.phlebo.network.response.dcp.available

import com.google.gson.annotations.SerializedName

data class GetAvailableTestsResponse(

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("data")
	val data: List<DcpTestItem?>? = null
)
