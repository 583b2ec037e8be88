/*
 * Gson-mapped body fields naming the task and lab for a lab change; both may be left null.
 */
package com.peldevex.phlebo.network.request.drop.changelab

import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("task_id")
	val taskId: String? = null,
	@field:SerializedName("lab_id")
	val labId: String? = null
)
