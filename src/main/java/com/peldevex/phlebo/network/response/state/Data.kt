package com.peldevex.phlebo.network.response.state

import com.google.gson.annotations.SerializedName

/**
 * A page of states.
 */
data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("size") var size: Int? = null,
    @SerializedName("page") var page: Int? = null,
    @SerializedName("result") var result: List<StateItem>? = null
)
