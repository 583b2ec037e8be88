package com.peldevex.phlebo.network.response.locality.localityList

import com.google.gson.annotations.SerializedName

/**
 * The localities of a city.
 */
data class LocalityListResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<LocalityItem>? = null
)
