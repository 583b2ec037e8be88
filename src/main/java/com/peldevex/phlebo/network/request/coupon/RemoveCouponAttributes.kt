/*
 * Gson request body that names the order by order_id and the entry by camp_applied_unique_id, both
 * as strings.
 */
package com.peldevex.phlebo.network.request.coupon

import com.google.gson.annotations.SerializedName

data class RemoveCouponAttributes (
	@SerializedName("order_id")
	var orderId: String? = null,
	@SerializedName("camp_applied_unique_id")
	var campAppliedUniqueId: String? = null)
