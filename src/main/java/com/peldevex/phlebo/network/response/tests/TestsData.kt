/*
 * Holds one page of a Gson-parsed test listing: the items from result, plus count, page and size.
 */
package com.peldevex.phlebo.network.response.tests

import com.google.gson.annotations.SerializedName

data class TestsData(
	@SerializedName("result")
	val test: List<TestItem>? = null,

	@SerializedName("count")
	val count: Int? = null,

	@SerializedName("page")
	val page: Int? = null,

	@SerializedName("size")
	val size: Int? = null
)
