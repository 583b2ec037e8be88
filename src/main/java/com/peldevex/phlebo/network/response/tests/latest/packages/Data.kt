/*
 * Gson fills the result list and the count, page and size numbers from the JSON "data" object, and
 * any absent key stays null.
 */
package com.peldevex.phlebo.network.response.tests.latest.packages

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("result")
	val result: List<ResultItem>? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("page")
	val page: Int? = null,

	@field:SerializedName("size")
	val size: Int? = null
)
