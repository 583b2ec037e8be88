/*
 * Request-list payload: nullable ResultItem rows plus the size, count and page integers sent with
 * them.
 */
package com.peldevex.phlebo.network.response.emergency.requestlist

import com.google.gson.annotations.SerializedName

data class Data(
	@SerializedName("result") val result: List<ResultItem>? = null,
	@SerializedName("size") val size: Int? = null,
	@SerializedName("count") val count: Int? = null,
	@SerializedName("page") val page: Int? = null
)
