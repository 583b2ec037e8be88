package com.peldevex.phlebo.network.response.leave

import com.google.gson.annotations.SerializedName

/**
 * The answer to POST leave.
 */
data class LeaveApplyResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
