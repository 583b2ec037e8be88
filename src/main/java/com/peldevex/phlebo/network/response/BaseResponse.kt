package com.peldevex.phlebo.network.response

import com.google.gson.annotations.SerializedName

/**
 * The plain answer of calls that return no data of their own.
 */
data class BaseResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("timestamp") var timestamp: Long? = null
)
