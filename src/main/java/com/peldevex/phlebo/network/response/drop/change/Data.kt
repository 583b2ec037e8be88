/*
 * Gson fills the task and lab ids from JSON; absent keys stay null.
 */
package com.peldevex.phlebo.network.response.drop.change

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("task_id")
    val taskId: String? = null,

    @SerializedName("lab_id")
    val labId: String? = null
)
