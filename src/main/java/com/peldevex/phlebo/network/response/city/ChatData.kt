/*
 * Gson model for one page of the city list: the result entries together with the size, count and
 * page values sent with them.
 */
package com.peldevex.phlebo.network.response.city

import com.google.gson.annotations.SerializedName

/**
 * Both the list and each item in it may be null, so callers check both.
 */
data class ChatData(

    @field:SerializedName("result")
    val result: List<ResultItem?>? = null,

    @field:SerializedName("size")
    val size: Int? = null,

    @field:SerializedName("count")
    val count: Int? = null,

    @field:SerializedName("page")
    val page: Int? = null
)
