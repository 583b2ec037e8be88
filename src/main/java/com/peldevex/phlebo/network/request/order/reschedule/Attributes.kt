/*
 * Carries reschedule details under snake_case keys: a task id, a reason, a slot date with from and
 * to times as strings, and an integer time.
 */
package com.peldevex.phlebo.network.request.order.reschedule

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("time")
    var time: Int? = null,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("task_id")
    var taskId: String? = null,
    @SerializedName("slot_date")
    var slotDate: String? = null,
    @SerializedName("slot_from_time")
    var slotFromTime: String? = null,
    @SerializedName("slot_to_time")
    var slotToTime: String? = null
)
