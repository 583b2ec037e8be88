/*
 * Wraps a status, a message and a list of Data entries, all parsed by Gson.
 */
package com.peldevex.phlebo.network.response.discount

import com.google.gson.annotations.SerializedName

/**
 * Both the list and each of its elements may be null, so callers must check both.
 */
data class LplDiscountResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<Data?>? = null
)
