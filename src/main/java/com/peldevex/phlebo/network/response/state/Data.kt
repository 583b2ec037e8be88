package com.peldevex.phlebo.network.response.state

import com.google.gson.annotations.SerializedName

/**
 * A page of states.
 */
data class Data(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("result") val result: List<StateItem>? = null
)
