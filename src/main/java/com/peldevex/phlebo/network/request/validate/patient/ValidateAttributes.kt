/*
 * Holds three nullable string IDs, and Gson maps each property to the snake_case JSON key named in
 * its annotation.
 */
package com.peldevex.phlebo.network.request.validate.patient

import com.google.gson.annotations.SerializedName

data class ValidateAttributes(
	@SerializedName("employee_id")
	val employeeId: String? = null,
	@SerializedName("data_area_id")
	val dateAreaId: String? = null,
	@SerializedName("order_id")
	val orderId: String? = null
)
