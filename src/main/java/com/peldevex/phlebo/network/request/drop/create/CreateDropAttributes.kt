/*
 * Request fields for creating a drop: lists of order and task ids, with lab details reusing the
 * LabItem type from the drop-list response.
 */
package com.peldevex.phlebo.network.request.drop.create

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.drop.list.LabItem

data class CreateDropAttributes(
	@SerializedName("order_id")
	val orderId: List<String?>? = null,
	@SerializedName("task_id")
	val taskId: List<String?>? = null,
	@SerializedName("lab_details")
	val labDetails: LabItem? = null
)
