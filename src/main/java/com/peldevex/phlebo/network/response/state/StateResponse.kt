package com.peldevex.phlebo.network.response.state

import com.google.gson.annotations.SerializedName

/**
 * One page of states.
 */
data class StateResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") val data: Data? = null
)
