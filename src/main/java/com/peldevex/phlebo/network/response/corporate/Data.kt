/*
 * A page of CorporateItem entries with their count; Gson fills the fields directly.
 */
package com.peldevex.phlebo.network.response.corporate

import com.google.gson.annotations.SerializedName

data class Data(
	@field:SerializedName("corporate")
	val corporate: List<CorporateItem>? = null,

	@field:SerializedName("count")
	val count: Int? = null
)
