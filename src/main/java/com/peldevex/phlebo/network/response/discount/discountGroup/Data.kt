package com.peldevex.phlebo.network.response.discount.discountGroup

import com.google.gson.annotations.SerializedName

/**
 * A page of discount groups.
 */
data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("page") var page: Int? = null,
    @SerializedName("size") var size: Int? = null,
    @SerializedName("result") var result: List<ResultItem>? = null
)
