/*
 * Gson fills these nullable fields from a coupon test entry by JSON key, and any key missing from
 * the JSON leaves its field null.
 */
package com.peldevex.phlebo.network.response.coupon

import com.google.gson.annotations.SerializedName

data class TestListItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("final_price")
	val finalPrice: Double? = null,

	@field:SerializedName("price_type")
	val priceType: String? = null,

	@field:SerializedName("discount")
	val discount: Double? = null,

	@field:SerializedName("mrp")
	val mrp: Int? = null,

	@field:SerializedName("is_specific_test")
	val isSpecificTest: Boolean? = null,

	@field:SerializedName("is_radiology")
	val isRadiology: Boolean? = null,

	@field:SerializedName("is_discount")
	val isDiscount: Boolean? = null
)
