/*
 * Gson model of a drop-creation reply: status, message and a data object parsed into TaskItem,
 * with absent keys left null.
 */
package com.peldevex.phlebo.network.response.drop.create

import com.peldevex.phlebo.network.response.task.TaskItem
import com.google.gson.annotations.SerializedName

data class CreateDropResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: TaskItem? = null
)
