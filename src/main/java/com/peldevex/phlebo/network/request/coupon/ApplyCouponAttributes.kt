/*
 * Gson request body for applying a coupon; its mutable properties let callers fill it in step by
 * step before it is sent.
 */
package com.peldevex.phlebo.network.request.coupon

import com.google.gson.annotations.SerializedName

data class ApplyCouponAttributes(

	@SerializedName("city_name")
	var cityName: String? = null,

	@SerializedName("patient_type")
	var patientType: Int? = null,

	@SerializedName("lms_campaign_code")
	var lmsCampaignCode: String? = null,

	@SerializedName("order_amount")
	var orderAmount: String? = null,

	@SerializedName("price_type")
	var priceType: String? = null,

	@SerializedName("hcc")
	var hcc: String? = null,

	@SerializedName("mobile_number")
	var mobileNumber: String? = null,

	@SerializedName("order_id")
	var orderId: String? = null,

	@SerializedName("test_list")
	var testList: List<TestListItem>? = null
)
