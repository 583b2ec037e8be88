/*
 * Top-level Gson envelope for the city call, wrapping the paged data with a message and a status
 * code.
 */
package com.peldevex.phlebo.network.response.city

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing or null key leaves it null.
 */
data class CityResponse(

    @field:SerializedName("data")
    val data: ChatData? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("status")
    val status: Int? = null
)
