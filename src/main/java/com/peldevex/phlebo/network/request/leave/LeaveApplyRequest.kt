/*
 * Gson request body for applying for leave. The fields sit inside an "attributes" object: the from
 * and to dates as Long values, a reason, optional from and to times, and an offline flag.
 */
package com.peldevex.phlebo.network.request.leave

import com.google.gson.annotations.SerializedName

data class LeaveApplyRequest(

    @field:SerializedName("attributes")
    val attributes: Attributes
) {
    data class Attributes(

        @field:SerializedName("from_date")
        val fromDate: Long ,

        @SerializedName("reason")
        val reason: String,

        @SerializedName("to_date")
        val toDate: Long,

        @field:SerializedName("from_time")
        val fromTime: String?,

        @SerializedName("to_time")
        val toTime: String?,

        @field:SerializedName("offline")
        val isOffline: Boolean,

        )
}
