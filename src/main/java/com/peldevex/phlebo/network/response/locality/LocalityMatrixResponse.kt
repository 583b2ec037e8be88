package com.peldevex.phlebo.network.response.locality

import com.google.gson.annotations.SerializedName

/**
 * A geocoder answer.
 */
data class LocalityMatrixResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("results") var results: List<ResultsItem>? = null
)
