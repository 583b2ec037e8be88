package com.peldevex.phlebo.network.response.discount.discountGroup

import com.google.gson.annotations.SerializedName

/**
 * A page of discount groups.
 */
data class Data(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("result") val result: List<ResultItem>? = null
)
