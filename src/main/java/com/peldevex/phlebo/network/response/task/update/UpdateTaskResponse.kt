/*
 * Gson maps the reply's status, message and data keys here, and any missing key stays null.
 */
package com.peldevex.phlebo.network.response.task.update

import com.google.gson.annotations.SerializedName

data class UpdateTaskResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: UpdateData? = null
)
