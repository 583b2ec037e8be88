/*
 * Gson model of a JSON reply with a numeric status and a message, plus a nested record whose id
 * and status are strings.
 */
package com.peldevex.phlebo.network.response.leave

import com.google.gson.annotations.SerializedName

data class LeaveRevokeResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)  {
    data class Data(
        @SerializedName("_id") val id: String,
        @SerializedName("status") val status: String
    )
}
