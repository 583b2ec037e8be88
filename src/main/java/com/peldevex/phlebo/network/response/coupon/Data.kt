/*
 * Models a coupon payload that Gson fills from JSON by matching each SerializedName key to a
 * field. The same class serves both as an envelope (data, message, status) and as the coupon
 * detail inside it, because data is again of type Data. Every property is nullable with a null
 * default, so keys missing from the JSON stay null instead of failing.
 * PatientTypeApplyCouponResponse holds one of these as its data.
 */
package com.peldevex.phlebo.network.response.coupon

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON value arrives: Gson yields a Double for a number, a String,
 * a Boolean or a map for an object. Int fields reject a fractional number such as 10.5.
 */
data class Data(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("sale_route_name")
	val saleRouteName: Any? = null,

	@field:SerializedName("lms_campaign_id")
	val lmsCampaignId: Int? = null,

	@field:SerializedName("reward_value")
	val rewardValue: Any? = null,

	@field:SerializedName("discount")
	val discount: Int? = null,

	@field:SerializedName("discount_type_name")
	val discountTypeName: String? = null,

	@field:SerializedName("is_free_hcc")
	val isFreeHcc: Boolean? = null,

	@field:SerializedName("test_list")
	val testList: List<TestListItem?>? = null,

	@field:SerializedName("report_required")
	val reportRequired: Boolean? = null,

	@field:SerializedName("sale_route_id")
	val saleRouteId: Any? = null,

	@field:SerializedName("is_code_applied")
	val isCodeApplied: Boolean? = null,

	@field:SerializedName("order_discount")
	val orderDiscount: Float? = null,

	@field:SerializedName("src_of_business_name")
	val srcOfBusinessName: Any? = null,

	@field:SerializedName("order_amount")
	val orderAmount: Int? = null,

	@field:SerializedName("src_of_business_id")
	val srcOfBusinessId: Any? = null,

	@field:SerializedName("platform_name")
	val platformName: String? = null,

	@field:SerializedName("max_discount")
	val maxDiscount: Any? = null,

	@field:SerializedName("campaign_type_name")
	val campaignTypeName: String? = null,

	@field:SerializedName("loyal_reward_name")
	val loyalRewardName: Any? = null,

	@field:SerializedName("camp_applied_unique_id")
	val campAppliedUniqueId: String? = null,

	@field:SerializedName("min_cartvalue")
	val minCartvalue: Int? = null
) {
	// Concatenates every property in declaration order; a null prints as "null", and a nested data
	// prints through its own toString, so each level of nesting adds another "Data(...)".
	override fun toString(): String {
		return "Data(" +
				"data=" + data +
				", message=" + message +
				", status=" + status +
				", saleRouteName=" + saleRouteName +
				", lmsCampaignId=" + lmsCampaignId +
				", rewardValue=" + rewardValue +
				", discount=" + discount +
				", discountTypeName=" + discountTypeName +
				", isFreeHcc=" + isFreeHcc +
				", testList=" + testList +
				", reportRequired=" + reportRequired +
				", saleRouteId=" + saleRouteId +
				", isCodeApplied=" + isCodeApplied +
				", orderDiscount=" + orderDiscount +
				", srcOfBusinessName=" + srcOfBusinessName +
				", orderAmount=" + orderAmount +
				", srcOfBusinessId=" + srcOfBusinessId +
				", platformName=" + platformName +
				", maxDiscount=" + maxDiscount +
				", campaignTypeName=" + campaignTypeName +
				", loyalRewardName=" + loyalRewardName +
				", campAppliedUniqueId=" + campAppliedUniqueId +
				", minCartvalue=" + minCartvalue +
				")"
	}
}
