package com.peldevex.phlebo.network.response.task

import com.google.gson.annotations.SerializedName

/**
 * One page of the phlebotomist's tasks (or the one task asked for by id).
 */
data class TaskListResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data = Data()
) {
    data class Data(
        @SerializedName("count") var count: Int? = null,
        @SerializedName("result") var result: List<TaskItem>? = null
    )
}
