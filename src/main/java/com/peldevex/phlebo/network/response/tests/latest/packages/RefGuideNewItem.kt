/*
 * Describes one item that Gson reads from JSON, with all fields nullable; components is typed Any,
 * so its runtime shape follows the JSON and must be checked before use.
 */
package com.peldevex.phlebo.network.response.tests.latest.packages

import com.google.gson.annotations.SerializedName

data class RefGuideNewItem(

	@field:SerializedName("item_id")
	val itemId: String? = null,

	@field:SerializedName("item_name")
	val itemName: String? = null,

	@field:SerializedName("specimen")
	val specimen: String? = null,

	@field:SerializedName("room")
	val room: String? = null,

	@field:SerializedName("pretest_info")
	val pretestInfo: String? = null,

	@field:SerializedName("components")
	val components: Any? = null
)
