/*
 * Wraps the task update fields under the JSON key attributes.
 */
package com.peldevex.phlebo.network.request.order.updateorder

import com.google.gson.annotations.SerializedName

data class UpdateTaskRequest(

	@field:SerializedName("attributes")
	var attributes: UpdateTaskAttributes? = null
)
